/*
 * Bind record tying a user id to a third-party identity and a code, serialised as JCE tags 0 to 5
 * in field order. writeTo and readFrom must use the same tag for each field, and equals compares
 * all six fields. Unlike the meeting messages it is not Parcelable, so it has no Parcel path of
 * its own.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 绑定信息
 */
public final class BindInfo extends JceStruct implements Cloneable {

	/**
	 * 用户id
	 */
	public long uid = 0L;

	/**
	 * <p> 0 授权码 </p> <p> 1 access_token </p>
	 */
	public int codeType = 0;

	/**
	 * 授权码
	 */
	public String authCode = "";

	/**
	 * accesstoken
	 */
	public String accesstoken = "";

	/**
	 * 三方平台id
	 */
	public String openId = "";

	/**
	 * 三方平台
	 */
	public int openType = 0;

	public BindInfo() {
		setUid(uid);
		setCodeType(codeType);
		setAuthCode(authCode);
		setAccesstoken(accesstoken);
		setOpenId(openId);
		setOpenType(openType);
	}

	public void setUid(long obj_) {
		uid = obj_;
	}

	/**
	 * There is no range check, so any int is stored, though the documented values 0 and 1 match
	 * the ordinals of BindCodeType.
	 */
	public void setCodeType(int obj_) {
		codeType = obj_;
	}

	public void setAuthCode(String obj_) {
		authCode = obj_;
	}

	public void setAccesstoken(String obj_) {
		accesstoken = obj_;
	}

	public void setOpenId(String obj_) {
		openId = obj_;
	}

	public void setOpenType(int obj_) {
		openType = obj_;
	}

	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		BindInfo other = (BindInfo) obj;
		if (!JceUtil.equals(uid, other.uid)) return false;
		if (!JceUtil.equals(codeType, other.codeType)) return false;
		if (!JceUtil.equals(authCode, other.authCode)) return false;
		if (!JceUtil.equals(accesstoken, other.accesstoken)) return false;
		if (!JceUtil.equals(openId, other.openId)) return false;
		if (!JceUtil.equals(openType, other.openType)) return false;
		return true;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	/**
	 * Primitives are always written. Each string is skipped when null, so a decoder sees that tag
	 * as missing.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(uid, 0);
		_os.write(codeType, 1);
		if (null != this.authCode) {
			_os.write(authCode, 2);
		}
		if (null != this.accesstoken) {
			_os.write(accesstoken, 3);
		}
		if (null != this.openId) {
			_os.write(openId, 4);
		}
		_os.write(openType, 5);
	}

	/**
	 * Reads tags in the same order they are written. Every tag is optional, and numeric reads
	 * receive the current field value with the tag, which for a fresh instance is 0.
	 */
	public void readFrom(JceInputStream _is) {
		this.setUid(_is.read(uid, 0, false));
		this.setCodeType(_is.read(codeType, 1, false));
		this.setAuthCode(_is.readString(2, false));
		this.setAccesstoken(_is.readString(3, false));
		this.setOpenId(_is.readString(4, false));
		this.setOpenType(_is.read(openType, 5, false));
	}

	/**
	 * Writes each field with its name through JceDisplayer at the given indent level, in the same
	 * order as the tags.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		_ds.display(codeType, "codeType");
		_ds.display(authCode, "authCode");
		_ds.display(accesstoken, "accesstoken");
		_ds.display(openId, "openId");
		_ds.display(openType, "openType");
	}
}
