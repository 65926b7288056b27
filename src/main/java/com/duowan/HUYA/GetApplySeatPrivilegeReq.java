/*
 * Carries a request made of a UserId and two long values, and converts it to and from JCE bytes
 * under tags 0, 1 and 2. writeToParcel wraps that encoding in one byte array, and the CREATOR
 * decodes it back into a fresh instance. readFrom relies on a static UserId prototype that all
 * instances share. Reads and writes use the same tag order, so a round trip gives back an equal
 * object.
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

public class GetApplySeatPrivilegeReq extends JceStruct implements Parcelable,
		Cloneable {

	public UserId tId = null;

	public long lPid = 0L;

	public long lSessionId = 0L;

	/**
	 * Starts with tId null and both longs zero.
	 */
	public GetApplySeatPrivilegeReq() {
		setTId(this.tId);
		setLPid(this.lPid);
		setLSessionId(this.lSessionId);
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public void setLPid(long lPid) {
		this.lPid = lPid;
	}

	public void setLSessionId(long lSessionId) {
		this.lSessionId = lSessionId;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetApplySeatPrivilegeReq that = (GetApplySeatPrivilegeReq) o;
		// All three fields are compared by value; an instance of a subclass never matches because
		// getClass is compared first.
		return (JceUtil.equals(this.tId, that.tId)
				&& JceUtil.equals(this.lPid, that.lPid) && JceUtil.equals(
				this.lSessionId, that.lSessionId));
	}

	public int hashCode() {
		// Arrays.hashCode folds the hashes of tId, lPid and lSessionId in the same order that
		// equals checks them.
		int hash [] = new int [] { JceUtil.hashCode(tId), JceUtil.hashCode(lPid),
				JceUtil.hashCode(lSessionId) };
		return Arrays .hashCode(hash);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (this.tId != null) {
			_os.write(tId, 0);
		}
		// Both longs are primitives and are always written, even when zero. Only tId can be
		// missing from the stream.
		_os.write(lPid, 1);
		_os.write(lSessionId, 2);
	}

	/**
	 * Prototype that tells the stream which struct type tag 0 holds. It is created on the first
	 * readFrom.
	 */
	static UserId defaultTId;

	public void readFrom(JceInputStream _is) {
		if (defaultTId == null) {
			defaultTId = new UserId();
		}
		setTId((UserId) _is.read(defaultTId, 0, false));
		// Each long is read with the instance's current value as the default.
		setLPid(_is.read(lPid, 1, false));
		setLSessionId(_is.read(lSessionId, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(lPid, "lPid");
		_ds.display(lSessionId, "lSessionId");
	}

	/**
	 * flags is ignored. The whole request is sent as one JCE byte array.
	 */
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		out.writeByteArray(_os.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetApplySeatPrivilegeReq> CREATOR = new Parcelable.Creator<GetApplySeatPrivilegeReq>() {
		public GetApplySeatPrivilegeReq createFromParcel(Parcel source) {
			return readFromParcel(source);
		}

		public GetApplySeatPrivilegeReq[] newArray(int size) {
			return newTypedArray(size);
		}

		// Expects the single byte array that writeToParcel wrote.
		public GetApplySeatPrivilegeReq readFromParcel(Parcel source) {
			byte[] array = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(array);
			GetApplySeatPrivilegeReq cls = new GetApplySeatPrivilegeReq();
			cls.readFrom(_is);
			return cls;
		}

		public GetApplySeatPrivilegeReq[] newTypedArray(int size) {
			return new GetApplySeatPrivilegeReq[size];
		}
	};
}
