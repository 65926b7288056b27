/*
 * Describes a change notice as a JCE struct: a change type, a uid, a channel id, a group id and a
 * list of member uids, encoded under tags 0 to 4. writeTo skips null strings and a null list.
 * readFrom reads the list through a static one-element Long sample. The Parcelable methods send
 * the same JCE bytes as one array, and equals, hashCode and display cover all five fields.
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

/**
 * 工会信息变更通知
 */
public class MasterGuildInfoChangeNotify extends JceStruct implements Parcelable, Cloneable{
	public int iChangeType = 0;//变更类型
	public long lUid = 0L;
	public String sChannelId = "";//频道id
	public String sGroupId = "";
	/**
	 * Null until set; while it is null, writeTo emits no tag 4.
	 */
	public ArrayList<Long> vUid = null;//组内成员uid
	/**
	 * Reassigns each initializer value through its setter, leaving vUid null and both strings
	 * empty.
	 */
	public MasterGuildInfoChangeNotify() {
		setChangeType(this.iChangeType);
		setUid(this.lUid);
		setChannelId(this.sChannelId);
		setGroupId(this.sGroupId);
		setUidList(this.vUid);
	}
	public void setChangeType(int iChangeType) {
		this.iChangeType = iChangeType;
	}
	public void setUid(long lUid) {
		this.lUid = lUid;
	}
	public void setChannelId(String sChannelId) {
		this.sChannelId = sChannelId;
	}
	public void setGroupId(String sGroupId) {
		this.sGroupId = sGroupId;
	}
	public void setUidList(ArrayList<Long> vUid) {
		this.vUid = vUid;
	}
	/**
	 * Needs the exact same class. vUid is compared through JceUtil, not by reference.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		MasterGuildInfoChangeNotify p = (MasterGuildInfoChangeNotify) o;
		return (JceUtil.equals(this.iChangeType, p.iChangeType))
			&& (JceUtil.equals(this.lUid, p.lUid))
			&& (JceUtil.equals(this.sChannelId, p.sChannelId))
			&& (JceUtil.equals(this.sGroupId, p.sGroupId))
			&& (JceUtil.equals(this.vUid, p.vUid));
	}
	public int hashCode() {
		int[] result = new int[] {
			JceUtil.hashCode(this.iChangeType),
			JceUtil.hashCode(this.lUid),
			JceUtil.hashCode(this.sChannelId),
			JceUtil.hashCode(this.sGroupId),
			JceUtil.hashCode(this.vUid)
		};
		return Arrays.hashCode(result);
	}
	/**
	 * The copy is shallow, so the clone and the original share one vUid list, and a change to its
	 * members is seen through both.
	 */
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
	 * iChangeType and lUid are always written. A notice whose vUid is still null encodes only tags
	 * 0 to 3.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iChangeType, 0);
		_os.write(this.lUid, 1);
		if (this.sChannelId != null) {
			_os.write(this.sChannelId, 2);
		}
		if (this.sGroupId != null) {
			_os.write(this.sGroupId, 3);
		}
		if (this.vUid != null) {
			_os.write(this.vUid, 4);
		}
	}
	/**
	 * A one-element sample holding 0L, which tells the reader that tag 4's items are longs. It is
	 * shared by every instance.
	 */
	static ArrayList<Long> defaultUidList;
	static {
		defaultUidList = new ArrayList<Long>();
		defaultUidList.add(0L);
	}
	/**
	 * The integer and long reads fall back to their current values when a tag is absent. The vUid
	 * result is an unchecked cast of what the stream returns for the sample list.
	 */
	public void readFrom(JceInputStream _is) {
		this.setChangeType(this.iChangeType = _is.read(this.iChangeType, 0, false));
		this.setUid(this.lUid = _is.read(this.lUid, 1, false));
		this.setChannelId(this.sChannelId = _is.readString(2, false));
		this.setGroupId(this.sGroupId = _is.readString(3, false));
		this.setUidList(this.vUid = (ArrayList<Long>) _is.read(defaultUidList, 4, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _jd = new JceDisplayer(_os, _level);
		_jd.display(this.iChangeType, "iChangeType");
		_jd.display(this.lUid, "lUid");
		_jd.display(this.sChannelId, "sChannelId");
		_jd.display(this.sGroupId, "sGroupId");
		_jd.display(this.vUid, "vUid");
	}
	/**
	 * Writes the JCE encoding as a single byte array and ignores the flags argument.
	 */
	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		byte[] byteArray = os.toByteArray();
		parcel.writeByteArray(byteArray);
	}
	public static final Parcelable.Creator<MasterGuildInfoChangeNotify> CREATOR = new Creator<MasterGuildInfoChangeNotify>() {
		public MasterGuildInfoChangeNotify[] newArray(int size) {
			return new MasterGuildInfoChangeNotify[size];
		}
		// Rebuilds the notice from that byte array by calling readFrom on a new instance.
		public MasterGuildInfoChangeNotify createFromParcel(Parcel parcel) {
			byte[] buff = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(buff);
			MasterGuildInfoChangeNotify item = new MasterGuildInfoChangeNotify();
			item.readFrom(is);
			return item;
		}
	};
	public int describeContents() {
		return 0;
	}
}
