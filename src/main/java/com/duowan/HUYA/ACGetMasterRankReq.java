/*
 * Carries a request made of a user id, a numeric id and a type code, encoded under JCE tags 0, 1
 * and 2. writeTo and readFrom use the same tag order, and the Parcel methods move the encoded
 * bytes as one byte array so a copy is rebuilt through readFrom.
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

public class ACGetMasterRankReq extends JceStruct implements Parcelable,
		Cloneable {

	public UserId tId = null;

	public long lPid = 0L;

	public int iType = 0;

	/**
	 * Stores the defaults through the setters, so a new request has tId null and both numbers 0.
	 */
	public ACGetMasterRankReq() {
		setTId(tId);
		setLPid(lPid);
		setIType(iType);
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public void setLPid(long lPid) {
		this.lPid = lPid;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		ACGetMasterRankReq other = (ACGetMasterRankReq) o;
		return (JceUtil.equals(this.tId, other.tId))
				&& (JceUtil.equals(this.lPid, other.lPid))
				&& (JceUtil.equals(this.iType, other.iType));
	}

	@Override
	public int hashCode() {
		int[] value = new int[3];
		value[0] = JceUtil.hashCode(tId);
		// JceUtil.hashCode reduces the long lPid to an int so it fits the int array that
		// Arrays.hashCode combines.
		value[1] = JceUtil.hashCode(lPid);
		value[2] = JceUtil.hashCode(iType);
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
		// Both primitives are always written, even at 0, while tId is only written when non-null.
		_os.write(this.lPid, 1);
		_os.write(this.iType, 2);
	}

	/**
	 * Static template shared by all instances, created on the first readFrom, that tells the
	 * stream which struct type tag 0 holds.
	 */
	static UserId cachedTId;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cachedTId) {
			cachedTId = new UserId();
		}
		setTId((UserId) _is.read(cachedTId, 0, false));
		// The current field values are passed so the stream knows to decode a long for tag 1 and
		// an int for tag 2; the false flags make both tags optional.
		setLPid(_is.read(this.lPid, 1, false));
		setIType(_is.read(this.iType, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.lPid, "lPid");
		_ds.display(this.iType, "iType");
	}

	public static final Parcelable.Creator<ACGetMasterRankReq> CREATOR = new Parcelable.Creator() {
		public Object[] newArray(int size) {
			return new ACGetMasterRankReq[size];
		}

		// Rebuilds a request from the byte array that writeToParcel stored.
		public ACGetMasterRankReq createFromParcel(Parcel in) {
			byte[] s = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(s);
			ACGetMasterRankReq _data = new ACGetMasterRankReq();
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
