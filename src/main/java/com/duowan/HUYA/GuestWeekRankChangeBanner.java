/*
 * Holds a pid, a uid, a rank, two strings, two int levels and a nested NobleLevelInfo struct, and
 * converts them to and from JCE tags 0 to 7. writeTo and readFrom must use the same tag for each
 * field, and the Parcelable side wraps that same encoding as one byte array. The nested struct is
 * decoded through a static prototype that every instance shares.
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

public class GuestWeekRankChangeBanner extends JceStruct implements Parcelable, Cloneable{

	public static final Parcelable.Creator<GuestWeekRankChangeBanner> CREATOR = new Parcelable.Creator<GuestWeekRankChangeBanner>() {
		// Reads the byte array that writeToParcel put in the Parcel and decodes it into a fresh
		// instance through readFrom.
		public GuestWeekRankChangeBanner createFromParcel(Parcel _os) {
			byte[] buf = _os.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(buf);
			GuestWeekRankChangeBanner _o = new GuestWeekRankChangeBanner();
			_o.readFrom(_is);
			return _o;
		}

		public GuestWeekRankChangeBanner[] newArray(int i) {
			return new GuestWeekRankChangeBanner[i];
		}
	};

	/**
	 * Runs each setter with the field's declared default, leaving numbers at 0, strings empty and
	 * tNobleLevel null.
	 */
	public GuestWeekRankChangeBanner() {
		setLPid(this.lPid);
		setLUid(this.lUid);
		setIRank(this.iRank);
		setSNickName(this.sNickName);
		setSLogoURL(this.sLogoURL);
		setINobleLevel(this.iNobleLevel);
		setIEnterTopN(this.iEnterTopN);
		setTNobleLevel(this.tNobleLevel);
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (null == obj || getClass() != obj.getClass()) {
			return false;
		}

		GuestWeekRankChangeBanner other = (GuestWeekRankChangeBanner) obj;
		return (JceUtil.equals(this.lPid, other.lPid))
				&& (JceUtil.equals(this.lUid, other.lUid))
				&& (JceUtil.equals(this.iRank, other.iRank))
				&& (JceUtil.equals(this.sNickName, other.sNickName))
				&& (JceUtil.equals(this.sLogoURL, other.sLogoURL))
				&& (JceUtil.equals(this.iNobleLevel, other.iNobleLevel))
				&& (JceUtil.equals(this.iEnterTopN, other.iEnterTopN))
				&& (JceUtil.equals(this.tNobleLevel, other.tNobleLevel));

	}

	public int hashCode() {
		int[] hashCodes = new int[8];
		hashCodes[0] = JceUtil.hashCode(this.lPid);
		hashCodes[1] = JceUtil.hashCode(this.lUid);
		hashCodes[2] = JceUtil.hashCode(this.iRank);
		hashCodes[3] = JceUtil.hashCode(this.sNickName);
		hashCodes[4] = JceUtil.hashCode(this.sLogoURL);
		hashCodes[5] = JceUtil.hashCode(this.iNobleLevel);
		hashCodes[6] = JceUtil.hashCode(this.iEnterTopN);
		hashCodes[7] = JceUtil.hashCode(this.tNobleLevel);

		return Arrays.hashCode(hashCodes);
	}

	/**
	 * Shallow copy: the clone points at the same NobleLevelInfo object as the original, so an edit
	 * to it shows through both.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	public long lPid = 0L;

	public void setLPid(long lPid) {
		this.lPid = lPid;
	}

	public long lUid = 0L;

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public int iRank = 0;

	public void setIRank(int iRank) {
		this.iRank = iRank;
	}

	public String sNickName = "";

	public void setSNickName(String sNickName) {
		this.sNickName = sNickName;
	}

	public String sLogoURL = "";

	public void setSLogoURL(String sLogoURL) {
		this.sLogoURL = sLogoURL;
	}

	public int iNobleLevel = 0;

	public void setINobleLevel(int iNobleLevel) {
		this.iNobleLevel = iNobleLevel;
	}

	public int iEnterTopN = 0;

	public void setIEnterTopN(int iEnterTopN) {
		this.iEnterTopN = iEnterTopN;
	}

	public NobleLevelInfo tNobleLevel = null;

	public void setTNobleLevel(NobleLevelInfo tNobleLevel) {
		this.tNobleLevel = tNobleLevel;
	}

	/**
	 * Numbers are always written; the two strings and the nested struct are written only when
	 * non-null, so a null tNobleLevel simply leaves tag 7 out.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lPid, 0);
		_os.write(this.lUid, 1);
		_os.write(this.iRank, 2);
		if (null != this.sNickName) {
			_os.write(this.sNickName, 3);
		}
		if (null != this.sLogoURL) {
			_os.write(this.sLogoURL, 4);
		}
		_os.write(this.iNobleLevel, 5);
		_os.write(this.iEnterTopN, 6);
		if (null != this.tNobleLevel) {
			_os.write(this.tNobleLevel, 7);
		}
	}

	// Prototype instance that tells the stream which struct type to decode.
	static NobleLevelInfo cacheNobleLevel;

	/**
	 * Reads in tag order 0 to 7 to match writeTo; for numbers, the current field value is passed
	 * as the value to use when the tag is missing.
	 */
	public void readFrom(JceInputStream _is) {
		this.setLPid(_is.read(this.lPid, 0, false));
		this.setLUid(_is.read(this.lUid, 1, false));
		this.setIRank(_is.read(this.iRank, 2, false));
		this.setSNickName(_is.readString(3, false));
		this.setSLogoURL(_is.readString(4, false));
		this.setINobleLevel(_is.read(this.iNobleLevel, 5, false));
		this.setIEnterTopN(_is.read(this.iEnterTopN, 6, false));
		// Created on the first decode and then reused by later decodes in every instance.
		if (null == cacheNobleLevel) {
			cacheNobleLevel = new NobleLevelInfo();
		}
		this.setTNobleLevel((NobleLevelInfo) _is.read(cacheNobleLevel, 7,
				false));

	}

	/**
	 * Writes all eight fields, including a null tNobleLevel, with their names at the given indent
	 * level.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _disp = new JceDisplayer(_os, _level);
		_disp.display(this.lPid, "lPid");
		_disp.display(this.lUid, "lUid");
		_disp.display(this.iRank, "iRank");
		_disp.display(this.sNickName, "sNickName");
		_disp.display(this.sLogoURL, "sLogoURL");
		_disp.display(this.iNobleLevel, "iNobleLevel");
		_disp.display(this.iEnterTopN, "iEnterTopN");
		_disp.display(this.tNobleLevel, "tNobleLevel");
	}

	/**
	 * The Parcel carries only this JCE byte array, which is why describeContents returns 0.
	 */
	public void writeToParcel(Parcel _os, int flags) {
		JceOutputStream _oos = new JceOutputStream();
		this.writeTo(_oos);
		_os.writeByteArray(_oos.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

}
