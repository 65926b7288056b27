/*
 * Holds one user's card data as a JCE struct of nineteen fields, tagged 0 through 18, and converts
 * it to and from the JCE wire format. writeTo emits the fields in tag order, and readFrom reads
 * the same tags back through the setters. For nested struct and list fields, readFrom hands the
 * input stream static prototype objects so it knows which type to build. equals and hashCode
 * compare every field through JceUtil, and display writes each field with its name. Each field's
 * tag must match in writeTo and readFrom, because tags, not positions or names, identify fields in
 * the encoded bytes.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every field is public and also has a setter; readFrom always stores decoded values through the
 * setters, so logic added to a setter also runs on decode.
 */
public class VipCardRsp extends JceStruct implements Cloneable {

	// Prototype instances handed to JceInputStream when decoding struct and list fields
	static NobleInfo cache_tNobleInfo;
	/**
	 * Each prototype stays null until the first readFrom creates it, and is then reused by every
	 * later decode across all instances.
	 */
	static GuardInfo cache_tGuardInfo;
	static FansInfoEx cache_tFansInfo;
	static ArrayList<String> cache_vInterestGame;

	/**
	 * Field initializers run before this body, so each setter just stores the declared default
	 * again: zero numbers, empty strings, and null for the three nested structs and the list.
	 */
	public VipCardRsp() {
		setLUid(this.lUid);
		setSNickName(this.sNickName);
		setTNobleInfo(this.tNobleInfo);
		setTGuardInfo(this.tGuardInfo);
		setTFansInfo(this.tFansInfo);
		setSLogoURL(this.sLogoURL);
		setIUserLevel(this.iUserLevel);
		setIGender(this.iGender);
		setIAge(this.iAge);
		setSSign(this.sSign);
		setSLocation(this.sLocation);
		setSUserPageUrl(this.sUserPageUrl);
		setSArea(this.sArea);
		setSPresenterName(this.sPresenterName);
		setISubscribeStatus(this.iSubscribeStatus);
		setISubscribedCount(this.iSubscribedCount);
		setLYYId(this.lYYId);
		setVInterestGame(this.vInterestGame);
		setSLogoDecoUrl(this.sLogoDecoUrl);
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public void setSNickName(String sNickName) {
		this.sNickName = sNickName;
	}

	public void setTNobleInfo(NobleInfo tNobleInfo) {
		this.tNobleInfo = tNobleInfo;
	}

	public void setTGuardInfo(GuardInfo tGuardInfo) {
		this.tGuardInfo = tGuardInfo;
	}

	public void setTFansInfo(FansInfoEx tFansInfo) {
		this.tFansInfo = tFansInfo;
	}

	public void setSLogoURL(String sLogoURL) {
		this.sLogoURL = sLogoURL;
	}

	public void setIUserLevel(int iUserLevel) {
		this.iUserLevel = iUserLevel;
	}

	public void setIGender(int iGender) {
		this.iGender = iGender;
	}

	public void setIAge(int iAge) {
		this.iAge = iAge;
	}

	public void setSSign(String sSign) {
		this.sSign = sSign;
	}

	public void setSLocation(String sLocation) {
		this.sLocation = sLocation;
	}

	public void setSUserPageUrl(String sUserPageUrl) {
		this.sUserPageUrl = sUserPageUrl;
	}

	public void setSArea(String sArea) {
		this.sArea = sArea;
	}

	public void setSPresenterName(String sPresenterName) {
		this.sPresenterName = sPresenterName;
	}

	public void setISubscribeStatus(int iSubscribeStatus) {
		this.iSubscribeStatus = iSubscribeStatus;
	}

	public void setISubscribedCount(int iSubscribedCount) {
		this.iSubscribedCount = iSubscribedCount;
	}

	public void setLYYId(long lYYId) {
		this.lYYId = lYYId;
	}

	public void setVInterestGame(ArrayList<String> vInterestGame) {
		this.vInterestGame = vInterestGame;
	}

	public void setSLogoDecoUrl(String sLogoDecoUrl) {
		this.sLogoDecoUrl = sLogoDecoUrl;
	}

	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a VipCardRsp even
	 * with matching fields. After that, all nineteen fields must match through JceUtil.equals, the
	 * same set that hashCode uses.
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

		VipCardRsp other = (VipCardRsp)o;
		return (JceUtil.equals(this.lUid, other.lUid)) && (JceUtil.equals(this.sNickName, other.sNickName)) && (JceUtil.equals(tNobleInfo, other.tNobleInfo)) && (JceUtil.equals(this.tGuardInfo, other.tGuardInfo)) && (JceUtil.equals(this.tFansInfo, other.tFansInfo)) && (JceUtil.equals(this.sLogoURL, other.sLogoURL)) && (JceUtil.equals(this.iUserLevel, other.iUserLevel)) && (JceUtil.equals(this.iGender, other.iGender)) && (JceUtil.equals(this.iAge, other.iAge)) && (JceUtil.equals(this.sSign, other.sSign)) && (JceUtil.equals(this.sLocation, other.sLocation)) && (JceUtil.equals(this.sUserPageUrl, other.sUserPageUrl)) && (JceUtil.equals(this.sArea, other.sArea)) && (JceUtil.equals(this.sPresenterName, other.sPresenterName)) && (JceUtil.equals(this.iSubscribeStatus, other.iSubscribeStatus)) && (JceUtil.equals(this.iSubscribedCount, other.iSubscribedCount)) && (JceUtil.equals(this.lYYId, other.lYYId)) && (JceUtil.equals(this.vInterestGame, other.vInterestGame)) && (JceUtil.equals(this.sLogoDecoUrl, other.sLogoDecoUrl));
	}

