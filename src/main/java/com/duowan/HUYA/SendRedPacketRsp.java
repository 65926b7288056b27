/*
 * Holds a seven-field reply (three ints and four strings) and maps it to JCE tags 0 through 6.
 * Because it holds only primitives and strings, it needs no static template for reading. writeTo
 * emits the ints unconditionally and each string only when it is non-null. readFrom reads every
 * tag as optional, in the same order.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SendRedPacketRsp extends JceStruct implements Cloneable {
	public int iRetCode = 0;
	public String iRetMsg = "";
	public String sDecoUrl = "";
	public String sDecoBigUrl = "";
	public int iDecoExpire = 0;
	public String sGiftName = "";
	public int iShowText = 0;

	/**
	 * Each setter call assigns the field its own initialiser value, so a new instance starts with
	 * zero ints and empty strings.
	 */
	public SendRedPacketRsp() {
		setIRetCode(this.iRetCode);
		setIRetMsg(this.iRetMsg);
		setSDecoUrl(this.sDecoUrl);
		setSDecoBigUrl(this.sDecoBigUrl);
		setIDecoExpire(this.iDecoExpire);
		setSGiftName(this.sGiftName);
		setIShowText(this.iShowText);
	}

	public void setIRetCode(int iRetCode) {
		this.iRetCode = iRetCode;
	}

	public void setIRetMsg(String iRetMsg) {
		this.iRetMsg = iRetMsg;
	}

	public void setSDecoUrl(String sDecoUrl) {
		this.sDecoUrl = sDecoUrl;
	}

	public void setSDecoBigUrl(String sDecoBigUrl) {
		this.sDecoBigUrl = sDecoBigUrl;
	}

	public void setIDecoExpire(int iDecoExpire) {
		this.iDecoExpire = iDecoExpire;
	}

	public void setSGiftName(String sGiftName) {
		this.sGiftName = sGiftName;
	}

	public void setIShowText(int iShowText) {
		this.iShowText = iShowText;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass())
			return false;
		SendRedPacketRsp t = (SendRedPacketRsp) o;
		return (
		JceUtil.equals(this.iRetCode, t.iRetCode)
				&& JceUtil.equals(this.iRetMsg, t.iRetMsg)
				&& JceUtil.equals(this.sDecoUrl, t.sDecoUrl)
				&& JceUtil.equals(this.sDecoBigUrl, t.sDecoBigUrl)
				&& JceUtil.equals(this.iDecoExpire, t.iDecoExpire)
				&& JceUtil.equals(this.sGiftName, t.sGiftName)
				&& JceUtil.equals(this.iShowText, t.iShowText));
	}

	/**
	 * Returns 0 regardless of field values, after throwing and catching its own exception and
	 * printing its trace.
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

	/**
	 * The tag order here, 0 to 6, must match readFrom. For example, with sDecoBigUrl null and
	 * iDecoExpire 0, the stream holds tags 0, 1, 2, 4, 5 and 6. Tag 4 still appears because ints
	 * are never skipped.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iRetCode, 0);
		if (this.iRetMsg != null) {
			_os.write(this.iRetMsg, 1);
		}
		if (this.sDecoUrl != null) {
			_os.write(this.sDecoUrl, 2);
		}
		if (this.sDecoBigUrl != null) {
			_os.write(this.sDecoBigUrl, 3);
		}
		_os.write(this.iDecoExpire, 4);
		if (this.sGiftName != null) {
			_os.write(this.sGiftName, 5);
		}
		_os.write(this.iShowText, 6);
	}
	
	
	
	public void readFrom(JceInputStream _is) { 
		this.setIRetCode(_is.read(this.iRetCode, 0, false));
		// iRetMsg is read as a string at tag 1, which matches the string write at tag 1 in
		// writeTo.
		this.setIRetMsg(_is.readString(1, false));
		this.setSDecoUrl(_is.readString(2, false));
		this.setSDecoBigUrl(_is.readString(3, false));
		this.setIDecoExpire(_is.read(this.iDecoExpire, 4, false));
		this.setSGiftName(_is.readString(5, false));
		this.setIShowText(_is.read(this.iShowText, 6, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iRetCode, "iRetCode");
		_ds.display(this.iRetMsg, "iRetMsg");
		_ds.display(this.sDecoUrl, "sDecoUrl");
		_ds.display(this.sDecoBigUrl, "sDecoBigUrl");
		_ds.display(this.iDecoExpire, "iDecoExpire");
		_ds.display(this.sGiftName, "sGiftName");
		_ds.display(this.iShowText, "iShowText");
	}
}
