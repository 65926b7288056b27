/*
 * Describes a guild's certification data as JCE tags 0 to 3: a tag image URL with its width and
 * height, plus a certification URL. GuildBaseInfo decodes it as its tag 13, and it can also travel
 * alone in a Parcel as a JCE byte array. Strings are written only when non-null, and every tag is
 * optional on read.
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
 * 公会认证信息
 */
public class GuildCertifiInfo extends JceStruct implements Parcelable, Cloneable{

	public String sTagUrl;
	public int iTagWidth;
	public int iTagHeight;
	public String sCertifiUrl;

	/**
	 * Strings default to empty so that a fresh instance still writes tags 0 and 3.
	 */
	public GuildCertifiInfo() {
		this.sTagUrl = "";
		this.iTagWidth = 0;
		this.iTagHeight = 0;
		this.sCertifiUrl = "";
	}

	public void setSTagUrl(String sTagUrl) {
		this.sTagUrl = sTagUrl;
	}

	public void setITagWidth(int iTagWidth) {
		this.iTagWidth = iTagWidth;
	}

	public void setITagHeight(int iTagHeight) {
		this.iTagHeight = iTagHeight;
	}

	public void setSCertifiUrl(String sCertifiUrl) {
		this.sCertifiUrl = sCertifiUrl;
	}

	/**
	 * Two instances are equal only when both URLs and both dimensions match, and only when the
	 * classes are exactly the same.
	 */
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (getClass() != other.getClass())
			return false;
		GuildCertifiInfo guildCertifiInfo = (GuildCertifiInfo) other;
		return (JceUtil.equals(sTagUrl, guildCertifiInfo.sTagUrl))
				&& (JceUtil.equals(iTagWidth, guildCertifiInfo.iTagWidth))
				&& (JceUtil.equals(iTagHeight, guildCertifiInfo.iTagHeight))
				&& (JceUtil.equals(sCertifiUrl, guildCertifiInfo.sCertifiUrl));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{
				JceUtil.hashCode(sTagUrl),
				JceUtil.hashCode(iTagWidth),
				JceUtil.hashCode(iTagHeight),
				JceUtil.hashCode(sCertifiUrl)
		});
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		// Width and height pass their current values as defaults, so a missing tag keeps them. The
		// tag numbers 0 to 3 must mirror writeTo.
		this.setSTagUrl(jceInputStream.readString(0, false));
		this.setITagWidth(jceInputStream.read(iTagWidth, 1, false));
		this.setITagHeight(jceInputStream.read(iTagHeight, 2, false));
		this.setSCertifiUrl(jceInputStream.readString(3, false));
	}

	/**
	 * A null URL omits its tag entirely, so the reader sees the field as missing rather than
	 * empty.
	 */
	public void writeTo(JceOutputStream jceOutputStream) {
		if (sTagUrl != null) {
			jceOutputStream.write(sTagUrl, 0);
		}
		jceOutputStream.write(iTagWidth, 1);
		jceOutputStream.write(iTagHeight, 2);
		if (sCertifiUrl != null) {
			jceOutputStream.write(sCertifiUrl, 3);
		}
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.display(sTagUrl, "sTagUrl");
		jd.display(iTagWidth, "iTagWidth");
		jd.display(iTagHeight, "iTagHeight");
		jd.display(sCertifiUrl, "sCertifiUrl");
	}

	/**
	 * The copy is shallow, but Strings are immutable and the other fields are ints, so setting a
	 * field on the clone never changes the original.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		dest.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Parcelable.Creator<GuildCertifiInfo> CREATOR = new Parcelable.Creator<GuildCertifiInfo>() {
		public GuildCertifiInfo[] newTypedArray(int size) {
			return new GuildCertifiInfo[size];
		}

		// Decodes a fresh instance from the byte array written by writeToParcel.
		public GuildCertifiInfo decodeFromParcel(Parcel in) {
			byte[] bytes = in.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(bytes);
			GuildCertifiInfo info = new GuildCertifiInfo();
			info.readFrom(jceInputStream);
			return info;
		}

		@Override
		public GuildCertifiInfo createFromParcel(Parcel in) {
			return decodeFromParcel(in);
		}

		@Override
		public GuildCertifiInfo[] newArray(int size) {
			return newTypedArray(size);
		}
	};

}
