/*
 * Holds sixteen tagged fields (0 to 15) about a user, including ids, nickname, logo URL, location,
 * ranks and several nested structs, and converts them to and from JCE binary form. writeTo and
 * readFrom must agree on every tag; readFrom decodes nested types by handing the stream static
 * prototype objects. The class is also Parcelable. writeToParcel encodes the whole struct through
 * writeTo into one byte array, and CREATOR rebuilds an instance by wrapping that array in a
 * JceInputStream and calling readFrom, so the Parcel form is exactly the JCE bytes. equals,
 * hashCode and display cover the same fields in tag order.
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
 * Parcel support needs no per-field code: any field handled by writeTo and readFrom travels
 * through a Parcel automatically.
 */
public class VipEnterBanner extends JceStruct implements Cloneable, Parcelable {

	// Prototype instances handed to JceInputStream when decoding struct and list fields
	static NobleInfo cache_tNobleInfo;
	/**
	 * Each prototype stays null until the first readFrom and is then shared by all later decodes.
	 * Tags 5, 10 and 11 all decode as WeekRankInfo, but each uses its own prototype field.
	 */
	static GuardInfo cache_tGuardInfo;
	static WeekRankInfo cache_tWeekRankInfo;
	static DecorationInfoRsp cache_tDecorationInfo;
	static WeekRankInfo cache_tWeekHeartStirRankInfo;
	static WeekRankInfo cache_tWeekHeartBlockRankInfo;
	static ACEnterBanner cache_tACInfo;
	static ArrayList<CommEnterBanner> cache_vCommEnterBanner;
	static UserRidePetInfo cache_tRidePetInfo;

