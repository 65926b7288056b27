/*
 * Holds one guild's basic record and moves it through the JCE tagged binary format, where tags 0
 * to 13 tie each field to its slot. writeTo and readFrom must give every field the same tag.
 * writeToParcel wraps the writeTo bytes in a Parcel, and CREATOR unwraps them back through
 * readFrom. Null strings, a null list or a null certification object are left out on write, and
 * every tag is read as optional, so a record missing any field still decodes. Two static templates
 * are shared by all instances and built on the first readFrom.
 */
package com.duowan.HUYA;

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
 * 公会基本信息
 */
public class GuildBaseInfo extends JceStruct implements Parcelable, Cloneable{

	public long lGuildId;
	public long lGuildNo;
	public long lOwnerId;
	public String sName;
	public String sLogo;
	public String sDesc;
	public String sCreateTime;
	public int iSignNum;
	public int iSignMax;
	public int iGuildType;
	public String sTag;
	public int iGuildTypeBits;
	public ArrayList<GuildMedalInfo> vAnnualRewardMedal;
	public GuildCertifiInfo tCertifiInfo;

	/**
	 * Strings start empty rather than null so writeTo emits them. The medal list and certification
	 * object start null and are skipped on write until set.
	 */
	public GuildBaseInfo() {
		this.lGuildId = 0L;
		this.lGuildNo = 0L;
		this.lOwnerId = 0L;
		this.sName = "";
		this.sLogo = "";
		this.sDesc = "";
		this.sCreateTime = "";
		this.iSignNum = 0;
		this.iSignMax = 0;
		this.iGuildType = 0;
		this.sTag = "";
		this.iGuildTypeBits = 0;
		this.vAnnualRewardMedal = null;
		this.tCertifiInfo = null;
	}

	public void setLGuildId(long lGuildId) {
		this.lGuildId = lGuildId;
	}

	public void setLGuildNo(long lGuildNo) {
		this.lGuildNo = lGuildNo;
	}

	public void setLOwnerId(long lOwnerId) {
		this.lOwnerId = lOwnerId;
	}

	public void setSName(String sName) {
		this.sName = sName;
	}

	public void setSLogo(String sLogo) {
		this.sLogo = sLogo;
	}

	public void setSDesc(String sDesc) {
		this.sDesc = sDesc;
	}

	public void setSCreateTime(String sCreateTime) {
		this.sCreateTime = sCreateTime;
	}

	public void setISignNum(int iSignNum) {
		this.iSignNum = iSignNum;
	}

	public void setISignMax(int iSignMax) {
		this.iSignMax = iSignMax;
	}

	public void setIGuildType(int iGuildType) {
		this.iGuildType = iGuildType;
	}

	public void setSTag(String sTag) {
		this.sTag = sTag;
	}

	public void setIGuildTypeBits(int iGuildTypeBits) {
		this.iGuildTypeBits = iGuildTypeBits;
	}

	public void setVAnnualRewardMedal(ArrayList<GuildMedalInfo> vAnnualRewardMedal) {
		this.vAnnualRewardMedal = vAnnualRewardMedal;
	}

	public void setTCertifiInfo(GuildCertifiInfo tCertifiInfo) {
		this.tCertifiInfo = tCertifiInfo;
	}

