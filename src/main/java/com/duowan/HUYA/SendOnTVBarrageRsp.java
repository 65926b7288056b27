/*
 * Holds a two-field reply (an int and an optional OnTVUserInfoRsp) and converts it to and from JCE
 * tags 0 and 1. writeTo always emits tag 0, and emits tag 1 only for a non-null tInfo. readFrom
 * reads both tags as optional and decodes tag 1 through a lazily created static template.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SendOnTVBarrageRsp extends JceStruct implements Cloneable {
	public int iRet = 0;
	public OnTVUserInfoRsp tInfo = null;

	public SendOnTVBarrageRsp() {
		setIRet(this.iRet);
		setTInfo(this.tInfo);
	}

	public void setIRet(int iRet) {
		this.iRet = iRet;
	}

	public void setTInfo(OnTVUserInfoRsp tInfo) {
		this.tInfo = tInfo;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass())
			return false;
		SendOnTVBarrageRsp t = (SendOnTVBarrageRsp) o;
		return (
		JceUtil.equals(this.iRet, t.iRet)
				&& JceUtil.equals(this.tInfo, t.tInfo));
	}

	/**
	 * Returns 0 for every instance after printing the stack trace of an exception it throws and
	 * catches. equals still compares both fields.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		}
       catch (Exception ex) {
           ex.printStackTrace();   
       }
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.iRet, 0);
		if (this.tInfo != null) {
			_os.write(this.tInfo, 1);
		}
	}
	
	
	static OnTVUserInfoRsp cache_tInfo;
	public void readFrom(JceInputStream _is) { this.setIRet(_is.read(this.iRet, 0, false));
		if(cache_tInfo == null) {
			cache_tInfo = new OnTVUserInfoRsp();
		}
		this.setTInfo((OnTVUserInfoRsp) _is.read(cache_tInfo, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iRet, "iRet");
		_ds.display(this.tInfo, "tInfo");
	}
}
