/*
 * Holds a controls config type number and a list of ControlsConfiguration entries, and carries
 * them in the JCE tagged binary format. writeTo puts the type at tag 0 and the list at tag 1, and
 * readFrom reads the same tags back into the fields through the setters. The Parcelable support
 * reuses that format: writeToParcel stores the encoded bytes as one byte array, and CREATOR wraps
 * those bytes in a stream and calls readFrom on a new instance.
 */
package com.duowan.CloudGame;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MultiControlsConfiguration extends JceStruct implements Cloneable, Parcelable {
	public int iControlsConfigType = 0;

	/**
	 * Static, so it is shared by every instance; the first readFrom creates it and later reads
	 * reuse it.
	 */
	public static ArrayList<ControlsConfiguration> g_cb_ControlsConfiguration;
	public ArrayList<ControlsConfiguration> vConfig = null;

	public void setIControlsConfigType(int iControlsConfigType) {
		this.iControlsConfigType = iControlsConfigType;
	}

	public void setVConfig(ArrayList<ControlsConfiguration> vConfig) {
		this.vConfig = vConfig;
	}

	/**
	 * Leaves the type at 0 and the list null, since the setters just store the current field
	 * values again.
	 */
	public MultiControlsConfiguration() {
		setIControlsConfigType(this.iControlsConfigType);
		setVConfig(this.vConfig);
	}

	public MultiControlsConfiguration(int iControlsConfigType,
			ArrayList<ControlsConfiguration> vConfig) {
		setIControlsConfigType(iControlsConfigType);
		setVConfig(vConfig);
	}

	/**
	 * Object.clone makes a shallow copy, so the clone and the original share the same vConfig
	 * list.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return o;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (MultiControlsConfiguration.class != o.getClass())
			return false;

		MultiControlsConfiguration t = (MultiControlsConfiguration) o;
		if (!JceUtil.equals(this.iControlsConfigType, t.iControlsConfigType))
			return false;
		if (!JceUtil.equals(this.vConfig, t.vConfig))
			return false;

		return true;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _jd = new JceDisplayer(sb, level);
		_jd.display(this.iControlsConfigType, "iControlsConfigType");
		_jd.display(this.vConfig, "vConfig");

	}

	/**
	 * Hashes the same two fields that equals compares, so equal objects get equal hash codes.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(this.iControlsConfigType),
				JceUtil.hashCode(this.vConfig) });
	}

	@SuppressWarnings("unchecked")
	@Override
	public void readFrom(JceInputStream _is) {
		// The field's current value is passed as the default, and false marks tag 0 as not
		// required.
		this.setIControlsConfigType(_is.read(this.iControlsConfigType, 0,
				false));

		// A one-element prototype list tells the stream which element type to decode
		if (g_cb_ControlsConfiguration == null) {
			g_cb_ControlsConfiguration = new ArrayList<ControlsConfiguration>();
			ControlsConfiguration tmp = new ControlsConfiguration();
			g_cb_ControlsConfiguration.add(tmp);
		}
		this.setVConfig((ArrayList<ControlsConfiguration>) _is.read(g_cb_ControlsConfiguration, 1, false));

	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iControlsConfigType, 0);
		// A null list is skipped and tag 1 is left out of the stream; readFrom reads that tag as
		// not required.
		if (null != this.vConfig) {
			_os.write(this.vConfig, 1);
		}

	}

	public static final Parcelable.Creator<MultiControlsConfiguration> CREATOR=new Parcelable.Creator<MultiControlsConfiguration>() {

		@Override
		public MultiControlsConfiguration createFromParcel(Parcel p) {
			// Reads the single byte array that writeToParcel wrote, so both sides must keep this
			// one-array layout.
			byte[] bytes=p.createByteArray();
			JceInputStream is=new JceInputStream();
			is.warp(bytes);
			MultiControlsConfiguration mcc=new MultiControlsConfiguration();
			mcc.readFrom(is);
			return mcc;
		}

		@Override
		public MultiControlsConfiguration[] newArray(int size) {
			return new MultiControlsConfiguration[size];
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos=new JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}
}
