/*
 * Carries a request made of a UserId, lPid and iGameId, encoded as Jce tags 0, 1 and 2. The same
 * encoding also serves Android parcelling. writeToParcel wraps the Jce bytes in one byte array,
 * and CREATOR reads that array back and runs readFrom on a new instance, so the parcel form and
 * the Jce form cannot drift apart.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRevenueHourRankReq extends JceStruct implements Parcelable,
		Cloneable {
	public UserId tId = null;

	public long lPid = 0;

	public int iGameId = 0;

	public GetRevenueHourRankReq() {
		setTId(this.tId);
		setLPid(this.lPid);
		setIGameId(this.iGameId);
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public void setLPid(long lPid) {
		this.lPid = lPid;
	}

	public void setIGameId(int iGameId) {
		this.iGameId = iGameId;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetRevenueHourRankReq t = (GetRevenueHourRankReq) o;
		return (JceUtil.equals(this.tId, t.tId)
				&& JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(
					this.iGameId, t.iGameId));

	}

	public int hashCode() {
		// Folds the three field hashes with Arrays.hashCode, so equal requests hash alike. For
		// hashes a, b and c the result is ((31 + a) * 31 + b) * 31 + c.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(tId),
				JceUtil.hashCode(lPid), JceUtil.hashCode(iGameId) });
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
		// A null tId writes nothing for tag 0, while the two numbers are always written, even when
		// they are zero.
		if (null != this.tId) {
			_os.write(this.tId, 0);
		}

		_os.write(this.lPid, 1);

		_os.write(this.iGameId, 2);
	}

	/**
	 * A single shared UserId template, built on the first readFrom, is handed to the reader as the
	 * struct to decode tag 0 into.
	 */
	static UserId __cache_tId;

	public void readFrom(JceInputStream _is) {
		if (null == __cache_tId) {
			__cache_tId = new UserId();
		}
		setTId((UserId) _is.read(__cache_tId, 0, false));

		setLPid(_is.read(this.lPid, 1, false));

		setIGameId(_is.read(this.iGameId, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.lPid, "lPid");
		_ds.display(this.iGameId, "iGameId");
	}

	/*
	 * Implement the Parcelable interface
	 */

	public static final Parcelable.Creator<GetRevenueHourRankReq> CREATOR = new Parcelable.Creator() {
		@Override
		public GetRevenueHourRankReq createFromParcel(Parcel _is) {
			// The parcel holds a single byte array, the one writeToParcel put there, so this read
			// must mirror that write.
			byte[] vTmp = _is.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.warp(vTmp);
			GetRevenueHourRankReq _r = new GetRevenueHourRankReq();
			_r.readFrom(_jis);
			return _r;
		}

		public GetRevenueHourRankReq[] newReqArray(int _n) {
			return new GetRevenueHourRankReq[_n];
		}

		@Override
		public GetRevenueHourRankReq[] newArray(int size) {
			return newReqArray(size);
		}
	};

	/**
	 * Returns zero because the parcel holds only a byte array and no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel _os, int flags) {
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		_os.writeByteArray(_jos.toByteArray());
	}
}
