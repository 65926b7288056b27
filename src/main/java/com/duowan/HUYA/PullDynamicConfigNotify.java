/*
 * Carries an int under tag 0, two version strings under tags 1 and 2, and a list of strings under
 * tag 3, encoded as a JCE struct. writeTo skips any null reference field. readFrom rebuilds the
 * list using a shared static sample list that is created on first use. Parcel transport wraps the
 * same encoding in one byte array, so parcel and stream forms match. equals and hashCode include
 * all four fields, and the list is compared through JceUtil.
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

public class PullDynamicConfigNotify extends JceStruct implements Parcelable,
		Cloneable {

	public static final Parcelable.Creator<PullDynamicConfigNotify> CREATOR = new Parcelable.Creator() {
		@Override
		public Object createFromParcel(Parcel in) {
			return createFromParcelImpl(in);
		}

		@Override
		public Object[] newArray(int size) {
			return newArrayImpl(size);
		}

		public PullDynamicConfigNotify[] newArrayImpl(int size) {
			return new PullDynamicConfigNotify[size];
		}

		public PullDynamicConfigNotify createFromParcelImpl(Parcel in) {
			byte[] buffer = in.createByteArray();
			JceInputStream inputStream = new JceInputStream();
			inputStream.warp(buffer);
			PullDynamicConfigNotify _req = new PullDynamicConfigNotify();
			_req.readFrom(inputStream);
			return _req;
		}
	};

	public PullDynamicConfigNotify() {
		setIMaxDelay(this.iMaxDelay);
		setSMinVersion(this.sMinVersion);
		setSMaxVersion(this.sMaxVersion);
		setVVersionSkip(this.vVersionSkip);
	}

	public void setIMaxDelay(int iMaxDelay) {
		this.iMaxDelay = iMaxDelay;
	}

	public void setSMinVersion(String sMinVersion) {
		this.sMinVersion = sMinVersion;
	}

	public void setSMaxVersion(String sMaxVersion) {
		this.sMaxVersion = sMaxVersion;
	}

	public void setVVersionSkip(ArrayList<String> vVersionSkip) {
		this.vVersionSkip = vVersionSkip;
	}

	public boolean equals(Object _o) {
		if (this == _o) {
			return true;
		}

		if (null == _o || this.getClass() != _o.getClass()) {
			return false;
		}

		PullDynamicConfigNotify _t = (PullDynamicConfigNotify) _o;
		return (!JceUtil.equals(this.iMaxDelay, _t.iMaxDelay))
				|| (!JceUtil.equals(this.sMinVersion, _t.sMinVersion))
				|| (!JceUtil.equals(this.sMaxVersion, _t.sMaxVersion))
				|| (!JceUtil.equals(this.vVersionSkip, _t.vVersionSkip)) ? false
				: true;
	}

	public int hashCode() {
		int[] _array = new int[] { JceUtil.hashCode(this.iMaxDelay),
				JceUtil.hashCode(this.sMinVersion),
				JceUtil.hashCode(this.sMaxVersion),
				JceUtil.hashCode(this.vVersionSkip) };

		return Arrays.hashCode(_array);
	}

	public Object clone() {
		Object _o = null;
		try {
			_o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return _o;
	}

	public void writeTo(JceOutputStream _os) {
		// The int is always written, even when it is 0.
		_os.write(this.iMaxDelay, 0);

		if (null != this.sMinVersion)
			_os.write(this.sMinVersion, 1);

		if (null != this.sMaxVersion)
			_os.write(this.sMaxVersion, 2);

		// The list defaults to null, so it is omitted unless a caller has set one.
		if (null != this.vVersionSkip)
			_os.write(this.vVersionSkip, 3);

	}

	/**
	 * Built once on the first readFrom and shared by all instances as the type sample for reading
	 * tag 3.
	 */
	static ArrayList<String> defaultVVersionSkip;

	public void readFrom(JceInputStream _is) {
		setIMaxDelay(_is.read(this.iMaxDelay, 0, false));
		setSMinVersion(_is.readString(1, false));
		setSMaxVersion(_is.readString(2, false));

		if (null == PullDynamicConfigNotify.defaultVVersionSkip) {
			PullDynamicConfigNotify.defaultVVersionSkip = new ArrayList<String>();
			// A single String element is added so the sample list carries an element of the
			// expected type for the read.
			PullDynamicConfigNotify.defaultVVersionSkip.add("");
		}
		// The result is cast without a type check to ArrayList<String>. The sample list is only
		// passed as an argument and is not stored as this field here.
		setVVersionSkip(
				(ArrayList<String>) _is.read(PullDynamicConfigNotify.defaultVVersionSkip,
						3, false));

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iMaxDelay, "iMaxDelay");
		_ds.display(this.sMinVersion, "sMinVersion");
		_ds.display(this.sMaxVersion, "sMaxVersion");
		_ds.display(this.vVersionSkip, "vVersionSkip");
	}

	public int iMaxDelay = 0;
	public String sMinVersion = "";
	public String sMaxVersion = "";
	/**
	 * Starts as null rather than as an empty list, so code that reads it must handle null.
	 */
	public ArrayList<String> vVersionSkip = null;

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream outputStream = new JceOutputStream();
		writeTo(outputStream);
		byte[] buffer = outputStream.toByteArray();
		parcel.writeByteArray(buffer);
	}
}