	/**
	 * Field initializers run before this body, so each setter just stores the declared default
	 * again: zero numbers, false, empty strings, and null for every struct and the list.
	 */
	public VipEnterBanner() {
		setLUid(this.lUid);
		setSNickName(this.sNickName);
		setLPid(this.lPid);
		setTNobleInfo(this.tNobleInfo);
		setTGuardInfo(this.tGuardInfo);
		setTWeekRankInfo(this.tWeekRankInfo);
		setSLogoURL(this.sLogoURL);
		setBFromNearby(this.bFromNearby);
		setSLocation(this.sLocation);
		setTDecorationInfo(this.tDecorationInfo);
		setTWeekHeartStirRankInfo(this.tWeekHeartStirRankInfo);
		setTWeekHeartBlockRankInfo(this.tWeekHeartBlockRankInfo);
		setIMasterRank(this.iMasterRank);
		setTACInfo(this.tACInfo);
		setVCommEnterBanner(this.vCommEnterBanner);
		setTRidePetInfo(this.tRidePetInfo);
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public void setSNickName(String sNickName) {
		this.sNickName = sNickName;
	}

	public void setLPid(long lPid) {
		this.lPid = lPid;
	}

	public void setTNobleInfo(NobleInfo tNobleInfo) {
		this.tNobleInfo = tNobleInfo;
	}

	public void setTGuardInfo(GuardInfo tGuardInfo) {
		this.tGuardInfo = tGuardInfo;
	}

	public void setTWeekRankInfo(WeekRankInfo tWeekRankInfo) {
		this.tWeekRankInfo = tWeekRankInfo;
	}

	public void setSLogoURL(String sLogoURL) {
		this.sLogoURL = sLogoURL;
	}

	public void setBFromNearby(boolean bFromNearby) {
		this.bFromNearby = bFromNearby;
	}

	public void setSLocation(String sLocation) {
		this.sLocation = sLocation;
	}

	public void setTDecorationInfo(DecorationInfoRsp tDecorationInfo) {
		this.tDecorationInfo = tDecorationInfo;
	}

	public void setTWeekHeartStirRankInfo(
			WeekRankInfo tWeekHeartStirRankInfo) {
		this.tWeekHeartStirRankInfo = tWeekHeartStirRankInfo;
	}

	public void setTWeekHeartBlockRankInfo(
			WeekRankInfo tWeekHeartBlockRankInfo) {
		this.tWeekHeartBlockRankInfo = tWeekHeartBlockRankInfo;
	}

	public void setIMasterRank(int iMasterRank) {
		this.iMasterRank = iMasterRank;
	}

	public void setTACInfo(ACEnterBanner tACInfo) {
		this.tACInfo = tACInfo;
	}

	public void setVCommEnterBanner(
			ArrayList<CommEnterBanner> vCommEnterBanner) {
		this.vCommEnterBanner = vCommEnterBanner;
	}

	public void setTRidePetInfo(UserRidePetInfo tRidePetInfo) {
		this.tRidePetInfo = tRidePetInfo;
	}

	/**
	 * Requires the exact same runtime class, then checks all sixteen fields through
	 * JceUtil.equals, the same set and order that hashCode uses. A subclass instance is therefore
	 * never equal to a VipEnterBanner.
	 */
	public boolean equals(Object o) {

		if (o == null) {
			return false;
		}

		if (this == o) {
			return true;
		}

		if (this.getClass() != o.getClass()) {
			return false;
		}

		VipEnterBanner other = (VipEnterBanner)o;
		return (JceUtil.equals(this.lUid, other.lUid)) && (JceUtil.equals(this.sNickName, other.sNickName)) && (JceUtil.equals(this.lPid, other.lPid)) && (JceUtil.equals(this.tNobleInfo, other.tNobleInfo)) && (JceUtil.equals(this.tGuardInfo, other.tGuardInfo)) && (JceUtil.equals(this.tWeekRankInfo, other.tWeekRankInfo)) && (JceUtil.equals(this.sLogoURL, other.sLogoURL)) && (JceUtil.equals(this.bFromNearby, other.bFromNearby)) && (JceUtil.equals(this.sLocation, other.sLocation)) && (JceUtil.equals(this.tDecorationInfo, other.tDecorationInfo)) && (JceUtil.equals(this.tWeekHeartStirRankInfo, other.tWeekHeartStirRankInfo)) && (JceUtil.equals(this.tWeekHeartBlockRankInfo, other.tWeekHeartBlockRankInfo)) && (JceUtil.equals(this.iMasterRank, other.iMasterRank)) && (JceUtil.equals(this.tACInfo, other.tACInfo)) && (JceUtil.equals(this.vCommEnterBanner, other.vCommEnterBanner)) && (JceUtil.equals(this.tRidePetInfo, other.tRidePetInfo));
	}

	/**
	 * Collects a JceUtil hash for each of the sixteen fields that equals compares and combines
	 * them with Arrays.hashCode, so equal objects give equal hashes.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tNobleInfo), JceUtil.hashCode(this.tGuardInfo), JceUtil.hashCode(this.tWeekRankInfo), JceUtil.hashCode(this.sLogoURL), JceUtil.hashCode(this.bFromNearby), JceUtil.hashCode(this.sLocation), JceUtil.hashCode(this.tDecorationInfo), JceUtil.hashCode(this.tWeekHeartStirRankInfo), JceUtil.hashCode(this.tWeekHeartBlockRankInfo), JceUtil.hashCode(this.iMasterRank), JceUtil.hashCode(this.tACInfo), JceUtil.hashCode(this.vCommEnterBanner), JceUtil.hashCode(this.tRidePetInfo) });
	}

	/**
	 * Delegates to super.clone. If CloneNotSupportedException is thrown, the assert only fires
	 * with assertions enabled, and otherwise null is returned.
	 */
	public Object clone() {
		Object cloned = null;
		try {
			cloned = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return cloned;
	}

	/**
	 * The primitive fields lUid, lPid, bFromNearby and iMasterRank (tags 0, 2, 7, 12) are always
	 * written, and every reference field is skipped when null. With defaults only, the output
	 * carries tags 0, 1, 2, 6, 7, 8 and 12, because the three strings start empty rather than
	 * null.
	 */
	public void writeTo(JceOutputStream stream) {
		stream.write(this.lUid, 0);
		if (this.sNickName != null) {
			stream.write(this.sNickName, 1);
		}
		stream.write(this.lPid, 2);
		if (this.tNobleInfo != null) {
			stream.write(this.tNobleInfo, 3);
		}
		if (this.tGuardInfo != null) {
			stream.write(this.tGuardInfo, 4);
		}
		if (this.tWeekRankInfo != null) {
			stream.write(this.tWeekRankInfo, 5);
		}
		if (this.sLogoURL != null) {
			stream.write(this.sLogoURL, 6);
		}
		stream.write(this.bFromNearby, 7);
		if (this.sLocation != null) {
			stream.write(this.sLocation, 8);
		}
		if (this.tDecorationInfo != null) {
			stream.write(this.tDecorationInfo, 9);
		}
		if (this.tWeekHeartStirRankInfo != null) {
			stream.write(this.tWeekHeartStirRankInfo, 10);
		}
		if (this.tWeekHeartBlockRankInfo != null) {
			stream.write(this.tWeekHeartBlockRankInfo, 11);
		}
		stream.write(this.iMasterRank, 12);
		if (this.tACInfo != null) {
			stream.write(this.tACInfo, 13);
		}
		if (this.vCommEnterBanner != null) {
			stream.write(this.vCommEnterBanner, 14);
		}
		if (this.tRidePetInfo != null)
			stream.write(this.tRidePetInfo, 15);
	}

	/**
	 * Reads the tags in ascending order with required false throughout, matching writeTo. Parcel
	 * output is fed straight back into this method, so a tag change must be made on both sides or
	 * Parcel round trips will put values in the wrong fields.
	 */
	public void readFrom(JceInputStream stream) {

		setLUid(stream.read(this.lUid, 0, false));
		setSNickName(stream.readString(1, false));
		setLPid(stream.read(this.lPid, 2, false));
		if (cache_tNobleInfo == null)
			cache_tNobleInfo = new NobleInfo();
		// Each struct read is cast back to the prototype's type before it goes through the setter;
		// tags 4, 5, 9, 10, 11, 13 and 15 follow the same pattern.
		setTNobleInfo((NobleInfo)stream.read(cache_tNobleInfo, 3, false));
		if (cache_tGuardInfo == null)
			cache_tGuardInfo = new GuardInfo();
		setTGuardInfo((GuardInfo)stream.read(cache_tGuardInfo, 4, false));
		if (cache_tWeekRankInfo == null)
			cache_tWeekRankInfo = new WeekRankInfo();
		setTWeekRankInfo((WeekRankInfo)stream.read(cache_tWeekRankInfo, 5, false));
		setSLogoURL(stream.readString(6, false));
		setBFromNearby(stream.read(this.bFromNearby, 7, false));
		setSLocation(stream.readString(8, false));
		if (cache_tDecorationInfo == null)
			cache_tDecorationInfo = new DecorationInfoRsp();
		setTDecorationInfo((DecorationInfoRsp)stream.read(cache_tDecorationInfo, 9, false));
		if (cache_tWeekHeartStirRankInfo == null)
			cache_tWeekHeartStirRankInfo = new WeekRankInfo();
		setTWeekHeartStirRankInfo((WeekRankInfo)stream.read(cache_tWeekHeartStirRankInfo, 10, false));
		if (cache_tWeekHeartBlockRankInfo == null)
			cache_tWeekHeartBlockRankInfo = new WeekRankInfo();
		setTWeekHeartBlockRankInfo((WeekRankInfo)stream.read(cache_tWeekHeartBlockRankInfo, 11, false));
		setIMasterRank(stream.read(this.iMasterRank, 12, false));
		if (cache_tACInfo == null)
			cache_tACInfo = new ACEnterBanner();
		setTACInfo((ACEnterBanner)stream.read(cache_tACInfo, 13, false));
		// The list prototype holds one CommEnterBanner so the stream knows to decode tag 14 as a
		// list of that struct. The raw ArrayList cast skips the generic type check.
		if (cache_vCommEnterBanner == null) {
			cache_vCommEnterBanner = new ArrayList<CommEnterBanner>();
			CommEnterBanner banner = new CommEnterBanner();
			cache_vCommEnterBanner.add(banner);
		}
		setVCommEnterBanner((ArrayList)stream.read(cache_vCommEnterBanner, 14, false));
		if (cache_tRidePetInfo == null)
			cache_tRidePetInfo = new UserRidePetInfo();
		setTRidePetInfo((UserRidePetInfo)stream.read(cache_tRidePetInfo, 15, false));
	}

	/**
	 * Appends each field with its name at the given indent level, in the same order as the tags in
	 * writeTo.
	 */
	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.lUid, "lUid");
		displayer.display(this.sNickName, "sNickName");
		displayer.display(this.lPid, "lPid");
		displayer.display(this.tNobleInfo, "tNobleInfo");
		displayer.display(this.tGuardInfo, "tGuardInfo");
		displayer.display(this.tWeekRankInfo, "tWeekRankInfo");
		displayer.display(this.sLogoURL, "sLogoURL");
		displayer.display(this.bFromNearby, "bFromNearby");
		displayer.display(this.sLocation, "sLocation");
		displayer.display(this.tDecorationInfo, "tDecorationInfo");
		displayer.display(this.tWeekHeartStirRankInfo, "tWeekHeartStirRankInfo");
		displayer.display(this.tWeekHeartBlockRankInfo, "tWeekHeartBlockRankInfo");
		displayer.display(this.iMasterRank, "iMasterRank");
		displayer.display(this.tACInfo, "tACInfo");
		displayer.display(this.vCommEnterBanner, "vCommEnterBanner");
		displayer.display(this.tRidePetInfo, "tRidePetInfo");
	}

