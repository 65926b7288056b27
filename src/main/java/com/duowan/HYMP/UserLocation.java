/*
 * Stores a longitude, a latitude and a location text as JCE tags 0, 1 and 2. Parceling goes
 * through the JCE encoding: writeToParcel serializes the object with writeTo into a byte array.
 * The private Parcel constructor wraps those bytes in a JceInputStream and decodes them with
 * readFrom, so the Parcel form follows the JCE tags rather than the field order.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserLocation extends JceStruct implements Cloneable, Parcelable {

	/**
	 * The coordinates default to 0.0, and readFrom keeps that value when a tag is absent because
	 * the current value is passed as the default.
	 */
	public double dLon = 0.0;
	public double dLat = 0.0;
	public String sLocation = "";

	public UserLocation() {
		setDLon(dLon);
		setDLat(dLat);
		setSLocation(sLocation);
	}

	public void setDLon(double dLon) {
		this.dLon = dLon;
	}

	public void setDLat(double dLat) {
		this.dLat = dLat;
	}

	public void setSLocation(String sLocation) {
		this.sLocation = sLocation;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(dLon, 0);
		_os.write(dLat, 1);
		// Only the text may be omitted; both doubles are always written, even when they are 0.0.
		if (sLocation != null) {
			_os.write(sLocation, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		setDLon(_is.read(dLon, 0, false));
		setDLat(_is.read(dLat, 1, false));
		setSLocation(_is.readString(2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(dLon, "dLon");
		_ds.display(dLat, "dLat");
		_ds.display(sLocation, "sLocation");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || UserLocation.class != o.getClass())
			return false;
		UserLocation t = (UserLocation) o;
		// The doubles are compared through JceUtil.equals and hashed through JceUtil.hashCode, so
		// equals and hashCode are built from the same three fields.
		return (JceUtil.equals(dLon, t.dLon)) && (JceUtil.equals(dLat, t.dLat))
				&& (JceUtil.equals(sLocation, t.sLocation));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(dLon),
				JceUtil.hashCode(dLat), JceUtil.hashCode(sLocation) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * This constructor is private, so instances come from a Parcel only through CREATOR.
	 */
	private UserLocation(Parcel source) {
		byte[] temp = source.createByteArray();
		JceInputStream jis = new JceInputStream();
		jis.warp(temp);
		this.readFrom(jis);
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	public static final Creator<UserLocation> CREATOR = new Creator<UserLocation>() {
		public UserLocation createFromParcel(Parcel source) {
			return new UserLocation(source);
		}

		public UserLocation[] newArray(int size) {
			return new UserLocation[size];
		}
	};
}
