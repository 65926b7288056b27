/*
 * Response message holding a text message and a session number, encoded as JCE tags 0 (string) and
 * 1 (long). It travels over Android Parcels as that same JCE encoding wrapped in one byte array.
 * writeTo and readFrom fix the wire layout, and writeToParcel and CREATOR delegate to them, so a
 * parceled copy decodes to equal fields.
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

public class BeginMeetingRsp extends JceStruct implements Parcelable, Cloneable {

	/**
	 * 返回信息
	 */
	public String sMessage = "";

	/**
	 * 会议号
	 */
	public long lSessionId = 0L;

	/**
	 * Reassigns each field its own initialised default, so a new instance holds an empty message
	 * and session 0.
	 */
	public BeginMeetingRsp() {
		setSMessage(sMessage);
		setLSessionId(lSessionId);
	}

	public void setSMessage(String obj_) {
		sMessage = obj_;
	}

	public void setLSessionId(long obj_) {
		lSessionId = obj_;
	}

	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		BeginMeetingRsp other = (BeginMeetingRsp) obj;
		if (!JceUtil.equals(sMessage, other.sMessage)) return false;
		if (!JceUtil.equals(lSessionId, other.lSessionId)) return false;
		return true;
	}

	public int hashCode() {
		int[] hashCodes = new int[2];
		hashCodes[0] = JceUtil.hashCode(sMessage);
		hashCodes[1] = JceUtil.hashCode(lSessionId);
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
		// A null message is left out of the stream. lSessionId is always written because a long
		// cannot be null. An omitted tag 0 is decoded through readString with the optional flag.
		if (null != this.sMessage) {
			_os.write(sMessage, 0);
		}
		_os.write(lSessionId, 1);
	}

	public void readFrom(JceInputStream _is) {
		this.setSMessage(_is.readString(0, false));
		// The current lSessionId is passed along with the tag, and the tag is optional, so a
		// stream lacking tag 1 does not fail the read.
		this.setLSessionId(_is.read(lSessionId, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sMessage, "sMessage");
		_ds.display(lSessionId, "lSessionId");
	}

	public static final Parcelable.Creator<BeginMeetingRsp> CREATOR = new Parcelable.Creator<BeginMeetingRsp>() {
		@Override
		public BeginMeetingRsp createFromParcel(Parcel parcel) {
			return readFromParcel(parcel);
		}

		@Override
		public BeginMeetingRsp[] newArray(int size) {
			return createArray(size);
		}

		protected BeginMeetingRsp readFromParcel(Parcel parcel) {
			byte[] buf = parcel.createByteArray();
			com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
			is.warp(buf);
			BeginMeetingRsp _proto = new BeginMeetingRsp();
			_proto.readFrom(is);
			return _proto;
		}

		protected BeginMeetingRsp[] createArray(int size) {
			return new BeginMeetingRsp[size];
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
		return 0;
	}
}
