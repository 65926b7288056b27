/*
 * Holds two integer privilege values, iVip at tag 0 and iAdmin at tag 1, and moves them through
 * the JCE wire format. writeTo and readFrom define the tagged encoding. The Parcelable methods
 * reuse that encoding by packing the whole struct into one byte array, so a parcel round trip is
 * an encode followed by a decode. equals and hashCode cover both fields, and clone delegates to
 * the superclass and returns null if that refuses.
 */
package com.duowan.HUYA.gamedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CGMomUserPrivilegeInfo extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Rebuilds an instance by reading the single byte array that writeToParcel stored and decoding
	 * it with readFrom, so the two must stay symmetric.
	 */
	public static final Creator<CGMomUserPrivilegeInfo> CREATOR = new Creator<CGMomUserPrivilegeInfo>() {
		@Override
		public CGMomUserPrivilegeInfo createFromParcel(Parcel source) {
			byte[] bytes = source.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(bytes);
			CGMomUserPrivilegeInfo _cls = new CGMomUserPrivilegeInfo();
			_cls.readFrom(jceInputStream);
			return _cls;
		}

		@Override
		public CGMomUserPrivilegeInfo[] newArray(int size) {
			return new CGMomUserPrivilegeInfo[size];
		}
	};
	public int iVip = 0;
	public int iAdmin = 0;

	public CGMomUserPrivilegeInfo() {
		this.setIVip(iVip);
		this.setIAdmin(iAdmin);
	}

	public void setIAdmin(int admin) {
		iAdmin = admin;
	}

	public void setIVip(int vip) {
		iVip = vip;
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
		_jd.display(this.iVip, "iVip");
		_jd.display(this.iAdmin, "iAdmin");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;

		// The classes must match exactly, so an instance of a subclass is never equal to this
		// class.
		if (CGMomUserPrivilegeInfo.class != o.getClass())
			return false;

		CGMomUserPrivilegeInfo t = (CGMomUserPrivilegeInfo) o;
		return (JceUtil.equals(this.iVip, t.iVip) && JceUtil.equals(this.iAdmin, t.iAdmin));
	}

	@Override
	public int hashCode() {
		int[] iRet = new int[2];
		iRet[0] = JceUtil.hashCode(this.iVip);
		iRet[1] = JceUtil.hashCode(this.iAdmin);
		return Arrays.hashCode(iRet);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each read passes the field's current value, 0 after construction, as the fallback and
		// marks the tag as optional.
		this.setIVip(_is.read(this.iVip, 0, false));
		this.setIAdmin(_is.read(this.iAdmin, 1, false));
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// These tag numbers must match the ones in readFrom, or the fields swap or vanish on
		// decode.
		_os.write(this.iVip, 0);
		_os.write(this.iAdmin, 1);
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

}
