/*
 * Asks for a ranking list, sending the requesting UserId as Jce tag 0 and a rank type as tag 1.
 * The class supports Jce encoding, decoding and display only; it is not Parcelable.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRankListReq extends JceStruct implements Cloneable {

	/**
	 * Created once in readFrom and shared by all instances, as the decode template for tag 0.
	 */
	static UserId defaultTId;

	public UserId tId = null;
	public void setTId(UserId tId) {
		this.tId = tId;
	}
	public int iRankType = 0;
	public void setIRankType(int iRankType) {
		this.iRankType = iRankType;
	}
	public GetRankListReq() {
		setTId(this.tId);
		setIRankType(this.iRankType);
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		GetRankListReq that = (GetRankListReq) o;
		return JceUtil.equals(tId, that.tId) && JceUtil.equals(iRankType, that.iRankType);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}
	public void writeTo(JceOutputStream _os) {
		if (null != this.tId) {
			_os.write(tId, 0);
		}
		// iRankType is always written, even when it is 0, while tId at tag 0 is written only when
		// non-null.
		_os.write(iRankType, 1);
	}
	public void readFrom(JceInputStream _is) {
		if (null == defaultTId) {
			defaultTId = new UserId();
		}
		setTId((UserId)_is.read(defaultTId, 0, false));
		// The current iRankType is passed as the default value for optional tag 1.
		setIRankType(_is.read(iRankType, 1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(iRankType, "iRankType");
	}

}
