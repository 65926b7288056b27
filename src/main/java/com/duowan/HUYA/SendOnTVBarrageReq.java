/*
 * Carries a seven-field request (a UserId, four longs, an OnTVBarrage and a long price) and
 * encodes it as JCE tags 0 through 6. writeTo and readFrom walk the tags in the same ascending
 * order. readFrom decodes the two nested structs through lazily created static instances that
 * serve as type templates. equals compares every field, while hashCode returns a constant.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SendOnTVBarrageReq extends JceStruct implements Cloneable {
	public UserId tUserId = null;
	public long lTid = 0L;
	public long lSid = 0L;
	public long lPid = 0L;
	public long lOnTVId = 0L;
	public OnTVBarrage tBarrage = null;
	public long lPrice = 0L;

	public SendOnTVBarrageReq() {
		setTUserId(this.tUserId);
		setLTid(this.lTid);
		setLSid(this.lSid);
		setLPid(this.lPid);
		setLOnTVId(this.lOnTVId);
		setTBarrage(this.tBarrage);
		setLPrice(this.lPrice);
	}

	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}

	public void setLTid(long lTid) {
		this.lTid = lTid;
	}

	public void setLSid(long lSid) {
		this.lSid = lSid;
	}

	public void setLPid(long lPid) {
		this.lPid = lPid;
	}

	public void setLOnTVId(long lOnTVId) {
		this.lOnTVId = lOnTVId;
	}

	public void setTBarrage(OnTVBarrage tBarrage) {
		this.tBarrage = tBarrage;
	}

	public void setLPrice(long lPrice) {
		this.lPrice = lPrice;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass())
			return false;
		SendOnTVBarrageReq t = (SendOnTVBarrageReq) o;
		return (
		JceUtil.equals(this.tUserId, t.tUserId)
				&& JceUtil.equals(this.lTid, t.lTid)
				&& JceUtil.equals(this.lSid, t.lSid)
				&& JceUtil.equals(this.lPid, t.lPid)
				&& JceUtil.equals(this.lOnTVId, t.lOnTVId)
				&& JceUtil.equals(this.tBarrage, t.tBarrage)
				&& JceUtil.equals(this.lPrice, t.lPrice));
	}

	/**
	 * Always returns 0, so every instance hashes alike. Each call throws and catches its own
	 * exception and prints its stack trace.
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

	/**
	 * Returns whatever super.clone gives. If that call throws, the assert fires only when
	 * assertions are enabled; otherwise null is returned.
	 */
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
	 * Object fields are written only when non-null, so tags 0 and 5 may be missing. The longs at
	 * tags 1 to 4 and 6 are always written, zeros included.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.tUserId != null) {
			_os.write(this.tUserId, 0);
		}
		_os.write(this.lTid, 1);
		_os.write(this.lSid, 2);
		_os.write(this.lPid, 3);
		_os.write(this.lOnTVId, 4);
		if (this.tBarrage != null) {
			_os.write(this.tBarrage, 5);
		}
		_os.write(this.lPrice, 6);
	}
	
	
	static UserId cache_tUserId;
	
	static OnTVBarrage cache_tBarrage;
	public void readFrom(JceInputStream _is) { 
		// The template is created once and shared by all instances. _is.read uses it to know which
		// struct type to decode at tag 0.
		if(cache_tUserId == null) {
			cache_tUserId = new UserId();
		}
		this.setTUserId((UserId) _is.read(cache_tUserId, 0, false));
		// Each primitive read passes the field's current value as the fallback. A stream without
		// tag 1 therefore leaves lTid as it was.
		this.setLTid(_is.read(this.lTid, 1, false));
		this.setLSid(_is.read(this.lSid, 2, false));
		this.setLPid(_is.read(this.lPid, 3, false));
		this.setLOnTVId(_is.read(this.lOnTVId, 4, false));
		if(cache_tBarrage == null) {
			cache_tBarrage = new OnTVBarrage();
		}
		this.setTBarrage((OnTVBarrage) _is.read(cache_tBarrage, 5, false));
		this.setLPrice(_is.read(this.lPrice, 6, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tUserId, "tUserId");
		_ds.display(this.lTid, "lTid");
		_ds.display(this.lSid, "lSid");
		_ds.display(this.lPid, "lPid");
		_ds.display(this.lOnTVId, "lOnTVId");
		_ds.display(this.tBarrage, "tBarrage");
		_ds.display(this.lPrice, "lPrice");
	}
}
