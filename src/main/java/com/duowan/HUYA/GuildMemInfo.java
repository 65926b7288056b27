/*
 * Holds a guild member's iGuildVip number and a URL as JCE tags 0 and 1. Unlike the other guild
 * structs here it is not Parcelable, so it moves only through JceInputStream and JceOutputStream.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 公会成员基本信息
 */
public class GuildMemInfo extends JceStruct implements Cloneable{

	public int iGuildVip;
	public String sUrl;

	public GuildMemInfo() {
		this.iGuildVip = 0;
		this.sUrl = "";
	}

	public void setIGuildVip(int iGuildVip) {
		this.iGuildVip = iGuildVip;
	}

	public void setSUrl(String sUrl) {
		this.sUrl = sUrl;
	}

	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (getClass() != other.getClass())
			return false;
		GuildMemInfo guildMemInfo = (GuildMemInfo) other;
		return (JceUtil.equals(iGuildVip, guildMemInfo.iGuildVip))
				&& (JceUtil.equals(sUrl, guildMemInfo.sUrl));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{
				JceUtil.hashCode(iGuildVip),
				JceUtil.hashCode(sUrl)
		});
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		// The current iGuildVip is the default, so a missing tag 0 leaves it unchanged.
		this.setIGuildVip(jceInputStream.read(iGuildVip, 0, false));
		this.setSUrl(jceInputStream.readString(1, false));
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(iGuildVip, 0);
		// A null URL writes no tag 1, and the optional read on the other side tolerates that.
		if (sUrl != null) {
			jceOutputStream.write(sUrl, 1);
		}
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.display(iGuildVip, "iGuildVip");
		jd.display(sUrl, "sUrl");
	}

	/**
	 * Both fields are immutable or primitive, so the shallow copy is independent.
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

}
