/*
 * Carries a single int result code as a Jce struct under tag 0. It crosses Android Parcels as the
 * byte array produced by writeTo, which CREATOR decodes again through readFrom on a new instance.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.gamepad;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GamePadRes extends JceStruct implements Parcelable, Cloneable {
	public static final Creator<GamePadRes> CREATOR = new Creator<GamePadRes>() {
		public GamePadRes createFromParcel(Parcel parcel) {
			// Expects the exact bytes stored by writeToParcel, so any change to the tag in writeTo
			// or readFrom must be made on both sides.
			byte[] jceByte = parcel.createByteArray();
			JceInputStream bs = new JceInputStream();
			bs.warp(jceByte);
			GamePadRes JceStruct = new GamePadRes();
			JceStruct.readFrom(bs);
			return JceStruct;
		}

		public GamePadRes[] newArray(int size) {
			return new GamePadRes[size];
		}
	};

	public int code = 0;

	public GamePadRes() {
		setCode(code);
	}

	public void setCode( int code ) { 
		this.code=code; 
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		GamePadRes t = (GamePadRes) o;
		return (JceUtil.equals(code, t.code));
	}
	
	public int hashCode() {
		// Hashes the single field through a one-element array, so equal codes give equal hashes,
		// in line with equals.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(code)});
	}
	
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}
	
	public void writeTo(JceOutputStream _os) {
		_os.write(code, 0);
	}

	public void readFrom(JceInputStream _is) {
		setCode(_is.read(code, 0, false));
	}
	
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(code, "code");
	}
	
	/**
	 * Returns 0 because the parcel holds only a byte array and no file descriptors.
	 */
	public int describeContents(){
		return 0;
	}
	
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}
}
