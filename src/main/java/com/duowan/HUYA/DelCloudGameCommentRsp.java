/*
 * Response holding one message string at JCE tag 0, with a Parcelable wrapper that stores the JCE
 * encoding as a byte array and decodes it back through readFrom.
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

public class DelCloudGameCommentRsp extends JceStruct implements Cloneable, Parcelable {

	public String sMsg = "";

	/**
	 * Leaves sMsg as an empty string.
	 */
	public DelCloudGameCommentRsp() {
		setSMsg(this.sMsg);
	}

	@Override
	public Object clone() {
		// Returned as null if super.clone throws CloneNotSupportedException.
		Object obj = null;
		try {
			obj = super.clone();
		} catch (CloneNotSupportedException ignored) {

		}

		return obj;
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		new JceDisplayer(_os, _level).display(this.sMsg, "sMsg");
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null || DelCloudGameCommentRsp.class != obj.getClass()) {
			return false;
		}

		DelCloudGameCommentRsp rsp = (DelCloudGameCommentRsp) obj;
		// Equality and hashCode both depend only on sMsg.
		return JceUtil.equals(this.sMsg, rsp.sMsg);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[]{
				JceUtil.hashCode(this.sMsg)
		});
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The tag is optional, so a missing message does not make decoding throw.
		setSMsg(_is.readString(0, false));
	}

	public void setSMsg(String str) {
		this.sMsg = str;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		String str = this.sMsg;
		// A null message produces an encoding with no fields.
		if (str != null) {
			_os.write(str, 0);
		}
	}

	public static final Parcelable.Creator<DelCloudGameCommentRsp> CREATOR = new Parcelable.Creator<DelCloudGameCommentRsp>() {
		@Override
		public DelCloudGameCommentRsp createFromParcel(Parcel parcel) {
			// The array must be the one writeToParcel stored; it is decoded into a new response.
			byte[] data = parcel.createByteArray();
			JceInputStream fis = new JceInputStream();
			fis.warp(data);
			DelCloudGameCommentRsp rsp = new DelCloudGameCommentRsp();
			rsp.readFrom(fis);
			return rsp;

		}

		@Override
		public DelCloudGameCommentRsp[] newArray(int size) {
			return new DelCloudGameCommentRsp[size];
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because only plain bytes are parceled.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Encodes via writeTo and writes the bytes as one array for createFromParcel.
		JceOutputStream fos = new JceOutputStream();
		writeTo(fos);
		dest.writeByteArray(fos.toByteArray());
	}


}
