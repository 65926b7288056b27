/*
 * Holds two ranking lists of UserRankInfo: user rankings at Jce tag 0 and presenter rankings at
 * tag 1. writeTo skips whichever list is null, and readFrom decodes them in tag order, each
 * against its own one-element template list. The class only encodes, decodes and displays; it has
 * no Parcel support.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRankListRsp extends JceStruct implements Cloneable {

	/**
	 * This template and defaultVPresenterRankInfo are built on the first readFrom and shared by
	 * all instances; each holds one UserRankInfo purely as the element template.
	 */
	static ArrayList<UserRankInfo> defaultVUserRankInfo;
	static ArrayList<UserRankInfo> defaultVPresenterRankInfo;

	public ArrayList<UserRankInfo> vUserRankInfo = null;
	public void setVUserRankInfo(ArrayList<UserRankInfo> vUserRankInfo) {
		this.vUserRankInfo = vUserRankInfo;
	}
	public ArrayList<UserRankInfo> vPresenterRankInfo = null;
	public void setVPresenterRankInfo(ArrayList<UserRankInfo> vPresenterRankInfo) {
		this.vPresenterRankInfo = vPresenterRankInfo;
	}
	public GetRankListRsp() {
		// Both lists start and stay null after construction, since each setter is given its
		// field's current value.
		setVUserRankInfo(this.vUserRankInfo);
		setVPresenterRankInfo(this.vPresenterRankInfo);
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		GetRankListRsp that = (GetRankListRsp) o;
		// Both lists must compare equal through JceUtil.equals for two responses to be equal.
		return JceUtil.equals(vUserRankInfo, that.vUserRankInfo) && JceUtil.equals(vPresenterRankInfo, that.vPresenterRankInfo);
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
			// Shallow copy: the clone shares both list objects with the original.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}
	/**
	 * Either list may be absent on the wire; the encoding stays valid with only tag 0, only tag 1,
	 * or neither.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.vUserRankInfo) {
			_os.write(vUserRankInfo, 0);
		}
		if (null != this.vPresenterRankInfo) {
			_os.write(vPresenterRankInfo, 1);
		}
	}
	public void readFrom(JceInputStream _is) {
		if (null == defaultVUserRankInfo) {
			defaultVUserRankInfo = new ArrayList<UserRankInfo>();
			UserRankInfo tmpInfo = new UserRankInfo();
			defaultVUserRankInfo.add(tmpInfo);
		}
		// Tag 0 fills vUserRankInfo, and tag 1 below fills vPresenterRankInfo, matching writeTo;
		// swapping the tags would swap the two lists.
		setVUserRankInfo((ArrayList<UserRankInfo>)_is.read(defaultVUserRankInfo, 0, false));
		if (null == defaultVPresenterRankInfo) {
			defaultVPresenterRankInfo = new ArrayList<UserRankInfo>();
			UserRankInfo tmpInfo = new UserRankInfo();
			defaultVPresenterRankInfo.add(tmpInfo);
		}
		setVPresenterRankInfo((ArrayList<UserRankInfo>)_is.read(defaultVPresenterRankInfo, 1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vUserRankInfo, "vUserRankInfo");
		_ds.display(vPresenterRankInfo, "vPresenterRankInfo");
	}

}
