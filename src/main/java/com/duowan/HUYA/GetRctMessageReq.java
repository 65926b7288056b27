/*
 * Builds a request made of a UserId (Jce tag 0) and three long ids lPid, lTid and lSid (tags 1 to
 * 3). The user id is encoded only when present, while the three longs are always encoded.
 * writeToParcel and CREATOR carry that same Jce encoding through an Android Parcel as one byte
 * array, so the two transports agree.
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

public class GetRctMessageReq extends JceStruct implements Parcelable ,Cloneable{

	/**
	 * Created once on the first readFrom and shared across instances, as the decode template for
	 * tag 0.
	 */
	static UserId defaultTUserId;

	public UserId tUserId = null;
	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}
	public long lPid = 0L;
	public void setLPid(long lPid) {
		this.lPid = lPid;
	}
	public long lTid = 0L;
	public void setLTid(long lTid) {
		this.lTid = lTid;
	}
	public long lSid = 0L;
	public void setLSid(long lSid) {
		this.lSid = lSid;
	}
	/**
	 * Calling the setters with the fields' own values leaves tUserId null and the three longs at
	 * 0.
	 */
	public GetRctMessageReq() {
		setTUserId(this.tUserId);
		setLPid(this.lPid);
		setLTid(this.lTid);
		setLSid(this.lSid);
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		GetRctMessageReq that = (GetRctMessageReq) o;
		// All four fields take part, so requests that differ in any one id are not equal.
		return JceUtil.equals(tUserId, that.tUserId) && JceUtil.equals(lPid, that.lPid) && JceUtil.equals(lTid, that.lTid) && JceUtil.equals(lSid, that.lSid);
	}

	public int hashCode() {
		// Folds the four field hashes in the same order as equals, so requests that compare equal
		// also hash the same.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(tUserId), JceUtil.hashCode(lPid), JceUtil.hashCode(lTid), JceUtil.hashCode(lSid)});
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}
	public void writeTo(JceOutputStream _os) {
		if (null != this.tUserId) {
			_os.write(tUserId, 0);
		}
		// The long fields are written even when they are 0; a fresh request therefore encodes tags
		// 1, 2 and 3 but not tag 0.
		_os.write(lPid, 1);
		_os.write(lTid, 2);
		_os.write(lSid, 3);
	}
	public void readFrom(JceInputStream _is) {
		if (null == defaultTUserId) {
			defaultTUserId = new UserId();
		}
		setTUserId((UserId)_is.read(defaultTUserId, 0, false));
		// Each long read passes its current value as the default for its optional tag, and the
		// tags 1 to 3 mirror writeTo.
		setLPid(_is.read(lPid, 1, false));
		setLTid(_is.read(lTid, 2, false));
		setLSid(_is.read(lSid, 3, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tUserId, "tUserId");
		_ds.display(lPid, "lPid");
		_ds.display(lTid, "lTid");
		_ds.display(lSid, "lSid");
	}

	@Override
	public void writeToParcel(Parcel _os, int flags) {
		JceOutputStream _oos = new JceOutputStream();
		writeTo(_oos);
		// Parcel.writeByteArray writes the Jce bytes as a single array, which createByteArray in
		// readFromParcel reads back.
		_os.writeByteArray(_oos.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Creator<GetRctMessageReq> CREATOR = new Creator(){
		public Object createFromParcel(Parcel _is) {
			return readFromParcel(_is);
		}

		public Object[] newArray(int size) {
			return createArray(size);
		}

		// Wraps the parcel bytes in a JceInputStream, then fills a newly constructed request
		// through readFrom.
		public GetRctMessageReq readFromParcel(Parcel _is) {
			final byte[] tmpBytes = _is.createByteArray();
			JceInputStream _iis = new JceInputStream();
			_iis.warp(tmpBytes);
			GetRctMessageReq _ret = new GetRctMessageReq();
			_ret.readFrom(_iis);
			return _ret;
		}

		public GetRctMessageReq[] createArray(int size) {
			return new GetRctMessageReq[size];
		}

	};


}
