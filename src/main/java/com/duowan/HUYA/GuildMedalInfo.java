/*
 * Describes one guild medal image as JCE tags 0 to 2: its URL, width and height. GuildBaseInfo
 * decodes a list of these as its annual reward medals, and a single medal can also pass through a
 * Parcel as a JCE byte array. Only the URL can be null, and then its tag is left out on write.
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
 * 公会勋章信息
 */
public class GuildMedalInfo extends JceStruct implements Parcelable, Cloneable{

	public String sUrl;
	public int iWidth;
	public int iHeight;

	/**
	 * The empty URL default means a fresh medal still writes tag 0.
	 */
	public GuildMedalInfo() {
		this.sUrl = "";
		this.iWidth = 0;
		this.iHeight = 0;
	}

	public void setSUrl(String sUrl) {
		this.sUrl = sUrl;
	}

	public void setIWidth(int iWidth) {
		this.iWidth = iWidth;
	}

	public void setIHeight(int iHeight) {
		this.iHeight = iHeight;
	}

	/**
	 * Compares URL, width and height; an object of any other class is never equal.
	 */
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (getClass() != other.getClass())
			return false;
		GuildMedalInfo guildMedalInfo = (GuildMedalInfo) other;
		return (JceUtil.equals(sUrl, guildMedalInfo.sUrl))
				&& (JceUtil.equals(iWidth, guildMedalInfo.iWidth))
				&& (JceUtil.equals(iHeight, guildMedalInfo.iHeight));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{
				JceUtil.hashCode(sUrl),
				JceUtil.hashCode(iWidth),
				JceUtil.hashCode(iHeight)
		});
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Each read is optional. Width and height fall back to their current values when their tags
	 * are absent.
	 */
	@Override
	public void readFrom(JceInputStream jceInputStream) {
		this.setSUrl(jceInputStream.readString(0, false));
		this.setIWidth(jceInputStream.read(iWidth, 1, false));
		this.setIHeight(jceInputStream.read(iHeight, 2, false));
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		if (sUrl != null) {
			jceOutputStream.write(sUrl, 0);
		}
		jceOutputStream.write(iWidth, 1);
		jceOutputStream.write(iHeight, 2);
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.display(sUrl, "sUrl");
		jd.display(iWidth, "iWidth");
		jd.display(iHeight, "iHeight");
	}

	/**
	 * All fields are immutable or primitive, so the shallow copy behaves as an independent one.
	 */
	@Override
	public Object clone(){
		Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException ex) {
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

	public static final Parcelable.Creator<GuildMedalInfo> CREATOR = new Parcelable.Creator<GuildMedalInfo>() {
		public GuildMedalInfo[] newTypedArray(int size) {
			return new GuildMedalInfo[size];
		}

		// Builds a new medal and fills it from the byte array that writeToParcel produced.
		public GuildMedalInfo decodeFromParcel(Parcel in) {
			byte[] bytes = in.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(bytes);
			GuildMedalInfo info = new GuildMedalInfo();
			info.readFrom(jceInputStream);
			return info;
		}

		@Override
		public GuildMedalInfo createFromParcel(Parcel in) {
			return decodeFromParcel(in);
		}

		@Override
		public GuildMedalInfo[] newArray(int size) {
			return newTypedArray(size);
		}
	};
}
