/*
 * Carries a list of gamepad inputs as a Jce struct under tag 0, and moves across Android Parcels
 * by reusing that Jce encoding. writeToParcel runs writeTo and stores the resulting bytes, and
 * CREATOR wraps those bytes in an input stream and calls readFrom on a fresh instance. readFrom
 * relies on a shared static template to know the list's element type.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.gamepad;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 游戏手柄消息
 */
public class GamePadEvent extends JceStruct implements Parcelable, Cloneable {
	public static final Creator<GamePadEvent> CREATOR = new Creator<GamePadEvent>() {
		public GamePadEvent createFromParcel(Parcel parcel) {
			// Reads back exactly the byte array that writeToParcel wrote, so both sides must keep
			// the same Jce layout.
			byte[] jceByte = parcel.createByteArray();
			JceInputStream bs = new JceInputStream();
			bs.warp(jceByte);
			GamePadEvent JceStruct = new GamePadEvent();
			JceStruct.readFrom(bs);
			return JceStruct;
		}

		public GamePadEvent[] newArray(int size) {
			return new GamePadEvent[size];
		}
	};

	public ArrayList<GamePadInput> inputs = null;

	public GamePadEvent() {
		setInputs(inputs);
	}

	public void setInputs(ArrayList<GamePadInput> inputs) { 
		this.inputs=inputs; 
	}
	
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		GamePadEvent t = (GamePadEvent) o;
		return (JceUtil.equals(inputs, t.inputs));
	}
	
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(inputs)});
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
		// A null list is left out entirely, so nothing is written for tag 0.
		if (this.inputs != null) {
			_os.write(inputs, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Built once on first use and shared by every instance: its single GamePadInput element
		// tells the stream what type to decode each list item as.
		if(inputsTemplate == null) {
			inputsTemplate = new ArrayList();
			GamePadInput input = new GamePadInput();
			inputsTemplate.add(input);
		}
		setInputs((ArrayList)_is.read(inputsTemplate, 0, false));
	}
	
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(inputs, "inputs");
	}
	
	public int describeContents(){
		return 0;
	}
	
	public void writeToParcel(Parcel parcel, int flag) {
		JceOutputStream os = new JceOutputStream();
		this.writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}
	
	static ArrayList<GamePadInput> inputsTemplate;
}
