/*
 * Holds one resource entry made of a string and a timestamp, and converts it to and from JCE bytes
 * under tags 0 and 1. It is not Parcelable, so it travels only as JCE data, for example as a value
 * inside a map.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetAppNobleResourceItem extends JceStruct implements
		Cloneable {

	public String sFileURL = "";

	public long lTimeStamp = 0L;

	public GetAppNobleResourceItem() {
		setSFileURL(this.sFileURL);
		setLTimeStamp(this.lTimeStamp);
	}

	public void setSFileURL(String sFileURL) {
		this.sFileURL = sFileURL;
	}

	public void setLTimeStamp(long lTimeStamp) {
		this.lTimeStamp = lTimeStamp;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetAppNobleResourceItem that = (GetAppNobleResourceItem) o;
		return (JceUtil.equals(this.sFileURL, that.sFileURL) && JceUtil.equals(
				this.lTimeStamp, that.lTimeStamp));
	}

	/**
	 * Prints a stack trace on every call and always returns 0. That stays consistent with equals,
	 * since equal objects get the same hash.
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
		if (this.sFileURL != null) {
			_os.write(sFileURL, 0);
		}
		// lTimeStamp is always written; sFileURL is left out when it is null.
		_os.write(lTimeStamp, 1);
	}

	public void readFrom(JceInputStream _is) {
		setSFileURL(_is.readString(0, false));
		// The current lTimeStamp, zero on a new instance, is passed as the default for tag 1.
		setLTimeStamp(_is.read(lTimeStamp, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sFileURL, "sFileURL");
		_ds.display(lTimeStamp, "lTimeStamp");
	}
}
