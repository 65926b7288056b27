/*
 * Holds two int values for the left and right motors as a Jce struct, with leftmotor at tag 0 and
 * rightmotor at tag 1. It ships through Android Parcels as the Jce bytes from writeTo. CREATOR
 * reverses this by wrapping the parcel's byte array and calling readFrom on a fresh instance,
 * which restores the fields through their setters.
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
 * 游戏手柄震动
 */
public class GamePadVibration extends JceStruct implements Parcelable, Cloneable {
	public static final Creator<GamePadVibration> CREATOR = new Creator<GamePadVibration>() {
		public GamePadVibration createFromParcel(Parcel parcel) {
			byte[] jceByte = parcel.createByteArray();
			JceInputStream bs = new JceInputStream();
			bs.warp(jceByte);
			GamePadVibration JceStruct = new GamePadVibration();
			JceStruct.readFrom(bs);
			return JceStruct;
		}

		public GamePadVibration[] newArray(int size) {
			return new GamePadVibration[size];
		}
	};

	public int leftmotor = 0;
	public int rightmotor = 0;

	public GamePadVibration() {
		setLeftmotor(leftmotor);
		setRightmotor(rightmotor);
	}

	public void setLeftmotor( int leftmotor ) { 
		this.leftmotor=leftmotor; 
	}

	public void setRightmotor( int rightmotor ) { 
		this.rightmotor=rightmotor; 
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		GamePadVibration t = (GamePadVibration) o;
		// Both motor values must match, and the other object must be exactly this class, so a
		// subclass instance never compares equal.
		return (JceUtil.equals(leftmotor, t.leftmotor) &&  JceUtil.equals(rightmotor, t.rightmotor));
	}
	
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(leftmotor), JceUtil.hashCode(rightmotor)});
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
		_os.write(leftmotor, 0);
		_os.write(rightmotor, 1);
	}

	public void readFrom(JceInputStream _is) {
		// Reads the tags in the same order and numbering that writeTo emits them, and each read
		// gets the current field value and a false required flag.
		setLeftmotor(_is.read(leftmotor, 0, false));
		setRightmotor(_is.read(rightmotor, 1, false));
	}
	
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(leftmotor, "leftmotor");
		_ds.display(rightmotor, "rightmotor");
	}
	
	public int describeContents(){
		return 0;
	}
	
	public void writeToParcel(Parcel parcel, int flag) {
		// Encodes into a fresh stream on each call, so the parcel receives only this struct's
		// bytes.
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}
}