	/**
	 * These initial values are the defaults the constructor feeds back through the setters. Every
	 * struct field and vCommEnterBanner starts null, so writeTo omits those tags until they are
	 * set.
	 */
	public long lUid = 0L;
	public String sNickName = "";
	public long lPid = 0L;
	public NobleInfo tNobleInfo = null;
	public GuardInfo tGuardInfo = null;
	public WeekRankInfo tWeekRankInfo = null;
	public String sLogoURL = "";
	public boolean bFromNearby = false;
	public String sLocation = "";
	public DecorationInfoRsp tDecorationInfo = null;
	public WeekRankInfo tWeekHeartStirRankInfo = null;
	public WeekRankInfo tWeekHeartBlockRankInfo = null;
	public int iMasterRank = 0;
	public ACEnterBanner tACInfo = null;
	public ArrayList<CommEnterBanner> vCommEnterBanner = null;
	public UserRidePetInfo tRidePetInfo = null;

	/**
	 * Returns 0 because the parcel carries only a byte array and no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Encodes into a fresh JceOutputStream and writes the bytes as a single byte array; flags are
	 * not used. The reading side must take back exactly one byte array, as readBanner does.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream stream = new JceOutputStream();
		writeTo(stream);
		parcel.writeByteArray(stream.toByteArray());
	}

	/**
	 * Android uses this creator to rebuild instances from a Parcel. The two interface methods at
	 * the bottom delegate to the helper methods above them.
	 */
	public static final Parcelable.Creator<VipEnterBanner> CREATOR = new Parcelable.Creator<VipEnterBanner>() {
		// Reverses writeToParcel: createByteArray takes back the array written there, warp points
		// the input stream at those bytes, and readFrom fills a newly constructed instance.
		public VipEnterBanner readBanner(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			VipEnterBanner banner = new VipEnterBanner();
			banner.readFrom(stream);
			return banner;
		}

		// Returns an array of the requested size whose slots are all null, as
		// Parcelable.Creator.newArray expects.
		public VipEnterBanner[] newBannerArray(int size) {
			return new VipEnterBanner[size];
		}

		public VipEnterBanner createFromParcel(Parcel parcel) {
			return readBanner(parcel);
		}

		public VipEnterBanner[] newArray(int size) {
			return newBannerArray(size);
		}
	};
}
