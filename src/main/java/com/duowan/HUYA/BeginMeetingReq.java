/*
 * Request message carrying a UserId and a MeetingStat, encoded as JCE tags 0 and 1 and also
 * passable across Android Parcels by wrapping that same JCE encoding in a single byte array.
 * writeTo and readFrom define the wire layout, and writeToParcel and CREATOR reuse them, so both
 * paths produce and consume identical bytes. The static caches are shared by all instances and act
 * as type templates when decoding.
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

public class BeginMeetingReq extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Created lazily in readFrom and then reused by every decode on any instance; they are passed
	 * to read as the template argument for the struct at each tag.
	 */
	static UserId tIdCache;
	static MeetingStat tStatCache;

	public UserId tId = null;

	public MeetingStat tStat = null;

	public BeginMeetingReq() {
		setTId(tId);
		setTStat(tStat);
	}

	public void setTId(UserId obj_) {
		tId = obj_;
	}

	public void setTStat(MeetingStat obj_) {
		tStat = obj_;
	}

	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		BeginMeetingReq other = (BeginMeetingReq) obj;
		if (!JceUtil.equals(tId, other.tId)) return false;
		if (!JceUtil.equals(tStat, other.tStat)) return false;
		return true;
	}

	public int hashCode() {
		int[] hashCodes = new int[2];
		hashCodes[0] = JceUtil.hashCode(tId);
		hashCodes[1] = JceUtil.hashCode(tStat);
		return Arrays.hashCode(hashCodes);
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
		// Null fields are left out of the stream rather than written. readFrom marks both tags
		// optional, so either one may be missing.
		if (this.tId != null) {
			_os.write(tId, 0);
		}
		if (this.tStat != null) {
			_os.write(tStat, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (BeginMeetingReq.tIdCache == null) {
			BeginMeetingReq.tIdCache = new UserId();
		}
		this.setTId((UserId) _is.read(BeginMeetingReq.tIdCache, 0, false));
		if (BeginMeetingReq.tStatCache == null) {
			BeginMeetingReq.tStatCache = new MeetingStat();
		}
		this.setTStat((MeetingStat) _is.read(BeginMeetingReq.tStatCache, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(tStat, "tStat");
	}

	public static final Parcelable.Creator<BeginMeetingReq> CREATOR = new Parcelable.Creator<BeginMeetingReq>() {
		@Override
		public BeginMeetingReq createFromParcel(Parcel parcel) {
			return readFromParcel(parcel);
		}

		@Override
		public BeginMeetingReq[] newArray(int size) {
			return createArray(size);
		}

		protected BeginMeetingReq readFromParcel(Parcel parcel) {
			// Reads exactly one byte array, matching the single writeByteArray in writeToParcel;
			// the two must stay in step.
			byte[] buf = parcel.createByteArray();
			com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
			is.warp(buf);
			BeginMeetingReq _proto = new BeginMeetingReq();
			_proto.readFrom(is);
			return _proto;
		}

		protected BeginMeetingReq[] createArray(int size) {
			return new BeginMeetingReq[size];
		}
	};

	@Override
	public void writeToParcel(Parcel parcel, int flass) {
		com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
		writeTo(_os);
		byte[] buf = _os.toByteArray();
		parcel.writeByteArray(buf);
	}

	@Override
	public int describeContents() {
		// Zero, because the Parcel holds only a byte array and no file descriptors.
		return 0;
	}
}
