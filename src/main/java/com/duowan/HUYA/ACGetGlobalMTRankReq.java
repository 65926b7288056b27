/*
 * Carries a request made of a user id, a date string and a count, and encodes them under JCE tags
 * 0, 1 and 2. writeTo and readFrom walk the tags in the same order, and writeToParcel and CREATOR
 * reuse that encoding by passing the bytes through a Parcel as one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ACGetGlobalMTRankReq extends JceStruct implements Parcelable,
		Cloneable {

	public UserId tId = null;

	public String sDate = "";

	public int iNum = 0;

	/**
	 * Stores the field defaults through the setters, so a new request has tId null, sDate empty
	 * and iNum 0.
	 */
	public ACGetGlobalMTRankReq() {
		setTId(tId);
		setSDate(sDate);
		setINum(iNum);
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public void setSDate(String sDate) {
		this.sDate = sDate;
	}

	public void setINum(int iNum) {
		this.iNum = iNum;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		ACGetGlobalMTRankReq other = (ACGetGlobalMTRankReq) o;
		return (JceUtil.equals(this.tId, other.tId))
				&& (JceUtil.equals(this.sDate, other.sDate))
				&& (JceUtil.equals(this.iNum, other.iNum));
	}

	@Override
	public int hashCode() {
		int[] value = new int[3];
		value[0] = JceUtil.hashCode(tId);
		value[1] = JceUtil.hashCode(sDate);
		value[2] = JceUtil.hashCode(iNum);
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
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		// sDate starts as an empty string, so it is written unless a caller sets it to null.
		if (null != this.sDate) {
			_os.write(this.sDate, 1);
		}
		// iNum is a primitive and is always written, even when it is 0.
		_os.write(this.iNum, 2);
	}

	/**
	 * Static template shared by all instances and created on the first readFrom; it tells the
	 * stream which struct type to build for tag 0.
	 */
	static UserId cachedTId;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cachedTId) {
			cachedTId = new UserId();
		}
		setTId((UserId) _is.read(cachedTId, 0, false));
		setSDate(_is.readString(1, false));
		// Passing the current iNum gives the stream the int type for tag 2; the false flag makes
		// the tag optional.
		setINum(_is.read(this.iNum, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.sDate, "sDate");
		_ds.display(this.iNum, "iNum");
	}

	public static final Parcelable.Creator<ACGetGlobalMTRankReq> CREATOR = new Parcelable.Creator() {
		public Object[] newArray(int size) {
			return new ACGetGlobalMTRankReq[size];
		}

		public ACGetGlobalMTRankReq createFromParcel(Parcel in) {
			byte[] s = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			// warp points the new stream at the bytes that writeToParcel stored.
			_is.warp(s);
			ACGetGlobalMTRankReq _data = new ACGetGlobalMTRankReq();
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
