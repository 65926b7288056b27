/*
 * Response struct wrapping one CGMomUserPrivilegeInfo at JCE tag 0. It is encoded with writeTo and
 * readFrom, and parcelled by storing that encoding as one byte array. On decode, readFrom hands
 * the stream a static CGMomUserPrivilegeInfo template made on first use. On encode, a null
 * tUserPrivilege is left out, and clone returns null if the superclass refuses to clone.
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

public class CGMomUserPrivilegeRsp extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Decodes the byte array written by writeToParcel. Any change to the tag layout in writeTo
	 * must be matched in readFrom for this to keep working.
	 */
	public static final Creator<CGMomUserPrivilegeRsp> CREATOR = new Creator<CGMomUserPrivilegeRsp>() {
		@Override
		public CGMomUserPrivilegeRsp createFromParcel(Parcel source) {
			byte[] bytes = source.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(bytes);
			CGMomUserPrivilegeRsp _cls = new CGMomUserPrivilegeRsp();
			_cls.readFrom(jceInputStream);
			return _cls;
		}

		@Override
		public CGMomUserPrivilegeRsp[] newArray(int size) {
			return new CGMomUserPrivilegeRsp[size];
		}
	};
	public CGMomUserPrivilegeInfo tUserPrivilege = null;

	public CGMomUserPrivilegeRsp() {
		this.setTUserPrivilege(tUserPrivilege);
	}

	public void setTUserPrivilege(CGMomUserPrivilegeInfo userPrivilege) {
		tUserPrivilege = userPrivilege;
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
		_jd.display(this.tUserPrivilege, "tUserPrivilege");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;

		// Only the exact class matches, so subclasses compare unequal.
		if (CGMomUserPrivilegeRsp.class != o.getClass())
			return false;

		CGMomUserPrivilegeRsp t = (CGMomUserPrivilegeRsp) o;
		return (JceUtil.equals(this.tUserPrivilege, t.tUserPrivilege));
	}

	@Override
	public int hashCode() {
		int[] iRet = new int[1];
		iRet[0] = JceUtil.hashCode(this.tUserPrivilege);
		return Arrays.hashCode(iRet);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The template is built once and kept in the static field below, where every later decode
		// shares it.
		if (null == defaultTUserPrivilege) {
			defaultTUserPrivilege = new CGMomUserPrivilegeInfo();
		}
		this.setTUserPrivilege((CGMomUserPrivilegeInfo) _is.read(defaultTUserPrivilege, 0, false));
	}

	public static CGMomUserPrivilegeInfo defaultTUserPrivilege;

	@Override
	public void writeTo(JceOutputStream _os) {
		// Skipping null keeps the encoding valid, because the reader treats tag 0 as optional.
		if (null != this.tUserPrivilege) {
			_os.write(this.tUserPrivilege, 0);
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

}
