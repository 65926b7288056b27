/*
 * Holds ten JCE-tagged fields (tags 0 to 9) mixing longs, ints and strings. It can be encoded,
 * decoded, compared, hashed, cloned and printed. Unlike the Parcelable structs, it has no CREATOR
 * or writeToParcel, so it moves only as JCE bytes, usually nested inside another struct's
 * encoding. writeTo and readFrom must keep the same tag for each field, and equals and hashCode
 * cover the same ten fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FaceDirectorProgramInfo extends JceStruct implements Cloneable {

	/**
	 * Field initializers have already run, so each setter re-stores its default: zeros for the
	 * numbers and empty strings for sNick, sAvatarUrl and sLiveCoverUrl.
	 */
	public FaceDirectorProgramInfo() {

		setLUid(this.lUid);

		setIStatus(this.iStatus);

		setLBeginTiem(this.lBeginTiem);

		setLEndTiem(this.lEndTiem);

		setSNick(this.sNick);

		setSAvatarUrl(this.sAvatarUrl);

		setIRoomId(this.iRoomId);

		setSLiveCoverUrl(this.sLiveCoverUrl);

		setILiveStatus(this.iLiveStatus);

		setIAudienceCount(this.iAudienceCount);

	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public void setIStatus(int iStatus) {
		this.iStatus = iStatus;
	}

	public void setLBeginTiem(long lBeginTiem) {
		this.lBeginTiem = lBeginTiem;
	}

	public void setLEndTiem(long lEndTiem) {
		this.lEndTiem = lEndTiem;
	}

	public void setSNick(String sNick) {
		this.sNick = sNick;
	}

	public void setSAvatarUrl(String sAvatarUrl) {
		this.sAvatarUrl = sAvatarUrl;
	}

	public void setIRoomId(int iRoomId) {
		this.iRoomId = iRoomId;
	}

	public void setSLiveCoverUrl(String sLiveCoverUrl) {
		this.sLiveCoverUrl = sLiveCoverUrl;
	}

	public void setILiveStatus(int iLiveStatus) {
		this.iLiveStatus = iLiveStatus;
	}

	public void setIAudienceCount(int iAudienceCount) {
		this.iAudienceCount = iAudienceCount;
	}

	/**
	 * Exact class match is required, and all ten fields must match through JceUtil.equals, the
	 * same set that hashCode combines.
	 */
	public boolean equals(Object o) {
		if (this == o) return true;
		if (null == o || getClass() != o.getClass()) return false;
		FaceDirectorProgramInfo t = (FaceDirectorProgramInfo) o;
		return
				JceUtil.equals(this.lUid, t.lUid) &&
						JceUtil.equals(this.iStatus, t.iStatus) &&
						JceUtil.equals(this.lBeginTiem, t.lBeginTiem) &&
						JceUtil.equals(this.lEndTiem, t.lEndTiem) &&
						JceUtil.equals(this.sNick, t.sNick) &&
						JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl) &&
						JceUtil.equals(this.iRoomId, t.iRoomId) &&
						JceUtil.equals(this.sLiveCoverUrl, t.sLiveCoverUrl) &&
						JceUtil.equals(this.iLiveStatus, t.iLiveStatus) &&
						JceUtil.equals(this.iAudienceCount, t.iAudienceCount);
	}

	/**
	 * Ten slot hashes in tag order are folded by Arrays.hashCode as 31*running+slot from a start
	 * of 1. So changing only iAudienceCount shifts the result by exactly the change in its slot
	 * hash.
	 */
	public int hashCode() {
		int[] arrayOfInt = new int[10];
		arrayOfInt[0] = JceUtil.hashCode(this.lUid);
		arrayOfInt[1] = JceUtil.hashCode(this.iStatus);
		arrayOfInt[2] = JceUtil.hashCode(this.lBeginTiem);
		arrayOfInt[3] = JceUtil.hashCode(this.lEndTiem);
		arrayOfInt[4] = JceUtil.hashCode(this.sNick);
		arrayOfInt[5] = JceUtil.hashCode(this.sAvatarUrl);
		arrayOfInt[6] = JceUtil.hashCode(this.iRoomId);
		arrayOfInt[7] = JceUtil.hashCode(this.sLiveCoverUrl);
		arrayOfInt[8] = JceUtil.hashCode(this.iLiveStatus);
		arrayOfInt[9] = JceUtil.hashCode(this.iAudienceCount);
		return java.util.Arrays.hashCode(arrayOfInt);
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
	 * Numeric fields are always written. The three string fields are written only when non-null,
	 * so a null leaves tag 4, 5 or 7 absent. The long fields lBeginTiem and lEndTiem use tags 2
	 * and 3.
	 */
	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(this.lUid, 0);
		jceOutputStream.write(this.iStatus, 1);
		jceOutputStream.write(this.lBeginTiem, 2);
		jceOutputStream.write(this.lEndTiem, 3);
		if (null != this.sNick) {
			jceOutputStream.write(this.sNick, 4);
		}
		if (null != this.sAvatarUrl) {
			jceOutputStream.write(this.sAvatarUrl, 5);
		}
		jceOutputStream.write(this.iRoomId, 6);
		if (null != this.sLiveCoverUrl) {
			jceOutputStream.write(this.sLiveCoverUrl, 7);
		}
		jceOutputStream.write(this.iLiveStatus, 8);
		jceOutputStream.write(this.iAudienceCount, 9);
	}

	/**
	 * Each numeric read passes the field's current value as the fallback for a missing tag. Every
	 * tag is optional, so older or shorter streams still decode.
	 */
	public void readFrom(JceInputStream jceInputStream) {
		this.setLUid(jceInputStream.read(this.lUid, 0, false));
		this.setIStatus(jceInputStream.read(this.iStatus, 1, false));
		this.setLBeginTiem(jceInputStream.read(this.lBeginTiem, 2, false));
		this.setLEndTiem(jceInputStream.read(this.lEndTiem, 3, false));
		this.setSNick(jceInputStream.readString(4, false));
		this.setSAvatarUrl(jceInputStream.readString(5, false));
		this.setIRoomId(jceInputStream.read(this.iRoomId, 6, false));
		this.setSLiveCoverUrl(jceInputStream.readString(7, false));
		this.setILiveStatus(jceInputStream.read(this.iLiveStatus, 8, false));
		this.setIAudienceCount(jceInputStream.read(this.iAudienceCount, 9, false));
	}

	/**
	 * Prints each field with its name at the given level, in tag order.
	 */
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.lUid, "lUid");
		_ds.display(this.iStatus, "iStatus");
		_ds.display(this.lBeginTiem, "lBeginTiem");
		_ds.display(this.lEndTiem, "lEndTiem");
		_ds.display(this.sNick, "sNick");
		_ds.display(this.sAvatarUrl, "sAvatarUrl");
		_ds.display(this.iRoomId, "iRoomId");
		_ds.display(this.sLiveCoverUrl, "sLiveCoverUrl");
		_ds.display(this.iLiveStatus, "iLiveStatus");
		_ds.display(this.iAudienceCount, "iAudienceCount");
	}

	/**
	 * Every field starts at zero or an empty string, so a fresh instance encodes all ten tags.
	 */
	public long lUid = 0L;
	public int iStatus = 0;
	public long lBeginTiem = 0L;
	public long lEndTiem = 0L;
	public String sNick = "";
	public String sAvatarUrl = "";
	public int iRoomId = 0;
	public String sLiveCoverUrl = "";
	public int iLiveStatus = 0;
	public int iAudienceCount = 0;
}
