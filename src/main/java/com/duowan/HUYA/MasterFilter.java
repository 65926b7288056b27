/*
 * Carries a set of selection criteria as a JCE struct: a skill id, skill-level strings, a gender,
 * a minimum and maximum price, a game id, a list tag id, a price list and a sign channel id.
 * writeTo assigns tags 0 to 8, and readFrom reads them back under the same tags. For the two list
 * fields, readFrom hands the reader static one-element sample lists. The Parcelable methods wrap
 * that JCE encoding in a single byte array, and equals, hashCode and display span all nine fields.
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

/**
 * 筛选条件
 */
public class MasterFilter extends JceStruct implements Parcelable, Cloneable{
	public int iSkillId = 0;
	/**
	 * Starts null, and while it stays null writeTo leaves tag 1 out of the encoding.
	 */
	public ArrayList<String> vSkillLevel = null;
	public int iGender = 0;
	public int iMinPrice = 0;
	public int iMaxPrice = 0;
	public int iGameId = 0;
	public String sListTagId = "";
	/**
	 * Starts null like vSkillLevel; while it is null, tag 7 is never written.
	 */
	public ArrayList<Integer> vPrice = null;
	public String sSignChannelId = "";
	/**
	 * Reassigns every initializer value through its setter, so both lists begin null and the
	 * strings begin empty.
	 */
	public MasterFilter() {
		setSkillId(this.iSkillId);
		setSkillLevel(this.vSkillLevel);
		setGender(this.iGender);
		setMinPrice(this.iMinPrice);
		setMaxPrice(this.iMaxPrice);
		setGameId(this.iGameId);
		setListTagId(this.sListTagId);
		setPrice(this.vPrice);
		setSignChannelId(this.sSignChannelId);
	}
	public void setSkillId(int iSkillId) {
		this.iSkillId = iSkillId;
	}
	public void setSkillLevel(ArrayList<String> vSkillLevel) {
		this.vSkillLevel = vSkillLevel;
	}
	public void setGender(int iGender) {
		this.iGender = iGender;
	}
	public void setMinPrice(int iMinPrice) {
		this.iMinPrice = iMinPrice;
	}
	public void setMaxPrice(int iMaxPrice) {
		this.iMaxPrice = iMaxPrice;
	}
	public void setGameId(int iGameId) {
		this.iGameId = iGameId;
	}
	public void setListTagId(String sListTagId) {
		this.sListTagId = sListTagId;
	}
	public void setPrice(ArrayList<Integer> vPrice) {
		this.vPrice = vPrice;
	}
	public void setSignChannelId(String sSignChannelId) {
		this.sSignChannelId = sSignChannelId;
	}
	/**
	 * Requires an identical runtime class. The two lists are compared through JceUtil rather than
	 * by reference.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		MasterFilter p = (MasterFilter) o;
		return (JceUtil.equals(this.iSkillId, p.iSkillId))
			&& (JceUtil.equals(this.vSkillLevel, p.vSkillLevel))
			&& (JceUtil.equals(this.iGender, p.iGender))
			&& (JceUtil.equals(this.iMinPrice, p.iMinPrice))
			&& (JceUtil.equals(this.iMaxPrice, p.iMaxPrice))
			&& (JceUtil.equals(this.iGameId, p.iGameId))
			&& (JceUtil.equals(this.sListTagId, p.sListTagId))
			&& (JceUtil.equals(this.vPrice, p.vPrice))
			&& (JceUtil.equals(this.sSignChannelId, p.sSignChannelId));
	}
	public int hashCode() {
		int[] result = new int[] {
			JceUtil.hashCode(this.iSkillId),
			JceUtil.hashCode(this.vSkillLevel),
			JceUtil.hashCode(this.iGender),
			JceUtil.hashCode(this.iMinPrice),
			JceUtil.hashCode(this.iMaxPrice),
			JceUtil.hashCode(this.iGameId),
			JceUtil.hashCode(this.sListTagId),
			JceUtil.hashCode(this.vPrice),
			JceUtil.hashCode(this.sSignChannelId)
		};
		return Arrays.hashCode(result);
	}
	/**
	 * The copy comes from Object.clone and is shallow, so the clone and the original share the
	 * same vSkillLevel and vPrice lists. Adding a price to the clone's vPrice also shows up in the
	 * original.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}
	/**
	 * Only non-null lists and strings are written. A filter with only iSkillId and iGameId set
	 * emits tags 0, 2, 3, 4, 5 and 6, because sListTagId starts as an empty string rather than
	 * null.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iSkillId, 0);
		if (this.vSkillLevel != null) {
			_os.write(this.vSkillLevel, 1);
		}
		_os.write(this.iGender, 2);
		_os.write(this.iMinPrice, 3);
		_os.write(this.iMaxPrice, 4);
		_os.write(this.iGameId, 5);
		if (this.sListTagId != null) {
			_os.write(this.sListTagId, 6);
		}
		if (this.vPrice != null) {
			_os.write(this.vPrice, 7);
		}
		if (this.sSignChannelId != null) {
			_os.write(this.sSignChannelId, 8);
		}
	}
	/**
	 * Sample lists handed to the reader for tags 1 and 7. Each holds one element of the expected
	 * type ("" and 0) so the list items can be decoded as that type. They are static and shared by
	 * every instance.
	 */
	static ArrayList<String> defaultSkillLevel;
	static ArrayList<Integer> defaultPrice;
	static {
		defaultSkillLevel = new ArrayList<String>();
		defaultSkillLevel.add("");
		defaultPrice = new ArrayList<Integer>();
		defaultPrice.add(0);
	}
	/**
	 * Integer reads fall back to the field's current value when their tag is absent. The list
	 * results are unchecked casts of whatever the stream returns for the sample lists.
	 */
	public void readFrom(JceInputStream _is) {
		this.setSkillId(this.iSkillId = _is.read(this.iSkillId, 0, false));
		this.setSkillLevel(this.vSkillLevel = (ArrayList<String>) _is.read(defaultSkillLevel, 1, false));
		this.setGender(this.iGender = _is.read(this.iGender, 2, false));
		this.setMinPrice(this.iMinPrice = _is.read(this.iMinPrice, 3, false));
		this.setMaxPrice(this.iMaxPrice = _is.read(this.iMaxPrice, 4, false));
		this.setGameId(this.iGameId = _is.read(this.iGameId, 5, false));
		// readString takes no current value, so unlike the integer reads it cannot fall back to
		// what sListTagId held before.
		this.setListTagId(this.sListTagId = _is.readString(6, false));
		this.setPrice(this.vPrice = (ArrayList<Integer>) _is.read(defaultPrice, 7, false));
		this.setSignChannelId(this.sSignChannelId = _is.readString(8, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _jd = new JceDisplayer(_os, _level);
		_jd.display(this.iSkillId, "iSkillId");
		_jd.display(this.vSkillLevel, "vSkillLevel");
		_jd.display(this.iGender, "iGender");
		_jd.display(this.iMinPrice, "iMinPrice");
		_jd.display(this.iMaxPrice, "iMaxPrice");
		_jd.display(this.iGameId, "iGameId");
		_jd.display(this.sListTagId, "sListTagId");
		_jd.display(this.vPrice, "vPrice");
		_jd.display(this.sSignChannelId, "sSignChannelId");
	}
	/**
	 * Ignores the flags argument and writes the JCE bytes as a single array, which
	 * createFromParcel must read back in the same form.
	 */
	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		byte[] byteArray = os.toByteArray();
		parcel.writeByteArray(byteArray);
	}
	public static final Parcelable.Creator<MasterFilter> CREATOR = new Creator<MasterFilter>() {
		public MasterFilter[] newArray(int size) {
			return new MasterFilter[size];
		}
		// Builds a new filter and fills it with readFrom, so integer tags missing from the bytes
		// remain 0.
		public MasterFilter createFromParcel(Parcel parcel) {
			byte[] buff = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(buff);
			MasterFilter item = new MasterFilter();
			item.readFrom(is);
			return item;
		}
	};
	public int describeContents() {
		return 0;
	}
}
