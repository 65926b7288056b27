/*
 * Holds a rank response made of a list of rank items, a numeric id and one current rank item,
 * encoded under JCE tags 0, 1 and 2. writeTo and readFrom walk those tags in the same order, and
 * the Parcel methods carry the encoded bytes as one byte array that CREATOR decodes through
 * readFrom.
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

public class ACGetMasterRankRsp extends JceStruct implements Parcelable,
		Cloneable {

	/**
	 * Not part of equals, hashCode, writeTo or readFrom, so it starts true on every decoded or
	 * unparcelled object whatever the sender held.
	 */
	public boolean success = true;

	public ArrayList<ACMasterRankItem> vRankItem = null;

	public long lPid = 0L;

	public ACMasterRankItem tCurRankItem = null;

	/**
	 * Stores the initial values of the three encoded fields through their setters, leaving them
	 * unchanged.
	 */
	public ACGetMasterRankRsp() {
		setVRankItem(vRankItem);
		setLPid(lPid);
		setTCurRankItem(tCurRankItem);
	}

	public void setVRankItem(ArrayList<ACMasterRankItem> vRankItem) {
		this.vRankItem = vRankItem;
	}

	public void setLPid(long lPid) {
		this.lPid = lPid;
	}

	public void setTCurRankItem(ACMasterRankItem tCurRankItem) {
		this.tCurRankItem = tCurRankItem;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		ACGetMasterRankRsp other = (ACGetMasterRankRsp) o;
		// Compares only the three encoded fields, so two objects differing only in success are
		// equal.
		return (JceUtil.equals(this.vRankItem, other.vRankItem))
				&& (JceUtil.equals(this.lPid, other.lPid))
				&& (JceUtil.equals(this.tCurRankItem, other.tCurRankItem));
	}

	@Override
	public int hashCode() {
		int[] value = new int[3];
		value[0] = JceUtil.hashCode(vRankItem);
		value[1] = JceUtil.hashCode(lPid);
		value[2] = JceUtil.hashCode(tCurRankItem);
		// For field hashes 1, 2 and 3 this gives ((31+1)*31+2)*31+3 = 30817.
		return Arrays.hashCode(value);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			// The assert only fires when assertions are enabled; otherwise a refused clone returns
			// null.
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Null objects are left out of the stream, while lPid at tag 1 is always written.
		if (null != this.vRankItem) {
			_os.write(this.vRankItem, 0);
		}
		_os.write(this.lPid, 1);
		if (null != this.tCurRankItem) {
			_os.write(this.tCurRankItem, 2);
		}
	}

	/**
	 * Static templates shared by every instance and built on the first readFrom; the list template
	 * holds one sample element because erasure hides the element type.
	 */
	static ArrayList<ACMasterRankItem> cachedVRankItem;

	static ACMasterRankItem cachedTCurRankItem;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cachedVRankItem) {
			cachedVRankItem = new ArrayList<ACMasterRankItem>();
			ACMasterRankItem tempVRankItem = new ACMasterRankItem();
			cachedVRankItem.add(tempVRankItem);
		}
		setVRankItem((ArrayList<ACMasterRankItem>) _is.read(cachedVRankItem, 0,
				false));
		// Passing the current lPid gives the stream the long type for tag 1; the false flag makes
		// it optional.
		setLPid(_is.read(this.lPid, 1, false));
		if (null == cachedTCurRankItem) {
			cachedTCurRankItem = new ACMasterRankItem();
		}
		setTCurRankItem((ACMasterRankItem) _is.read(cachedTCurRankItem, 2,
				false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vRankItem, "vRankItem");
		_ds.display(this.lPid, "lPid");
		_ds.display(this.tCurRankItem, "tCurRankItem");
	}

	public static final Parcelable.Creator<ACGetMasterRankRsp> CREATOR = new Parcelable.Creator() {
		public Object[] newArray(int size) {
			return new ACGetMasterRankRsp[size];
		}

		public ACGetMasterRankRsp createFromParcel(Parcel in) {
			// These bytes must come from writeToParcel, which encodes through writeTo.
			byte[] s = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(s);
			ACGetMasterRankRsp _data = new ACGetMasterRankRsp();
			_data.readFrom(_is);
			return _data;
		}
	};

	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
