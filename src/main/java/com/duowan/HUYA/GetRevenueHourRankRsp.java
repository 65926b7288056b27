/*
 * Holds an hourly-ranking reply of ten fields under Jce tags 0 to 9: a ranking list, the current
 * item, lLessValue, previous-top and current lists, ranking numbers, two hour values and a level
 * item. writeTo and readFrom walk the tags in the same order, and writeTo skips null references.
 * Five static templates, shared by every instance, are created lazily inside readFrom and handed
 * to the reader for the list and struct fields. Parcelling reuses the Jce form: writeToParcel
 * stores the bytes as one byte array, and CREATOR decodes that array with readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetRevenueHourRankRsp extends JceStruct implements Parcelable,
		Cloneable {
	public ArrayList<RevenueHourRankItem> vRankItem = null;

	public RevenueHourRankItem tCurRankItem = null;

	public long lLessValue = 0;

	public ArrayList<RevenueHourRankItem> vPreRankTop = null;

	public ArrayList<RevenueHourRankItem> vCurRankItem = null;

	public int iRanking = 0;

	public int iRankingChange = 0;

	public int iPreHour = 0;

	public int iCurHour = 0;

	public RevenueActivityLevelItem tCurLevelItem = null;

	/**
	 * Every setter reassigns the field its initial value, so a new reply starts with null lists
	 * and structs and zero numbers.
	 */
	public GetRevenueHourRankRsp() {
		setVRankItem(this.vRankItem);
		setTCurRankItem(this.tCurRankItem);
		setLLessValue(this.lLessValue);
		setVPreRankTop(this.vPreRankTop);
		setVCurRankItem(this.vCurRankItem);
		setIRanking(this.iRanking);
		setIRankingChange(this.iRankingChange);
		setIPreHour(this.iPreHour);
		setICurHour(this.iCurHour);
		setTCurLevelItem(this.tCurLevelItem);
	}

	public void setVRankItem(ArrayList<RevenueHourRankItem> vRankItem) {
		this.vRankItem = vRankItem;
	}

	public void setTCurRankItem(RevenueHourRankItem tCurRankItem) {
		this.tCurRankItem = tCurRankItem;
	}

	public void setLLessValue(long lLessValue) {
		this.lLessValue = lLessValue;
	}

	public void setVPreRankTop(ArrayList<RevenueHourRankItem> vPreRankTop) {
		this.vPreRankTop = vPreRankTop;
	}

	public void setVCurRankItem(ArrayList<RevenueHourRankItem> vCurRankItem) {
		this.vCurRankItem = vCurRankItem;
	}

	public void setIRanking(int iRanking) {
		this.iRanking = iRanking;
	}

	public void setIRankingChange(int iRankingChange) {
		this.iRankingChange = iRankingChange;
	}

	public void setIPreHour(int iPreHour) {
		this.iPreHour = iPreHour;
	}

	public void setICurHour(int iCurHour) {
		this.iCurHour = iCurHour;
	}

	public void setTCurLevelItem(RevenueActivityLevelItem tCurLevelItem) {
		this.tCurLevelItem = tCurLevelItem;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetRevenueHourRankRsp t = (GetRevenueHourRankRsp) o;
		// All ten fields must match, through JceUtil.equals for both lists and primitives. The
		// grouping parentheses change nothing, because every term is joined with &&.
		return (JceUtil.equals(this.vRankItem, t.vRankItem)
				&& JceUtil.equals(this.tCurRankItem, t.tCurRankItem)
				&& JceUtil.equals(this.lLessValue, t.lLessValue)
				&& JceUtil.equals(this.vPreRankTop, t.vPreRankTop)
				&& JceUtil.equals(this.vCurRankItem, t.vCurRankItem)
				&& JceUtil.equals(this.iRanking, t.iRanking)
				&& JceUtil.equals(this.iRankingChange, t.iRankingChange)
				&& JceUtil.equals(this.iPreHour, t.iPreHour) && JceUtil.equals(
					this.iCurHour, t.iCurHour)) && (JceUtil.equals(
					this.tCurLevelItem, t.tCurLevelItem));

	}

	public int hashCode() {
		// Uses the same ten fields as equals, so equal replies hash alike. Adding a field to one
		// of these two methods without the other would break that.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(vRankItem),
				JceUtil.hashCode(tCurRankItem), JceUtil.hashCode(lLessValue),
				JceUtil.hashCode(vPreRankTop), JceUtil.hashCode(vCurRankItem),
				JceUtil.hashCode(iRanking), JceUtil.hashCode(iRankingChange),
				JceUtil.hashCode(iPreHour), JceUtil.hashCode(iCurHour),
				JceUtil.hashCode(tCurLevelItem) });
	}

	/**
	 * Object.clone makes a shallow copy, so the lists and item structs stay shared between the
	 * original and the clone.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // should not happen
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// List and struct fields are written only when non-null, so tags 0, 1, 3, 4 and 9 may be
		// absent from the stream. The long and int fields at tags 2 and 5 to 8 are always written.
		if (null != this.vRankItem) {
			_os.write(this.vRankItem, 0);
		}

		if (null != this.tCurRankItem) {
			_os.write(this.tCurRankItem, 1);
		}

		_os.write(this.lLessValue, 2);

		if (null != this.vPreRankTop) {
			_os.write(this.vPreRankTop, 3);
		}

		if (null != this.vCurRankItem) {
			_os.write(this.vCurRankItem, 4);
		}

		_os.write(this.iRanking, 5);

		_os.write(this.iRankingChange, 6);

		_os.write(this.iPreHour, 7);

		_os.write(this.iCurHour, 8);

		if (null != this.tCurLevelItem) {
			_os.write(this.tCurLevelItem, 9);
		}
	}

	/**
	 * These templates are shared by all instances. Each list template is seeded with a single item
	 * so the reader knows which element type to build.
	 */
	static ArrayList<RevenueHourRankItem> __cache_vRankItem;

	static RevenueHourRankItem __cache_tCurRankItem;

	static ArrayList<RevenueHourRankItem> __cache_vPreRankTop;

	static ArrayList<RevenueHourRankItem> __cache_vCurRankItem;

	static RevenueActivityLevelItem __cache_tCurLevelItem;

	public void readFrom(JceInputStream _is) {
		// The null check means the template is built only once, and later calls reuse it.
		if (null == __cache_vRankItem) {
			__cache_vRankItem = new ArrayList<RevenueHourRankItem>();
			RevenueHourRankItem __item_0 = new RevenueHourRankItem();
			__cache_vRankItem.add(__item_0);
		}
		setVRankItem((ArrayList<RevenueHourRankItem>) _is.read(
				__cache_vRankItem, 0, false));

		if (null == __cache_tCurRankItem) {
			__cache_tCurRankItem = new RevenueHourRankItem();
		}
		setTCurRankItem((RevenueHourRankItem) _is.read(__cache_tCurRankItem,
				1, false));

		// Reads go in tag order. The current value is the default for a missing tag, so on a new
		// instance an absent tag 2 leaves lLessValue at 0.
		setLLessValue(_is.read(this.lLessValue, 2, false));

		if (null == __cache_vPreRankTop) {
			__cache_vPreRankTop = new ArrayList<RevenueHourRankItem>();
			RevenueHourRankItem __item_1 = new RevenueHourRankItem();
			__cache_vPreRankTop.add(__item_1);
		}
		setVPreRankTop((ArrayList<RevenueHourRankItem>) _is.read(
				__cache_vPreRankTop, 3, false));

		if (null == __cache_vCurRankItem) {
			__cache_vCurRankItem = new ArrayList<RevenueHourRankItem>();
			RevenueHourRankItem __item_2 = new RevenueHourRankItem();
			__cache_vCurRankItem.add(__item_2);
		}
		setVCurRankItem((ArrayList<RevenueHourRankItem>) _is.read(
				__cache_vCurRankItem, 4, false));

		setIRanking(_is.read(this.iRanking, 5, false));

		setIRankingChange(_is.read(this.iRankingChange, 6, false));

		setIPreHour(_is.read(this.iPreHour, 7, false));

		setICurHour(_is.read(this.iCurHour, 8, false));

		if (null == __cache_tCurLevelItem) {
			__cache_tCurLevelItem = new RevenueActivityLevelItem();
		}
		// tCurLevelItem is read last, at tag 9, matching its position in writeTo.
		setTCurLevelItem((RevenueActivityLevelItem) _is.read(
				__cache_tCurLevelItem, 9, false));
	}

	/**
	 * Appends every field under its name at the given indent level, in the same order as the tags.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vRankItem, "vRankItem");
		_ds.display(this.tCurRankItem, "tCurRankItem");
		_ds.display(this.lLessValue, "lLessValue");
		_ds.display(this.vPreRankTop, "vPreRankTop");
		_ds.display(this.vCurRankItem, "vCurRankItem");
		_ds.display(this.iRanking, "iRanking");
		_ds.display(this.iRankingChange, "iRankingChange");
		_ds.display(this.iPreHour, "iPreHour");
		_ds.display(this.iCurHour, "iCurHour");
		_ds.display(this.tCurLevelItem, "tCurLevelItem");
	}

	/*
	 * Implement the Parcelable interface
	 */

	public static final Parcelable.Creator<GetRevenueHourRankRsp> CREATOR = new Parcelable.Creator() {
		@Override
		public GetRevenueHourRankRsp createFromParcel(Parcel _is) {
			byte[] vTmp = _is.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.warp(vTmp);
			GetRevenueHourRankRsp _r = new GetRevenueHourRankRsp();
			_r.readFrom(_jis);
			return _r;
		}

		public GetRevenueHourRankRsp[] newRspArray(int _n) {
			return new GetRevenueHourRankRsp[_n];
		}

		@Override
		public GetRevenueHourRankRsp[] newArray(int size) {
			// Delegates to newRspArray, which returns an array of the requested size filled with
			// nulls.
			return newRspArray(size);
		}
	};

	public int describeContents() {
		return 0;
	}

	/**
	 * flags is not used. The whole object goes through writeTo, so any field that writeTo skips is
	 * also missing from the parcel.
	 */
	public void writeToParcel(Parcel _os, int flags) {
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		_os.writeByteArray(_jos.toByteArray());
	}
}
