/*
 * Holds two long weekly growth counters as a JCE struct and encodes them under tags 0 and 1.
 * readFrom must use the same tags as writeTo. The Parcelable methods pass that encoding across
 * parcels as one byte array.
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
 * 成长信息
 */
public class MasterGrowInfo extends JceStruct implements Parcelable, Cloneable{
	public long lWeekGrowTaskExp = 0L;
	public long lWeekGrowExp = 0L;
	/**
	 * Both counters start at 0L, and readFrom keeps them at 0 when their tags are absent.
	 */
	public MasterGrowInfo() {
		setWeekGrowTaskExp(this.lWeekGrowTaskExp);
		setWeekGrowExp(this.lWeekGrowExp);
	}
	public void setWeekGrowTaskExp(long lWeekGrowTaskExp) {
		this.lWeekGrowTaskExp = lWeekGrowTaskExp;
	}
	public void setWeekGrowExp(long lWeekGrowExp) {
		this.lWeekGrowExp = lWeekGrowExp;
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
		MasterGrowInfo p = (MasterGrowInfo) o;
		return (JceUtil.equals(this.lWeekGrowTaskExp, p.lWeekGrowTaskExp))
			&& (JceUtil.equals(this.lWeekGrowExp, p.lWeekGrowExp));
	}
	public int hashCode() {
		int[] result = new int[] {
			JceUtil.hashCode(this.lWeekGrowTaskExp),
			JceUtil.hashCode(this.lWeekGrowExp)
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
	 * Both longs are always written, even when 0, so both tags are always present.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lWeekGrowTaskExp, 0);
		_os.write(this.lWeekGrowExp, 1);
	}
	/**
	 * Each read passes the current value as its default with required set to false, so bytes
	 * carrying only tag 0 leave lWeekGrowExp unchanged.
	 */
	public void readFrom(JceInputStream _is) {
		this.setWeekGrowTaskExp(this.lWeekGrowTaskExp = _is.read(this.lWeekGrowTaskExp, 0, false));
		this.setWeekGrowExp(this.lWeekGrowExp = _is.read(this.lWeekGrowExp, 1, false));
	}
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _jd = new JceDisplayer(_os, _level);
		_jd.display(this.lWeekGrowTaskExp, "lWeekGrowTaskExp");
		_jd.display(this.lWeekGrowExp, "lWeekGrowExp");
	}
	/**
	 * Encodes through writeTo and stores the bytes as one array; the flags argument is not used.
	 */
	public void writeToParcel(Parcel parcel, int i) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		byte[] byteArray = os.toByteArray();
		parcel.writeByteArray(byteArray);
	}
	public static final Parcelable.Creator<MasterGrowInfo> CREATOR = new Creator<MasterGrowInfo>() {
		public MasterGrowInfo[] newArray(int size) {
			return new MasterGrowInfo[size];
		}
		// Reads back the single byte array written by writeToParcel into a fresh instance.
		public MasterGrowInfo createFromParcel(Parcel parcel) {
			byte[] buff = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(buff);
			MasterGrowInfo item = new MasterGrowInfo();
			item.readFrom(is);
			return item;
		}
	};
	public int describeContents() {
		return 0;
	}
}
