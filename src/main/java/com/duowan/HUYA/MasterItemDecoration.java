/*
 * Wraps a single icon URL string as a JCE struct under tag 0. The Parcelable methods move that
 * encoding through a parcel as one byte array, and equals and hashCode depend on that one string
 * alone.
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

/**
 * 装饰信息
 */
public class MasterItemDecoration extends JceStruct implements Parcelable, Cloneable{
	public String sIconUrl = "";//装饰图标URL
	/**
	 * Sets sIconUrl to an empty string through its setter.
	 */
	public MasterItemDecoration() {
		setIconUrl(this.sIconUrl);
	}
	public void setIconUrl(String sIconUrl) {
		this.sIconUrl = sIconUrl;
	}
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
		// Two decorations are equal exactly when their sIconUrl values match under JceUtil.
		MasterItemDecoration p = (MasterItemDecoration) o;
		return (JceUtil.equals(this.sIconUrl, p.sIconUrl));
	}
	public int hashCode() {
		int[] result = new int[] {
			JceUtil.hashCode(this.sIconUrl)
		};
		return Arrays.hashCode(result);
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
	 * When sIconUrl is null nothing is written at all, so the struct encodes to no fields.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.sIconUrl != null) {
			_os.write(this.sIconUrl, 0);
		}
	}
	/**
	 * readString takes no fallback value, so the previous sIconUrl is not kept even when tag 0 is
	 * absent.
	 */
	public void readFrom(JceInputStream _is) {
		this.setIconUrl(this.sIconUrl = _is.readString(0, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _jd = new JceDisplayer(_os, _level);
		_jd.display(this.sIconUrl, "sIconUrl");
	}
	/**
	 * Ignores the flags argument; the parcel carries the writeTo bytes as one array.
	 */
	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		byte[] byteArray = os.toByteArray();
		parcel.writeByteArray(byteArray);
	}
	public static final Parcelable.Creator<MasterItemDecoration> CREATOR = new Creator<MasterItemDecoration>() {
		public MasterItemDecoration[] newArray(int size) {
			return new MasterItemDecoration[size];
		}
		// Reads that array back and decodes it into a new decoration through readFrom.
		public MasterItemDecoration createFromParcel(Parcel parcel) {
			byte[] buff = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(buff);
			MasterItemDecoration item = new MasterItemDecoration();
			item.readFrom(is);
			return item;
		}
	};
	public int describeContents() {
		return 0;
	}
}
