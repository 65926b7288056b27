/*
 * Carries a request made of a user id, a numeric user field and a skill number, encoded under JCE
 * tags 0, 1 and 2. writeTo and readFrom keep the same tag order, and writeToParcel and CREATOR
 * pass the encoded bytes through a Parcel as one byte array.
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

public class ACGetMasterSkillLicenceReq extends JceStruct implements
		Parcelable, Cloneable {

	public UserId tId = null;

	public long lUid = 0L;

	public int iSkillId = 0;

	/**
	 * Stores the defaults through the setters, so a new request has tId null and both numbers 0.
	 */
	public ACGetMasterSkillLicenceReq() {
		setTId(tId);
		setLUid(lUid);
		setISkillId(iSkillId);
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public void setISkillId(int iSkillId) {
		this.iSkillId = iSkillId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		// The getClass test above means a subclass instance never equals this class, even with the
		// same fields.
		ACGetMasterSkillLicenceReq other = (ACGetMasterSkillLicenceReq) o;
		return (JceUtil.equals(this.tId, other.tId))
				&& (JceUtil.equals(this.lUid, other.lUid))
				&& (JceUtil.equals(this.iSkillId, other.iSkillId));
	}

	@Override
	public int hashCode() {
		int[] value = new int[3];
		value[0] = JceUtil.hashCode(tId);
		value[1] = JceUtil.hashCode(lUid);
		value[2] = JceUtil.hashCode(iSkillId);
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
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
		// lUid and iSkillId are primitives and are always written, even at 0.
		_os.write(this.lUid, 1);
		_os.write(this.iSkillId, 2);
	}

	/**
	 * Static template shared by every instance, built on the first readFrom, that tells the stream
	 * which struct type to decode for tag 0.
	 */
	static UserId cachedTId;

	@Override
	public void readFrom(JceInputStream _is) {
		if (null == cachedTId) {
			cachedTId = new UserId();
		}
		setTId((UserId) _is.read(cachedTId, 0, false));
		// The current values are passed so the stream knows to decode a long for tag 1 and an int
		// for tag 2; the false flags make both tags optional.
		setLUid(_is.read(this.lUid, 1, false));
		setISkillId(_is.read(this.iSkillId, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.lUid, "lUid");
		_ds.display(this.iSkillId, "iSkillId");
	}

	public static final Parcelable.Creator<ACGetMasterSkillLicenceReq> CREATOR = new Parcelable.Creator() {
		public Object[] newArray(int size) {
			return new ACGetMasterSkillLicenceReq[size];
		}

		public ACGetMasterSkillLicenceReq createFromParcel(Parcel in) {
			byte[] s = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			// warp points the new stream at the bytes that writeToParcel stored.
			_is.warp(s);
			ACGetMasterSkillLicenceReq _data = new ACGetMasterSkillLicenceReq();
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
