/*
 * Holds eleven flat fields: three ints, four longs, three strings and one more int at the end,
 * encoded under JCE tags 0 to 10 in declaration order. writeTo and readFrom must keep the same tag
 * for each field, or values will land in the wrong field after a round trip. The Parcel path
 * reuses that encoding: writeToParcel emits one byte array, and CREATOR wraps it and calls
 * readFrom. equals and hashCode each walk all eleven fields, so adding a field means updating
 * both, plus writeTo, readFrom and display.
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

public class PugcVipInfo extends JceStruct implements Parcelable, Cloneable {

	public static final Parcelable.Creator<PugcVipInfo> CREATOR = new Parcelable.Creator() {
		@Override
		public Object createFromParcel(Parcel in) {
			return createFromParcelImpl(in);
		}

		@Override
		public Object[] newArray(int size) {
			return newArrayImpl(size);
		}

		public PugcVipInfo[] newArrayImpl(int size) {
			return new PugcVipInfo[size];
		}

		public PugcVipInfo createFromParcelImpl(Parcel in) {
			byte[] buffer = in.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(buffer);
			PugcVipInfo _req = new PugcVipInfo();
			_req.readFrom(inputStream);
			return _req;
		}
	};

	/**
	 * Each setter just re-stores the field's initialized default, such as 0 or an empty string.
	 */
	public PugcVipInfo() {
		setId(this.id);
		setIStartTime(this.iStartTime);
		setIRoomId(this.iRoomId);
		setLYYId(this.lYYId);
		setLUid(this.lUid);
		setLTopSid(this.lTopSid);
		setLSubSid(this.lSubSid);
		setSAvatarUrl(this.sAvatarUrl);
		setSNick(this.sNick);
		setSGameName(this.sGameName);
		setIRelation(this.iRelation);
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIStartTime(int iStartTime) {
		this.iStartTime = iStartTime;
	}

	public void setIRoomId(int iRoomId) {
		this.iRoomId = iRoomId;
	}

	public void setLYYId(long lYYId) {
		this.lYYId = lYYId;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public void setLTopSid(long lTopSid) {
		this.lTopSid = lTopSid;
	}

	public void setLSubSid(long lSubSid) {
		this.lSubSid = lSubSid;
	}

	public void setSAvatarUrl(String sAvatarUrl) {
		this.sAvatarUrl = sAvatarUrl;
	}

	public void setSNick(String sNick) {
		this.sNick = sNick;
	}

	public void setSGameName(String sGameName) {
		this.sGameName = sGameName;
	}

	public void setIRelation(int iRelation) {
		this.iRelation = iRelation;
	}

	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}

		if (null == _o || this.getClass() != _o.getClass()) {
			return false;
		}

		PugcVipInfo _t = (PugcVipInfo) _o;
		// Any single differing field, checked in declaration order, makes the result false.
		return (!JceUtil.equals(this.id, _t.id))
				|| (!JceUtil.equals(this.iStartTime, _t.iStartTime))
				|| (!JceUtil.equals(this.iRoomId, _t.iRoomId))
				|| (!JceUtil.equals(this.lYYId, _t.lYYId))
				|| (!JceUtil.equals(this.lUid, _t.lUid))
				|| (!JceUtil.equals(this.lTopSid, _t.lTopSid))
				|| (!JceUtil.equals(this.lSubSid, _t.lSubSid))
				|| (!JceUtil.equals(this.sAvatarUrl, _t.sAvatarUrl))
				|| (!JceUtil.equals(this.sNick, _t.sNick))
				|| (!JceUtil.equals(this.sGameName, _t.sGameName))
				|| (!JceUtil.equals(this.iRelation, _t.iRelation)) ? false
				: true;
	}

	public int hashCode() {
		// Each field's JceUtil hash is gathered into an array and combined by Arrays.hashCode, so
		// the position of a field affects the result.
		int[] _array = new int[] { JceUtil.hashCode(this.id),
				JceUtil.hashCode(this.iStartTime),
				JceUtil.hashCode(this.iRoomId), JceUtil.hashCode(this.lYYId),
				JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lTopSid),
				JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.sAvatarUrl),
				JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sGameName),
				JceUtil.hashCode(this.iRelation) };

		return Arrays.hashCode(_array);
	}

	public Object clone() {
		Object _o = null;
		try {
			_o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return _o;
	}

	public void writeTo(JceOutputStream _os) {
		// Primitive fields are always written, even when zero, so they all appear in the encoded
		// output.
		_os.write(this.id, 0);
		_os.write(this.iStartTime, 1);
		_os.write(this.iRoomId, 2);
		_os.write(this.lYYId, 3);
		_os.write(this.lUid, 4);
		_os.write(this.lTopSid, 5);
		_os.write(this.lSubSid, 6);

		// Each string is skipped when null, so a null field appears in the output as a missing
		// tag.
		if (null != this.sAvatarUrl)
			_os.write(this.sAvatarUrl, 7);

		if (null != this.sNick)
			_os.write(this.sNick, 8);

		if (null != this.sGameName)
			_os.write(this.sGameName, 9);

		_os.write(this.iRelation, 10);
	}

	public void readFrom(JceInputStream _is) {
		// Each primitive read passes the field's current value as its fallback, so a missing tag
		// leaves that field unchanged.
		setId(_is.read(this.id, 0, false));
		setIStartTime(_is.read(this.iStartTime, 1, false));
		setIRoomId(_is.read(this.iRoomId, 2, false));
		setLYYId(_is.read(this.lYYId, 3, false));
		setLUid(_is.read(this.lUid, 4, false));
		setLTopSid(_is.read(this.lTopSid, 5, false));
		setLSubSid(_is.read(this.lSubSid, 6, false));
		// The string fields take the readString result directly, with no fallback value, unlike
		// the numeric fields.
		setSAvatarUrl(_is.readString(7, false));
		setSNick(_is.readString(8, false));
		setSGameName(_is.readString(9, false));
		setIRelation(_is.read(this.iRelation, 10, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.id, "id");
		_ds.display(this.iStartTime, "iStartTime");
		_ds.display(this.iRoomId, "iRoomId");
		_ds.display(this.lYYId, "lYYId");
		_ds.display(this.lUid, "lUid");
		_ds.display(this.lTopSid, "lTopSid");
		_ds.display(this.lSubSid, "lSubSid");
		_ds.display(this.sAvatarUrl, "sAvatarUrl");
		_ds.display(this.sNick, "sNick");
		_ds.display(this.sGameName, "sGameName");
		_ds.display(this.iRelation, "iRelation");
	}

	public int id = 0;
	public int iStartTime = 0;
	public int iRoomId = 0;
	public long lYYId = 0;
	public long lUid = 0;
	public long lTopSid = 0;
	public long lSubSid = 0;
	public String sAvatarUrl = "";
	public String sNick = "";
	public String sGameName = "";
	public int iRelation = 0;

	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes through writeTo into a fresh JceOutputStream and stores the resulting bytes in the
	 * parcel as one array.
	 */
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream outputStream = new JceOutputStream();
		writeTo(outputStream);
		byte[] buffer = outputStream.toByteArray();
		parcel.writeByteArray(buffer);
	}
}
