/*
 * Carries a request made of a UserId, lTime, iType, mid, a bGetHotMatch flag and lPid, and
 * converts it to and from Jce tags 0 to 5. writeTo and readFrom give each field the same tag and
 * visit the fields in the same order. Only tId can be absent from the stream, which happens when
 * it is null.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRoomSeasonListReq extends JceStruct implements Cloneable {
	public UserId tId = null;

	public long lTime = 0;

	
	public int iType = 0;

	
	public int mid = 0;

	
	public boolean bGetHotMatch = false;

	public long lPid = 0;

	public GetRoomSeasonListReq() {
		setTId(this.tId);
		setLTime(this.lTime);
		setIType(this.iType);
		setMid(this.mid);
		setBGetHotMatch(this.bGetHotMatch);
		setLPid(this.lPid);
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public void setLTime(long lTime) {
		this.lTime = lTime;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public void setMid(int mid) {
		this.mid = mid;
	}

	public void setBGetHotMatch(boolean bGetHotMatch) {
		this.bGetHotMatch = bGetHotMatch;
	}

	public void setLPid(long lPid) {
		this.lPid = lPid;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetRoomSeasonListReq t = (GetRoomSeasonListReq) o;
		// Two requests are equal only when all six fields match and both are of exactly this
		// class.
		return (JceUtil.equals(this.tId, t.tId)
				&& JceUtil.equals(this.lTime, t.lTime)
				&& JceUtil.equals(this.iType, t.iType)
				&& JceUtil.equals(this.mid, t.mid)
				&& JceUtil.equals(this.bGetHotMatch, t.bGetHotMatch) && JceUtil
					.equals(this.lPid, t.lPid));

	}

	public int hashCode() {
		// Hashes the same six fields that equals compares, so equal requests give equal hashes.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(tId),
				JceUtil.hashCode(lTime), JceUtil.hashCode(iType),
				JceUtil.hashCode(mid), JceUtil.hashCode(bGetHotMatch),
				JceUtil.hashCode(lPid) });
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // should not happen
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}

		_os.write(this.lTime, 1);

		_os.write(this.iType, 2);

		_os.write(this.mid, 3);

		// The boolean goes out under tag 4 like the numbers, and it is always written, whether
		// true or false.
		_os.write(this.bGetHotMatch, 4);

		_os.write(this.lPid, 5);
	}

	static UserId __cache_tId;

	/**
	 * The shared UserId template is created on the first call and then reused by every instance.
	 */
	public void readFrom(JceInputStream _is) {
		if (null == __cache_tId) {
			__cache_tId = new UserId();
		}
		setTId((UserId) _is.read(__cache_tId, 0, false));

		setLTime(_is.read(this.lTime, 1, false));

		setIType(_is.read(this.iType, 2, false));

		setMid(_is.read(this.mid, 3, false));

		// A missing tag 4 keeps bGetHotMatch at its current value, which is false on a new
		// instance.
		setBGetHotMatch(_is.read(this.bGetHotMatch, 4, false));

		setLPid(_is.read(this.lPid, 5, false));
	}

	/**
	 * Writes all six fields with their names into the builder at the given indent level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.lTime, "lTime");
		_ds.display(this.iType, "iType");
		_ds.display(this.mid, "mid");
		_ds.display(this.bGetHotMatch, "bGetHotMatch");
		_ds.display(this.lPid, "lPid");
	}

}
