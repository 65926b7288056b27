/*
 * Holds a named double value encoded as a JCE struct, with the name at tag 0 and the value at tag
 * 1. Parceling writes the writeTo bytes as one byte array, and CREATOR decodes them back through
 * readFrom into a new instance.
 */
package com.duowan.monitor.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Field extends JceStruct implements Comparable<Field>, Cloneable, Parcelable {

	public String sName = "";
	public double fValue = 0;

	public Field() {
		this.setSName("");
		this.setFValue(this.fValue);
	}

	@Override
	public int compareTo(Field obj) {
		// The name is compared first and fValue only matters when the names are equal, so
		// ("x",9.0) sorts before ("y",1.0).
		int[] cmps = new int[]{
				JceUtil.compareTo(this.sName, obj.sName),
				JceUtil.compareTo(this.fValue, obj.fValue),
		};
		for (int cmp: cmps) {
			if (cmp != 0)return cmp;
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object ret = null;
		try {
			ret = super.clone();
		} catch (CloneNotSupportedException ignored) {}
		return ret;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer ds = new JceDisplayer(sb, level);
		ds.display(this.sName, "sName");
		ds.display(this.fValue, "fValue");
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)return true;
		if (obj != null) {
			// This requires an exact class match, so a subclass is never equal to a Field.
			if (Field.class != obj.getClass()) return false;
			Field other = (Field)obj;
			return ((JceUtil.equals(this.sName, other.sName)) && (JceUtil.equals(this.fValue, other.fValue)));
        }
		return false;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{
				JceUtil.hashCode(this.sName),
				JceUtil.hashCode(this.fValue)
		});
	}

	@Override
	public void readFrom(JceInputStream ois) {
		this.setSName(ois.readString(0, false));
		// Tag 1 is read as optional, and the current fValue (0 on a fresh instance) is passed as
		// the first argument to read.
		this.setFValue(ois.read(this.fValue, 1, false));	}

	public Field(String sName, double fValue) {
		this.setSName(sName);
		this.setFValue(fValue);
	}

	public void setFValue(double fValue) {
		this.fValue = fValue;
	}

	public void setSName(String sName) {
		this.sName = sName;
	}

	@Override
	public void writeTo(JceOutputStream oos) {
		if (null != this.sName)
			oos.write(this.sName, 0);
		// Unlike sName, fValue is a primitive and cannot be null, so tag 1 is always written.
		oos.write(this.fValue, 1);
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream oos = new JceOutputStream();
		this.writeTo(oos);
		dest.writeByteArray(oos.toByteArray());
	}

	public static final Creator<Field> CREATOR = new Creator<Field>() {
		@Override
		public Field createFromParcel(Parcel source) {
			JceInputStream ois = new JceInputStream();
			// The byte array must be the one written by writeToParcel, and it is wrapped as the
			// input stream's buffer before readFrom runs.
			byte[] buffer = source.createByteArray();
			ois.warp(buffer);
			Field proto = new Field();
			proto.readFrom(ois);
			return proto;
		}

		@Override
		public Field[] newArray(int size) {
			return new Field[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