	/**
	 * Hashes the same nineteen fields that equals compares, in the same order: each JceUtil hash
	 * goes into an int array that Arrays.hashCode combines, so equal objects give equal hashes.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.tNobleInfo), JceUtil.hashCode(this.tGuardInfo), JceUtil.hashCode(this.tFansInfo), JceUtil.hashCode(this.sLogoURL), JceUtil.hashCode(this.iUserLevel), JceUtil.hashCode(this.iGender), JceUtil.hashCode(this.iAge), JceUtil.hashCode(this.sSign), JceUtil.hashCode(this.sLocation), JceUtil.hashCode(this.sUserPageUrl), JceUtil.hashCode(this.sArea), JceUtil.hashCode(this.sPresenterName), JceUtil.hashCode(this.iSubscribeStatus), JceUtil.hashCode(this.iSubscribedCount), JceUtil.hashCode(this.lYYId), JceUtil.hashCode(this.vInterestGame), JceUtil.hashCode(this.sLogoDecoUrl) });
	}

	/**
	 * Delegates to super.clone. If that throws CloneNotSupportedException, the assert only fires
	 * when assertions are enabled, and otherwise null is returned.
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
	 * The primitive fields (tags 0, 6, 7, 8, 14, 15, 16) are always written, while string, struct
	 * and list fields are skipped when null, so a null field has no tag in the output. For
	 * example, an instance holding only defaults emits tags 0, 1, 5, 6 through 16 and 18, because
	 * its strings start empty rather than null, but leaves out 2, 3, 4 and 17.
	 */
	public void writeTo(JceOutputStream stream) {
		stream.write(this.lUid, 0);
		if (this.sNickName != null) {
			stream.write(this.sNickName, 1);
		}
		if (this.tNobleInfo != null) {
			stream.write(this.tNobleInfo, 2);
		}
		if (this.tGuardInfo != null) {
			stream.write(this.tGuardInfo, 3);
		}
		if (this.tFansInfo != null) {
			stream.write(this.tFansInfo, 4);
		}
		if (this.sLogoURL != null) {
			stream.write(this.sLogoURL, 5);
		}
		stream.write(this.iUserLevel, 6);
		stream.write(this.iGender, 7);
		stream.write(this.iAge, 8);
		if (this.sSign != null) {
			stream.write(this.sSign, 9);
		}
		if (this.sLocation != null) {
			stream.write(this.sLocation, 10);
		}
		if (this.sUserPageUrl != null) {
			stream.write(this.sUserPageUrl, 11);
		}
		if (this.sArea != null) {
			stream.write(this.sArea, 12);
		}
		if (this.sPresenterName != null) {
			stream.write(this.sPresenterName, 13);
		}
		stream.write(this.iSubscribeStatus, 14);
		stream.write(this.iSubscribedCount, 15);
		stream.write(this.lYYId, 16);
		if (this.vInterestGame != null) {
			stream.write(this.vInterestGame, 17);
		}
		if (this.sLogoDecoUrl != null)
			stream.write(this.sLogoDecoUrl, 18);
	}

