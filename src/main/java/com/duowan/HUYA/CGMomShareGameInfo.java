/*
 * Holds the share information for a game in a moment: a share URL at JCE tag 0 and a description
 * at tag 1, both strings. writeTo skips either one when it is null, and readFrom reads both back
 * as optional tags. Parcel support stores the JCE bytes as one byte array, and CREATOR rebuilds an
 * instance through readFrom.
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

public class CGMomShareGameInfo extends JceStruct implements Cloneable,
		Parcelable {

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Only the JCE encoding is stored, so a null string is absent from the parcel data; the
		// flags argument i is ignored.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<CGMomShareGameInfo> CREATOR = new Creator<CGMomShareGameInfo>() {
		@Override
		public CGMomShareGameInfo createFromParcel(Parcel source) {
			// Decodes the single byte array written by writeToParcel into a new instance.
			byte[] data = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(data);
			CGMomShareGameInfo jceStruct = new CGMomShareGameInfo();
			jceStruct.readFrom(jis);
			return jceStruct;
		}

		@Override
		public CGMomShareGameInfo[] newArray(int size) {
			return new CGMomShareGameInfo[size];
		}
	};

	public void setSShareUrl(String sShareUrl) {
		this.sShareUrl = sShareUrl;
	}

	public String sShareUrl = "";

	public void setSDesc(String sDesc) {
		this.sDesc = sDesc;
	}

	public String sDesc = "";

	/**
	 * Both strings start empty, since each setter receives its field's own initial value.
	 */
	public CGMomShareGameInfo() {
		this.setSShareUrl(this.sShareUrl);
		this.setSDesc(this.sDesc);
	}

	@Override
	public void writeTo(JceOutputStream jceoutputstream) {
		// A null string is left out of the output, while an empty string is still written.
		if (null != this.sShareUrl) {
			jceoutputstream.write(this.sShareUrl, 0);
		}

		if (null != this.sDesc) {
			jceoutputstream.write(this.sDesc, 1);
		}

	}

	@Override
	public void display(StringBuilder stringbuilder, int i) {
		JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
		jcedisplayer.display(this.sShareUrl, "sShareUrl");
		jcedisplayer.display(this.sDesc, "sDesc");
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (null == obj) {
			return false;
		}

		// Compares exact classes, so a subclass instance never equals a CGMomShareGameInfo.
		if (CGMomShareGameInfo.class != obj.getClass()) {
			return false;
		}

		CGMomShareGameInfo jceutil = (CGMomShareGameInfo) obj;
		return (JceUtil.equals(sShareUrl, jceutil.sShareUrl))
				&& (JceUtil.equals(sDesc, jceutil.sDesc));
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// On CloneNotSupportedException the exception is swallowed and null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public int hashCode() {
		// For field hashes a and b the result is 31 * (31 + a) + b; for example a = 1 and b = 0
		// give 992.
		int[] hashCodes = { JceUtil.hashCode(sShareUrl), JceUtil.hashCode(sDesc) };
		return Arrays.hashCode(hashCodes);
	}

	@Override
	public void readFrom(JceInputStream jceinputstream) {
		// Both tags are read as optional with readString, in the same order writeTo emits them.
		this.setSShareUrl(jceinputstream.readString(0, false));
		this.setSDesc(jceinputstream.readString(1, false));
	}

}
