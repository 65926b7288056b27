/*
 * Holds one gamepad input event: a button id, a press or release flag and two further int values.
 * It is encoded as a Jce struct and passed through Android Parcels as those Jce bytes. writeTo
 * emits the four fields under tags 0 to 3 in declaration order, and readFrom reads the same tags
 * back through the setters, so the two must keep matching tags for a round trip. equals and
 * hashCode compare all four fields, with an exact class check.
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
 * 游戏手柄输入信息
 */
public class GamePadInput extends JceStruct implements Parcelable, Cloneable {
	public static final Creator<GamePadInput> CREATOR = new Creator<GamePadInput>() {
		public GamePadInput createFromParcel(Parcel parcel) {
			byte[] jceByte = parcel.createByteArray();
			JceInputStream bs = new JceInputStream();
			bs.warp(jceByte);
			GamePadInput JceStruct = new GamePadInput();
			JceStruct.readFrom(bs);
			return JceStruct;
		}

		public GamePadInput[] newArray(int size) {
			return new GamePadInput[size];
		}
	};

	public int btn = 0;	 // 见 GamePadInputBtn、GameDPadBtn

	public int press = 0;	 // 按下、抬起输入事件

	public int v1 = 0;
	public int v2 = 0;

	public GamePadInput() {
		setBtn(btn);
		setPress(press);
		setV1(v1);
		setV2(v2);
	}
	/**
	 * Sets all four fields at once, while the no-argument form leaves each of them at 0.
	 */
	public GamePadInput(int btn, int press, int v1, int v2) {
		setBtn(btn);
		setPress(press);
		setV1(v1);
		setV2(v2);
	}

	public void setBtn( int btn ) { 
		this.btn=btn; 
	}

	public void setPress( int press ) { 
		this.press=press; 
	}

	public void setV1( int v1 ) { 
		this.v1=v1; 
	}

	public void setV2( int v2 ) { 
		this.v2=v2; 
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		GamePadInput t = (GamePadInput) o;
		return (JceUtil.equals(btn, t.btn) &&  JceUtil.equals(press, t.press) &&  JceUtil.equals(v1, t.v1) &&  JceUtil.equals(v2, t.v2));
	}
	
	public int hashCode() {
		// Wraps the four per-field hashes in an array so that Arrays.hashCode combines them,
		// giving equal hashes to inputs that equals treats as equal.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(btn), JceUtil.hashCode(press), JceUtil.hashCode(v1), JceUtil.hashCode(v2)});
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
		_os.write(btn, 0);
		_os.write(press, 1);
		_os.write(v1, 2);
		_os.write(v2, 3);
	}

	public void readFrom(JceInputStream _is) {
		// Each read passes the current field value, the field's tag and a false required flag, and
		// the tags here must mirror those in writeTo.
		setBtn(_is.read(btn, 0, false));
		setPress(_is.read(press, 1, false));
		setV1(_is.read(v1, 2, false));
		setV2(_is.read(v2, 3, false));
	}
	
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(btn, "btn");
		_ds.display(press, "press");
		_ds.display(v1, "v1");
		_ds.display(v2, "v2");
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
