/*
 * Carries a four-field request (a UserId, two longs and a string) and serialises it as JCE tags 0
 * to 3. writeTo and readFrom use matching tags in the same order. On write, the UserId and the
 * string are skipped when null. The nested UserId is decoded through a shared static template that
 * is made on the first read.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SendRedPacketReq extends JceStruct implements Cloneable {
	public UserId tUserId = null;
	public long lPid = 0L;
	public long lItemCount = 0L;
	public String sPayId = "";

	public SendRedPacketReq() {
		setTUserId(this.tUserId);
		setLPid(this.lPid);
		setLItemCount(this.lItemCount);
		setSPayId(this.sPayId);
	}

	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}

	public void setLPid(long lPid) {
		this.lPid = lPid;
	}

	public void setLItemCount(long lItemCount) {
		this.lItemCount = lItemCount;
	}

	public void setSPayId(String sPayId) {
		this.sPayId = sPayId;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass())
			return false;
		SendRedPacketReq t = (SendRedPacketReq) o;
		return (
		JceUtil.equals(this.tUserId, t.tUserId)
				&& JceUtil.equals(this.lPid, t.lPid)
				&& JceUtil.equals(this.lItemCount, t.lItemCount)
				&& JceUtil.equals(this.sPayId, t.sPayId));
	}

	/**
	 * Returns a constant 0 for all instances and prints a stack trace on each call, so only equals
	 * tells instances apart.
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
	 * If tUserId and sPayId are both null, only tags 1 and 2 are written. readFrom then reads tags
	 * 0 and 3 as optional without raising an error.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.tUserId != null) {
			_os.write(this.tUserId, 0);
		}
		_os.write(this.lPid, 1);
		_os.write(this.lItemCount, 2);
		if (this.sPayId != null) {
			_os.write(this.sPayId, 3);
		}
	}
	
	
	static UserId cache_tUserId;
	public void readFrom(JceInputStream _is) { 
		if(cache_tUserId == null) {
			cache_tUserId = new UserId();
		}
		this.setTUserId((UserId) _is.read(cache_tUserId, 0, false));
		this.setLPid(_is.read(this.lPid, 1, false));
		this.setLItemCount(_is.read(this.lItemCount, 2, false));
		// sPayId is replaced by whatever readString yields for tag 3; the empty-string initialiser
		// is not kept as a fallback.
		this.setSPayId(_is.readString(3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tUserId, "tUserId");
		_ds.display(this.lPid, "lPid");
		_ds.display(this.lItemCount, "lItemCount");
		_ds.display(this.sPayId, "sPayId");
	}
}
