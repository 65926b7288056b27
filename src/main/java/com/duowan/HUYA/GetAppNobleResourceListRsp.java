/*
 * Holds a map from string keys to GetAppNobleResourceItem values plus a message string, and
 * converts it to and from JCE bytes under tags 0 and 1. It is not Parcelable. readFrom uses a
 * static prototype map, shared by all instances, to tell the stream which value type to decode.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class GetAppNobleResourceListRsp extends JceStruct implements
		Cloneable {

	public Map<String, GetAppNobleResourceItem> mResourceList = null;

	public String sMessage = "";

	/**
	 * The map starts null and the message starts empty.
	 */
	public GetAppNobleResourceListRsp() {
		setMResourceList(this.mResourceList);
		setSMessage(this.sMessage);
	}

	public void setMResourceList(
			Map<String, GetAppNobleResourceItem> mResourceList) {
		this.mResourceList = mResourceList;
	}

	public void setSMessage(String sMessage) {
		this.sMessage = sMessage;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetAppNobleResourceListRsp that = (GetAppNobleResourceListRsp) o;
		return (JceUtil.equals(this.mResourceList, that.mResourceList) && JceUtil
				.equals(this.sMessage, that.sMessage));
	}

	/**
	 * Always returns 0 after printing a stack trace. Every instance therefore lands in the same
	 * hash bucket.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// A null map is left out of the stream; an empty map is still written.
		if (this.mResourceList != null) {
			_os.write(mResourceList, 0);
		}
		if (this.sMessage != null) {
			_os.write(sMessage, 1);
		}
	}

	/**
	 * Prototype map for tag 0, created on the first readFrom. Its one entry with a blank
	 * GetAppNobleResourceItem only marks the key type as String and the value type as that item
	 * class.
	 */
	static Map<String, GetAppNobleResourceItem> defaultResourceList;

	public void readFrom(JceInputStream _is) {
		if (defaultResourceList == null) {
			defaultResourceList = new HashMap<String, GetAppNobleResourceItem>();
			GetAppNobleResourceItem tempGetAppNobleResourceItem = new GetAppNobleResourceItem();
			defaultResourceList.put("", tempGetAppNobleResourceItem);
		}
		setMResourceList((Map<String, GetAppNobleResourceItem>) _is.read(
				defaultResourceList, 0, false));
		// The message is read after the map, matching the tag order that writeTo uses.
		setSMessage(_is.readString(1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(mResourceList, "mResourceList");
		_ds.display(sMessage, "sMessage");
	}
}
