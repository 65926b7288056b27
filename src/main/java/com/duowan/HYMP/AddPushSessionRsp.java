/*
 * Carries a single message string and converts it to and from the JCE tagged binary form at tag 0.
 * writeTo and readFrom do the encoding. writeToParcel and CREATOR pass the JCE bytes through an
 * Android Parcel as one byte array. equals, hashCode and display all work on this same field.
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

public class AddPushSessionRsp extends JceStruct implements Parcelable,
		Cloneable {
	/**
	 * Starts empty. If it is set to null, writeTo leaves tag 0 out entirely.
	 */
	public String sMessage = "";

	public AddPushSessionRsp() {
		setSMessage(this.sMessage);
	}

	public void setSMessage(String sMessage) {
		this.sMessage = sMessage;
	}

	public boolean equals(Object other) {
		if (this == other)
			return true;
		if ((other == null) || (getClass() != other.getClass()))
			return false;
		AddPushSessionRsp that = (AddPushSessionRsp) other;
		return JceUtil.equals(this.sMessage, that.sMessage);
	}

	public int hashCode() {
		int[] hashes = new int[1];
		hashes[0] = JceUtil.hashCode(this.sMessage);
		return Arrays.hashCode(hashes);
	}

	public Object clone() {
		Object copy = null;
		try {
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return copy;
	}

	public void writeTo(JceOutputStream out) {
		if (this.sMessage != null)
			out.write(this.sMessage, 0);
	}

	/**
	 * Reads tag 0 as not required, so an encoding that writeTo produced without a message does not
	 * raise an error here.
	 */
	public void readFrom(JceInputStream in) {
		setSMessage(in.readString(0, false));
	}

	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder,
				level);
		displayer.display(this.sMessage, "sMessage");
	}

	public static final Parcelable.Creator<AddPushSessionRsp> CREATOR = new Parcelable.Creator() {
		public AddPushSessionRsp createFromParcel(Parcel parcel) {
			return readFromParcel(parcel);
		}

		public AddPushSessionRsp[] newArray(int size) {
			return createArray(size);
		}

		// Wraps the parcel's byte array in a JCE stream and decodes it into a new instance. The
		// array must be the one that writeToParcel wrote.
		public AddPushSessionRsp readFromParcel(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream in = new JceInputStream();
			in.warp(bytes);
			AddPushSessionRsp rsp = new AddPushSessionRsp();
			rsp.readFrom(in);
			return rsp;
		}

		public AddPushSessionRsp[] createArray(int size) {
			return new AddPushSessionRsp[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream out = new JceOutputStream();
		writeTo(out);
		parcel.writeByteArray(out.toByteArray());
	}
}
