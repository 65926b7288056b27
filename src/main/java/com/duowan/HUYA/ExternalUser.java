/*
 * Holds three strings (sId, sToken, sOther) that travel as JCE tags 0, 1 and 2, and can also cross
 * Android Parcels by embedding that same encoding as one byte array. All three are written only
 * when non-null and read back as optional.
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

/**
 * 存储第三方用户信息
 */
public class ExternalUser extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Reverses writeToParcel: it takes the one byte array, wraps it and decodes the tags with
	 * readFrom.
	 */
	public static final Parcelable.Creator<ExternalUser> CREATOR = new Parcelable.Creator<ExternalUser>() {
		public ExternalUser createFromParcel(Parcel _is) {
			byte[] _data = _is.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.warp(_data);
			ExternalUser _jceStruct = new ExternalUser();
			_jceStruct.readFrom(_jis);
			return _jceStruct;
		}
		
		public ExternalUser[] newArray(int i) {
			return new ExternalUser[i];
		}
	};

	/**
	 * 用户id
	 * 
	 */
	public String sId = "";

	/**
	 * token值
	 * 
	 */
	public String sToken = "";

	public String sOther = "";

	public ExternalUser() {

		setSId(this.sId);

		setSToken(this.sToken);

		setSOther(this.sOther);

	}

	public void setSId(String sId) {
		this.sId = sId;
	}

	public void setSToken(String sToken) {
		this.sToken = sToken;
	}

	public void setSOther(String sOther) {
		this.sOther = sOther;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o || getClass() != o.getClass())
			return false;
		ExternalUser t = (ExternalUser) o;
		return (JceUtil.equals(this.sId, t.sId))
				&& (JceUtil.equals(this.sToken, t.sToken))
				&& (JceUtil.equals(this.sOther, t.sOther));
	}

	/**
	 * With field hashes h0, h1 and h2, Arrays.hashCode gives ((31+h0)*31+h1)*31+h2, which expands
	 * to 29791 + 961*h0 + 31*h1 + h2, with int overflow wrapping.
	 */
	public int hashCode() {
		int[] arrayOfInt = new int[3];
		arrayOfInt[0] = JceUtil.hashCode(this.sId);
		arrayOfInt[1] = JceUtil.hashCode(this.sToken);
		arrayOfInt[2] = JceUtil.hashCode(this.sOther);
		return Arrays.hashCode(arrayOfInt);
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
			assert (false);
		}
		return o;
	}

	/**
	 * A null field is omitted, so its tag is missing from the output. Tags 0, 1 and 2 must stay
	 * aligned with readFrom.
	 */
	public void writeTo(JceOutputStream jceOutputStream) {
		if (this.sId != null) {
			jceOutputStream.write(this.sId, 0);
		}
		if (this.sToken != null) {
			jceOutputStream.write(this.sToken, 1);
		}
		if (this.sOther != null) {
			jceOutputStream.write(this.sOther, 2);
		}
	}

	/**
	 * All tags are optional here, so input lacking any of them still decodes.
	 */
	public void readFrom(JceInputStream jceInputStream) {
		setSId(jceInputStream.readString(0, false));
		setSToken(jceInputStream.readString(1, false));
		setSOther(jceInputStream.readString(2, false));
	}

	public void display(StringBuilder stringBuilder, int paramInt) {
		JceDisplayer displayer = new JceDisplayer(stringBuilder, paramInt);
		displayer.display(this.sId, "sId");
		displayer.display(this.sToken, "sToken");
		displayer.display(this.sOther, "sOther");
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel _os, int flags) {
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		byte[] _data = _jos.toByteArray();
		_os.writeByteArray(_data);
	}
}
