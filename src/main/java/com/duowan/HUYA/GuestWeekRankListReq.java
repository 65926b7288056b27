/*
 * Request struct with a UserId, a pid and an int type, encoded as JCE tags 0 to 2. Unlike the
 * Parcelable structs here, it supports only stream encoding, equality, cloning and display.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GuestWeekRankListReq extends JceStruct implements Cloneable{

	/**
	 * Leaves tUserId null and both numbers at 0 by passing each declared default through its
	 * setter.
	 */
	public GuestWeekRankListReq() {
		setTUserId(this.tUserId);
		setLPid(this.lPid);
		setEType(this.eType);
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (null == obj || getClass() != obj.getClass()) {
			return false;
		}

		GuestWeekRankListReq other = (GuestWeekRankListReq) obj;
		return (JceUtil.equals(this.tUserId, other.tUserId))
				&& (JceUtil.equals(this.lPid, other.lPid))
				&& (JceUtil.equals(this.eType, other.eType));

	}

	public int hashCode() {
		int[] hashCodes = new int[3];
		hashCodes[0] = JceUtil.hashCode(this.tUserId);
		hashCodes[1] = JceUtil.hashCode(this.lPid);
		hashCodes[2] = JceUtil.hashCode(this.eType);

		return Arrays.hashCode(hashCodes);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	public UserId tUserId = null;

	public void setTUserId(UserId tUserId) {
		this.tUserId = tUserId;
	}

	public long lPid = 0L;

	public void setLPid(long lPid) {
		this.lPid = lPid;
	}

	public int eType = 0;

	public void setEType(int eType) {
		this.eType = eType;
	}

	/**
	 * A null tUserId skips tag 0 entirely, while lPid and eType are always written.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.tUserId) {
			_os.write(this.tUserId, 0);
		}
		_os.write(this.lPid, 1);
		_os.write(this.eType, 2);
	}

	// Prototype instance that tells the stream which struct type to decode.
	static UserId cacheUserId;

	public void readFrom(JceInputStream _is) {
		// Made once on the first decode and shared by every instance after that.
		if (null == cacheUserId) {
			cacheUserId = new UserId();
		}
		// Tags are read in the same 0, 1, 2 order as writeTo; the fallback for lPid and eType is
		// their current value.
		this.setTUserId((UserId) _is.read(cacheUserId, 0, false));
		this.setLPid( _is.read(this.lPid, 1, false));
		this.setEType( _is.read(this.eType, 2, false));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _disp = new JceDisplayer(_os, _level);
		_disp.display(this.tUserId, "tUserId");
		_disp.display(this.lPid, "lPid");
		_disp.display(this.eType, "eType");
	}
	
}
