/*
 * User token record of a uid, a token string, a token type and a level, encoded as JCE tags 0 to 3
 * in declaration order. writeTo and readFrom must agree on tags, and equals compares all four
 * fields through JceUtil.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * * 用户token协议
 */
public final class BizToken extends JceStruct implements Cloneable {

	/**
	 * 用户id
	 */
	public long uid = 0L;

	/**
	 * * token
	 */
	public String sToken = "";

	public int etokenType = 0;

	public int eLevel = 0;

	/**
	 * Reassigns the field defaults, so a new token has uid 0, an empty token string, and type and
	 * level 0.
	 */
	public BizToken() {
		setUid(uid);
		setSToken(sToken);
		setEtokenType(etokenType);
		setELevel(eLevel);
	}

	public void setUid(long obj_) {
		uid = obj_;
	}

	public void setSToken(String obj_) {
		sToken = obj_;
	}

	public void setEtokenType(int obj_) {
		etokenType = obj_;
	}

	public void setELevel(int obj_) {
		eLevel = obj_;
	}

	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		BizToken other = (BizToken) obj;
		if (!JceUtil.equals(uid, other.uid)) return false;
		if (!JceUtil.equals(sToken, other.sToken)) return false;
		if (!JceUtil.equals(etokenType, other.etokenType)) return false;
		if (!JceUtil.equals(eLevel, other.eLevel)) return false;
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

	public void writeTo(JceOutputStream _os) {
		_os.write(uid, 0);
		// Only sToken can be null, so it alone is guarded; the ints and the long are always
		// written.
		if (null != this.sToken) {
			_os.write(sToken, 1);
		}
		_os.write(etokenType, 2);
		_os.write(eLevel, 3);
	}

	public void readFrom(JceInputStream _is) {
		this.setUid(_is.read(uid, 0, false));
		// All four tags are optional. A missing string tag goes through readString, while numeric
		// reads are given the current value alongside the tag.
		this.setSToken(_is.readString(1, false));
		this.setEtokenType(_is.read(etokenType, 2, false));
		this.setELevel(_is.read(eLevel, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(uid, "uid");
		_ds.display(sToken, "sToken");
		_ds.display(etokenType, "etokenType");
		_ds.display(eLevel, "eLevel");
	}
}
