/*
 * Carries a reply made of a message string and an int state, and converts it to and from JCE bytes
 * under tags 0 and 1. writeToParcel stores that encoding in a Parcel as one byte array, and the
 * CREATOR reads it back into a new instance. No static prototypes are needed, because both fields
 * have plain types.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetApplySeatPrivilegeRsp extends JceStruct implements Parcelable,
		Cloneable {

	public String sMessage = "";

	public int iState = 0;

	/**
	 * A new reply starts with an empty message and state 0.
	 */
	public GetApplySeatPrivilegeRsp() {
		setSMessage(this.sMessage);
		setIState(this.iState);
	}

	public void setSMessage(String sMessage) {
		this.sMessage = sMessage;
	}

	public void setIState(int iState) {
		this.iState = iState;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		GetApplySeatPrivilegeRsp that = (GetApplySeatPrivilegeRsp) o;
		// Both fields are compared by value through JceUtil.equals.
		return (JceUtil.equals(this.sMessage, that.sMessage) && JceUtil.equals(
				this.iState, that.iState));
	}

	public int hashCode() {
		// Arrays.hashCode gives 31*(31+h0)+h1, where h0 and h1 are the hashes of sMessage and
		// iState.
		int hash [] = new int [] { JceUtil.hashCode(sMessage),
				JceUtil.hashCode(iState) };
		return Arrays .hashCode(hash);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (this.sMessage != null) {
			_os.write(sMessage, 0);
		}
		// iState is always written, even when it is zero; sMessage is skipped only when it is
		// null.
		_os.write(iState, 1);
	}

	public void readFrom(JceInputStream _is) {
		setSMessage(_is.readString(0, false));
		// The current iState, 0 on a new instance, is passed as the default for tag 1.
		setIState(_is.read(iState, 1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sMessage, "sMessage");
		_ds.display(iState, "iState");
	}

	/**
	 * flags plays no part. The Parcel holds just the JCE bytes.
	 */
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		out.writeByteArray(_os.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetApplySeatPrivilegeRsp> CREATOR = new Parcelable.Creator<GetApplySeatPrivilegeRsp>() {
		public GetApplySeatPrivilegeRsp createFromParcel(Parcel source) {
			return readFromParcel(source);
		}

		public GetApplySeatPrivilegeRsp[] newArray(int size) {
			return newTypedArray(size);
		}

		// Decodes the byte array written by writeToParcel into a fresh reply.
		public GetApplySeatPrivilegeRsp readFromParcel(Parcel source) {
			byte[] array = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(array);
			GetApplySeatPrivilegeRsp cls = new GetApplySeatPrivilegeRsp();
			cls.readFrom(_is);
			return cls;
		}

		public GetApplySeatPrivilegeRsp[] newTypedArray(int size) {
			return new GetApplySeatPrivilegeRsp[size];
		}
	};
}
