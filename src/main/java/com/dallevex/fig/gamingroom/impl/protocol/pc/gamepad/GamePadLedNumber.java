/*
 * Carries a single int LED number as a Jce struct under tag 0, and moves across Android Parcels by
 * embedding those Jce bytes. writeToParcel calls writeTo and stores the byte array, and CREATOR
 * reads the array back, wraps it in a JceInputStream and lets readFrom fill a new instance.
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

/**
 * 设置游戏手柄灯数字
 */
public class GamePadLedNumber extends JceStruct implements Parcelable, Cloneable {
	public static final Creator<GamePadLedNumber> CREATOR = new Creator<GamePadLedNumber>() {
		public GamePadLedNumber createFromParcel(Parcel parcel) {
			byte[] jceByte = parcel.createByteArray();
			JceInputStream bs = new JceInputStream();
			bs.warp(jceByte);
			GamePadLedNumber JceStruct = new GamePadLedNumber();
			JceStruct.readFrom(bs);
			return JceStruct;
		}

		public GamePadLedNumber[] newArray(int size) {
			return new GamePadLedNumber[size];
		}
	};

	public int lednumber = 0;

	/**
	 * Leaves lednumber at 0 until a setter or readFrom changes it.
	 */
	public GamePadLedNumber() {
		setLednumber(lednumber);
	}

	public void setLednumber( int lednumber ) { 
		this.lednumber=lednumber; 
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		GamePadLedNumber t = (GamePadLedNumber) o;
		// Two instances are equal only when both are exactly this class and hold the same number.
		return (JceUtil.equals(lednumber, t.lednumber));
	}
	
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(lednumber)});
	}
	
	public Object clone() {
		Object o = null;
		// If cloning fails, the catch path trips the assertion when assertions are enabled and
		// otherwise returns null.
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}
	
	public void writeTo(JceOutputStream _os) {
		_os.write(lednumber, 0);
	}

	public void readFrom(JceInputStream _is) {
		// Passes the current value together with tag 0 and a false required flag, and that tag
		// must match the one in writeTo.
		setLednumber(_is.read(lednumber, 0, false));
	}
	
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lednumber, "lednumber");
	}
	
	public int describeContents(){
		return 0;
	}
	
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}
}