	/**
	 * Compares all fourteen fields through JceUtil. Because of the getClass test, a subclass
	 * instance never equals a GuildBaseInfo.
	 */
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (getClass() != other.getClass())
			return false;
		GuildBaseInfo guildBaseInfo = (GuildBaseInfo) other;
		return (JceUtil.equals(lGuildId, guildBaseInfo.lGuildId))
				&& (JceUtil.equals(lGuildNo, guildBaseInfo.lGuildNo))
				&& (JceUtil.equals(lOwnerId, guildBaseInfo.lOwnerId))
				&& (JceUtil.equals(sName, guildBaseInfo.sName))
				&& (JceUtil.equals(sLogo, guildBaseInfo.sLogo))
				&& (JceUtil.equals(sDesc, guildBaseInfo.sDesc))
				&& (JceUtil.equals(sCreateTime, guildBaseInfo.sCreateTime))
				&& (JceUtil.equals(iSignNum, guildBaseInfo.iSignNum))
				&& (JceUtil.equals(iSignMax, guildBaseInfo.iSignMax))
				&& (JceUtil.equals(iGuildType, guildBaseInfo.iGuildType))
				&& (JceUtil.equals(sTag, guildBaseInfo.sTag))
				&& (JceUtil.equals(iGuildTypeBits, guildBaseInfo.iGuildTypeBits))
				&& (JceUtil.equals(vAnnualRewardMedal, guildBaseInfo.vAnnualRewardMedal))
				&& (JceUtil.equals(tCertifiInfo, guildBaseInfo.tCertifiInfo));
	}

	/**
	 * Built from the same fourteen fields as equals, so equal records hash alike. Changing the
	 * field set in one method but not the other breaks hashed collections.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[]{
				JceUtil.hashCode(lGuildId),
				JceUtil.hashCode(lGuildNo),
				JceUtil.hashCode(lOwnerId),
				JceUtil.hashCode(sName),
				JceUtil.hashCode(sLogo),
				JceUtil.hashCode(sDesc),
				JceUtil.hashCode(sCreateTime),
				JceUtil.hashCode(iSignNum),
				JceUtil.hashCode(iSignMax),
				JceUtil.hashCode(iGuildType),
				JceUtil.hashCode(sTag),
				JceUtil.hashCode(iGuildTypeBits),
				JceUtil.hashCode(vAnnualRewardMedal),
				JceUtil.hashCode(tCertifiInfo)
		});
	}

	/**
	 * No file descriptors are written, so the content flags are zero.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		// Each numeric read passes the field's current value as the default, so an absent optional
		// tag leaves the field unchanged, for example 0 on a fresh instance.
		this.setLGuildId(jceInputStream.read(lGuildId, 0, false));
		this.setLGuildNo(jceInputStream.read(lGuildNo, 1, false));
		this.setLOwnerId(jceInputStream.read(lOwnerId, 2, false));
		this.setSName(jceInputStream.readString(3, false));
		this.setSLogo(jceInputStream.readString(4, false));
		this.setSDesc(jceInputStream.readString(5, false));
		this.setSCreateTime(jceInputStream.readString(6, false));
		this.setISignNum(jceInputStream.read(iSignNum, 7, false));
		this.setISignMax(jceInputStream.read(iSignMax, 8, false));
		this.setIGuildType(jceInputStream.read(iGuildType, 9, false));
		this.setSTag(jceInputStream.readString(10, false));
		this.setIGuildTypeBits(jceInputStream.read(iGuildTypeBits, 11, false));
		// The list read is given a sample list holding one GuildMedalInfo, which tells the stream
		// what element type to build. The sample is created once and shared by every instance.
		if(defaultMedalList == null){
			defaultMedalList = new ArrayList<>();
			GuildMedalInfo _tmp = new GuildMedalInfo();
			defaultMedalList.add(_tmp);
		}
		this.setVAnnualRewardMedal((ArrayList<GuildMedalInfo>) jceInputStream.read(defaultMedalList, 12, false));
		// Tag 13 follows the same pattern: a lazily built template tells the stream which struct
		// type to decode into.
		if(defaultCertifiInfo == null){
			defaultCertifiInfo = new GuildCertifiInfo();
		}
		this.setTCertifiInfo((GuildCertifiInfo) jceInputStream.read(defaultCertifiInfo, 13, false));
	}

	public void writeTo(JceOutputStream jceOutputStream) {
		// Primitive fields are always written, even when zero. Each reference field is guarded, so
		// a null writes no tag instead of failing.
		jceOutputStream.write(lGuildId, 0);
		jceOutputStream.write(lGuildNo, 1);
		jceOutputStream.write(lOwnerId, 2);
		if (sName != null) {
			jceOutputStream.write(sName, 3);
		}
		if (sLogo != null) {
			jceOutputStream.write(sLogo, 4);
		}
		if (sDesc != null) {
			jceOutputStream.write(sDesc, 5);
		}
		if (sCreateTime != null) {
			jceOutputStream.write(sCreateTime, 6);
		}
		jceOutputStream.write(iSignNum, 7);
		jceOutputStream.write(iSignMax, 8);
		jceOutputStream.write(iGuildType, 9);
		if (sTag != null) {
			jceOutputStream.write(sTag, 10);
		}
		jceOutputStream.write(iGuildTypeBits, 11);
		if (vAnnualRewardMedal != null) {
			jceOutputStream.write(vAnnualRewardMedal, 12);
		}
		if (tCertifiInfo != null) {
			jceOutputStream.write(tCertifiInfo, 13);
		}
	}

	/**
	 * Filled lazily by readFrom and reused by all later reads.
	 */
	static GuildCertifiInfo defaultCertifiInfo = null;
	static ArrayList<GuildMedalInfo> defaultMedalList = null;

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);
		jd.display(lGuildId, "lGuildId");
		jd.display(lGuildNo, "lGuildNo");
		jd.display(lOwnerId, "lOwnerId");
		jd.display(sName, "sName");
		jd.display(sLogo, "sLogo");
		jd.display(sDesc, "sDesc");
		jd.display(sCreateTime, "sCreateTime");
		jd.display(iSignNum, "iSignNum");
		jd.display(iSignMax, "iSignMax");
		jd.display(iGuildType, "iGuildType");
		jd.display(sTag, "sTag");
		jd.display(iGuildTypeBits, "iGuildTypeBits");
		jd.display(vAnnualRewardMedal, "vAnnualRewardMedal");
		jd.display(tCertifiInfo, "tCertifiInfo");
	}

	/**
	 * Object.clone makes a shallow copy, so the clone shares the same medal list and certification
	 * object, and a change made through one copy shows in the other.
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

	/**
	 * Flattens the struct to JCE bytes and writes them as one length-prefixed byte array; flags
	 * are ignored.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		dest.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Parcelable.Creator<GuildBaseInfo> CREATOR = new Parcelable.Creator<GuildBaseInfo>() {
		public GuildBaseInfo[] newTypedArray(int size) {
			return new GuildBaseInfo[size];
		}

		// Reverses writeToParcel: it reads the byte array back, wraps it in a JCE input stream and
		// decodes a fresh instance. The Parcel must be positioned at that array.
		public GuildBaseInfo decodeFromParcel(Parcel in) {
			byte[] bytes = in.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(bytes);
			GuildBaseInfo info = new GuildBaseInfo();
			info.readFrom(jceInputStream);
			return info;
		}

		@Override
		public GuildBaseInfo createFromParcel(Parcel in) {
			return decodeFromParcel(in);
		}

		@Override
		public GuildBaseInfo[] newArray(int size) {
			return newTypedArray(size);
		}
	};
}
