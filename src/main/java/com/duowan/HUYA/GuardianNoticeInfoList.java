/*
 * Holds one pid value with two optional lists of GuardianNoticeInfo entries and moves them between
 * JCE tagged binary and Android Parcels. writeTo and readFrom use the same tags: 0 for lPid, 1 for
 * vOnlineGuardianList and 2 for vAllGuardianList. Changing a tag on one side alone breaks
 * decoding. Parcels carry the JCE bytes as a single byte array, which CREATOR wraps in a
 * JceInputStream before calling readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GuardianNoticeInfoList extends JceStruct implements Parcelable, Cloneable{

	public static final Parcelable.Creator<GuardianNoticeInfoList> CREATOR = new Parcelable.Creator<GuardianNoticeInfoList>() {
		// Mirrors writeToParcel: it reads back the single byte array that method wrote and decodes
		// it as a whole struct, so the two must stay in step.
		public GuardianNoticeInfoList createFromParcel(Parcel _os) {
			byte[] buf = _os.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(buf);
			GuardianNoticeInfoList _o = new GuardianNoticeInfoList();
			_o.readFrom(_is);
			return _o;
		}

		public GuardianNoticeInfoList[] newArray(int i) {
			return new GuardianNoticeInfoList[i];
		}
	};

	/**
	 * Passes each field's declared initial value back through its setter, so a new instance starts
	 * with lPid at 0 and both lists null.
	 */
	public GuardianNoticeInfoList() {
		setLPid(this.lPid);
		setVOnlineGuardianList(this.vOnlineGuardianList);
		setVAllGuardianList(this.vAllGuardianList);
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (null == obj || getClass() != obj.getClass()) {
			return false;
		}

		GuardianNoticeInfoList other = (GuardianNoticeInfoList) obj;
		return (JceUtil.equals(this.lPid, other.lPid))
				&& (JceUtil.equals(this.vOnlineGuardianList,
						other.vOnlineGuardianList))
				&& (JceUtil.equals(this.vAllGuardianList,
						other.vAllGuardianList));

	}

	public int hashCode() {
		int[] hashCodes = new int[3];
		hashCodes[0] = JceUtil.hashCode(this.lPid);
		hashCodes[1] = JceUtil.hashCode(this.vOnlineGuardianList);
		hashCodes[2] = JceUtil.hashCode(this.vAllGuardianList);

		return Arrays.hashCode(hashCodes);
	}

	/**
	 * Shallow copy from Object.clone: the clone shares both list objects with the original, so a
	 * change to a list through one is seen through the other.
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

	public ArrayList<GuardianNoticeInfo> vOnlineGuardianList = null;

	public void setVOnlineGuardianList(ArrayList<GuardianNoticeInfo> vOnlineGuardianList) {
		this.vOnlineGuardianList = vOnlineGuardianList;
	}

	public ArrayList<GuardianNoticeInfo> vAllGuardianList = null;

	public void setVAllGuardianList(ArrayList<GuardianNoticeInfo> vAllGuardianList) {
		this.vAllGuardianList = vAllGuardianList;
	}

	/**
	 * Null lists are skipped rather than written, while lPid is always written, even when it is 0.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lPid, 0);
		if (null != this.vOnlineGuardianList) {
			_os.write(this.vOnlineGuardianList, 1);
		}
		if (null != this.vAllGuardianList) {
			_os.write(this.vAllGuardianList, 2);
		}
	}

	// Prototype lists that tell the stream which element type to decode.
	static ArrayList<GuardianNoticeInfo> cacheOnlineGuardianList;
	static ArrayList<GuardianNoticeInfo> cacheAllGuardianList;

	public void readFrom(JceInputStream _is) {
		// Fields are read in tag order 0, 1, 2 to match writeTo, and the current lPid is passed in
		// as the value to keep when tag 0 is absent.
		this.setLPid(_is.read(this.lPid, 0, false));

		if (null == cacheOnlineGuardianList) {
			cacheOnlineGuardianList = new ArrayList<GuardianNoticeInfo>();
			GuardianNoticeInfo _mGuardianNoticeInfo = new GuardianNoticeInfo();
			cacheOnlineGuardianList.add(_mGuardianNoticeInfo);
		}
		this.setVOnlineGuardianList((ArrayList<GuardianNoticeInfo>) _is.read(cacheOnlineGuardianList, 1, false));

		if (null == cacheAllGuardianList) {
			cacheAllGuardianList = new ArrayList<GuardianNoticeInfo>();
			GuardianNoticeInfo _mGuardianNoticeInfo = new GuardianNoticeInfo();
			cacheAllGuardianList.add(_mGuardianNoticeInfo);
		}
		this.setVAllGuardianList((ArrayList<GuardianNoticeInfo>) _is.read(cacheAllGuardianList, 2, false));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _disp = new JceDisplayer(_os, _level);
		_disp.display(this.lPid, "lPid");
		_disp.display(this.vOnlineGuardianList, "vOnlineGuardianList");
		_disp.display(this.vAllGuardianList, "vAllGuardianList");
	}

	public void writeToParcel(Parcel _os, int flags) {
		JceOutputStream _oos = new JceOutputStream();
		this.writeTo(_oos);
		_os.writeByteArray(_oos.toByteArray());
	}

	public int describeContents() {
		return 0;
	}
	
}
