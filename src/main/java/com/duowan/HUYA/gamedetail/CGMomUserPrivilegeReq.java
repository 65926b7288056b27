/*
 * Request struct carrying one UserId at JCE tag 0, with Parcelable support built on the same
 * encoding. writeToParcel encodes through writeTo into a byte array, and CREATOR decodes it back
 * through readFrom. readFrom hands the stream a lazily created static UserId as the template for
 * tag 0. writeTo leaves the tag out entirely when tId is null.
 */
package com.duowan.HUYA.gamedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CGMomUserPrivilegeReq extends JceStruct implements Cloneable, Parcelable
{
	public static final Creator<CGMomUserPrivilegeReq> CREATOR = new Creator<CGMomUserPrivilegeReq>() {
		@Override
		public CGMomUserPrivilegeReq createFromParcel(Parcel source) {
			byte[] bytes = source.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(bytes);
			CGMomUserPrivilegeReq _cls = new CGMomUserPrivilegeReq();
			_cls.readFrom(jceInputStream);
			return _cls;
		}

		@Override
		public CGMomUserPrivilegeReq[] newArray(int size) {
			return new CGMomUserPrivilegeReq[size];
		}
	};
	public UserId tId = null;

	public CGMomUserPrivilegeReq() {
		this.setTId(tId);
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _jd = new JceDisplayer(sb, level);
		_jd.display(this.tId, "tId");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;

		if (CGMomUserPrivilegeReq.class != o.getClass())
			return false;

		CGMomUserPrivilegeReq t = (CGMomUserPrivilegeReq) o;
		// Equality and the hash depend only on tId, compared through JceUtil.
		return (JceUtil.equals(this.tId, t.tId));
	}

	@Override
	public int hashCode() {
		int[] iRet = new int[1];
		iRet[0] = JceUtil.hashCode(this.tId);
		return Arrays.hashCode(iRet);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The static template is created on the first decode and then shared by every instance of
		// this class.
		if (null == defaultTId) {
			defaultTId = new UserId();
		}
		this.setTId((UserId) _is.read(defaultTId, 0, false));
	}

	public static UserId defaultTId;

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null tId writes nothing, so the decoding side sees tag 0 as absent.
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		this.writeTo(jceOutputStream);
		dest.writeByteArray(jceOutputStream.toByteArray());
	}

	/**
	 * Convenience constructor that sets tId directly, and the setter stores the reference it is
	 * given.
	 */
	public CGMomUserPrivilegeReq(UserId tId) {
		this.setTId(tId);
	}
}