	/**
	 * Reads tags 0 through 18 in ascending order, matching writeTo, with the required flag false
	 * on every read. Primitive reads pass the current field value as the default argument; strings
	 * use readString with the tag alone.
	 */
	public void readFrom(JceInputStream stream) {

		setLUid(stream.read(this.lUid, 0, false));
		setSNickName(stream.readString(1, false));
		// The prototype tells the stream to decode tag 2 as a NobleInfo, and the result is cast
		// back to that type before it is stored. Tags 3 and 4 follow the same pattern with their
		// own prototypes.
		if (cache_tNobleInfo == null)
			cache_tNobleInfo = new NobleInfo();
		setTNobleInfo((NobleInfo)stream.read(cache_tNobleInfo, 2, false));
		if (cache_tGuardInfo == null)
			cache_tGuardInfo = new GuardInfo();
		setTGuardInfo((GuardInfo)stream.read(cache_tGuardInfo, 3, false));
		if (cache_tFansInfo == null)
			cache_tFansInfo = new FansInfoEx();
		setTFansInfo((FansInfoEx)stream.read(cache_tFansInfo, 4, false));
		setSLogoURL(stream.readString(5, false));
		setIUserLevel(stream.read(this.iUserLevel, 6, false));
		setIGender(stream.read(this.iGender, 7, false));
		setIAge(stream.read(this.iAge, 8, false));
		setSSign(stream.readString(9, false));
		setSLocation(stream.readString(10, false));
		setSUserPageUrl(stream.readString(11, false));
		setSArea(stream.readString(12, false));
		setSPresenterName(stream.readString(13, false));
		setISubscribeStatus(stream.read(this.iSubscribeStatus, 14, false));
		setISubscribedCount(stream.read(this.iSubscribedCount, 15, false));
		setLYYId(stream.read(this.lYYId, 16, false));
		// A list prototype needs one element so the stream can tell the element type. The single
		// String entry marks tag 17 as a list of strings, and the raw ArrayList cast drops the
		// generic check.
		if (cache_vInterestGame == null) {
			cache_vInterestGame = new ArrayList<String>();
			cache_vInterestGame.add("");
		}
		setVInterestGame((ArrayList)stream.read(cache_vInterestGame, 17, false));
		setSLogoDecoUrl(stream.readString(18, false));
	}

	/**
	 * Appends each field with its name at the given indent level, in the same tag order as
	 * writeTo. Nested structs and the list are passed to the displayer as they are.
	 */
	public void display(StringBuilder builder, int level) {
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.lUid, "lUid");
		displayer.display(this.sNickName, "sNickName");
		displayer.display(this.tNobleInfo, "tNobleInfo");
		displayer.display(this.tGuardInfo, "tGuardInfo");
		displayer.display(this.tFansInfo, "tFansInfo");
		displayer.display(this.sLogoURL, "sLogoURL");
		displayer.display(this.iUserLevel, "iUserLevel");
		displayer.display(this.iGender, "iGender");
		displayer.display(this.iAge, "iAge");
		displayer.display(this.sSign, "sSign");
		displayer.display(this.sLocation, "sLocation");
		displayer.display(this.sUserPageUrl, "sUserPageUrl");
		displayer.display(this.sArea, "sArea");
		displayer.display(this.sPresenterName, "sPresenterName");
		displayer.display(this.iSubscribeStatus, "iSubscribeStatus");
		displayer.display(this.iSubscribedCount, "iSubscribedCount");
		displayer.display(this.lYYId, "lYYId");
		displayer.display(this.vInterestGame, "vInterestGame");
		displayer.display(this.sLogoDecoUrl, "sLogoDecoUrl");
	}

	/**
	 * These initial values are the defaults the constructor feeds back through the setters. The
	 * nested structs and vInterestGame start null, so writeTo leaves their tags out until they are
	 * set.
	 */
	public long lUid = 0;
	public String sNickName = "";
	public NobleInfo tNobleInfo = null;
	public GuardInfo tGuardInfo = null;
	public FansInfoEx tFansInfo = null;
	public String sLogoURL = "";
	public int iUserLevel = 0;
	public int iGender = 0;
	public int iAge = 0;
	public String sSign = "";
	public String sLocation = "";
	public String sUserPageUrl = "";
	public String sArea = "";
	public String sPresenterName = "";
	public int iSubscribeStatus = 0;
	public int iSubscribedCount = 0;
	public long lYYId = 0;
	public ArrayList<String> vInterestGame = null;
	public String sLogoDecoUrl = "";
}
