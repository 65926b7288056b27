/*
 * Holds a set of configuration values (strings, integer switches and lists) and converts them to
 * and from the Jce binary format and Android parcels. writeTo stores each field under a fixed
 * numeric tag from 0 to 14, and readFrom reads the same tags back, so the tag numbers in the two
 * methods must stay paired. A parcel carries the Jce bytes as one byte array: writeToParcel
 * encodes through writeTo, and CREATOR decodes by building a fresh object and calling readFrom on
 * it. equals, hashCode and display all walk the same fifteen fields in tag order.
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

public class MIndividualConfig extends JceStruct implements Parcelable, Cloneable {

	/**
	 * Template lists shared by every instance and built once, lazily, during the first readFrom.
	 * Each holds one element that is passed to the stream as the sample element for a list tag.
	 */
	static ArrayList<Integer> defaultSectionIds;
	static ArrayList<String> defaultSearchKeys;
	static ArrayList<NewComerFavorTag> defaultNewComerFavorTags;
	static ArrayList<NewComerFavorTagGroup> defaultTagGroups;

	public String sVIPSeatGuideUrl = "";
	public String sVIPSeatGuideTip = "";
	/**
	 * Integer fields start with these values. readFrom passes the current value as the default, so
	 * a fresh object keeps 1 here, and 1200 in iDefaultBitRate, when the stream has no tag 2 or
	 * tag 5.
	 */
	public int iSJLiveSwitch = 1;
	public String sSJButtonAction = "";
	public int iDefaultStreamLine = 0;
	public int iDefaultBitRate = 1200;
	/**
	 * List fields start as null, and writeTo leaves a tag out entirely while its field is null.
	 */
	public ArrayList<Integer> vShowLiveIconSectionId = null;
	public String sNobleResourceUrl = "";
	public ArrayList<String> vDefaultSearchKey = null;
	public String sLastVersion = "";
	public String sWeekStarGuidUrl = "";
	public ArrayList<NewComerFavorTag> vNewComerFavorTags = null;
	public int iEnableNewComerFavorTag = 0;
	public ArrayList<NewComerFavorTagGroup> vTagGroup = null;
	public int iType = 0;
	
	/**
	 * Each setter is handed the field's own initializer value, so construction changes nothing and
	 * a new object holds exactly the defaults declared above. readFromParcel starts decoding from
	 * such an object.
	 */
	public MIndividualConfig() {
		setSVIPSeatGuideUrl(this.sVIPSeatGuideUrl);
		setSVIPSeatGuideTip(this.sVIPSeatGuideTip);
		setSJLiveSwitch(this.iSJLiveSwitch);
		setSSJButtonAction(this.sSJButtonAction);
		setIDefaultStreamLine(this.iDefaultStreamLine);
		setIDefaultBitRate(this.iDefaultBitRate);
		setVShowLiveIconSectionId(this.vShowLiveIconSectionId);
		setSNobleResourceUrl(this.sNobleResourceUrl);
		setVDefaultSearchKey(this.vDefaultSearchKey);
		setSLastVersion(this.sLastVersion);
		setSWeekStarGuidUrl(this.sWeekStarGuidUrl);
		setVNewComerFavorTags(this.vNewComerFavorTags);
		setIEnableNewComerFavorTag(this.iEnableNewComerFavorTag);
		setVTagGroup(this.vTagGroup);
		setIType(this.iType);
	}

	public void setSVIPSeatGuideUrl(String sVIPSeatGuideUrl) {
		this.sVIPSeatGuideUrl = sVIPSeatGuideUrl;
	}

	public void setSVIPSeatGuideTip(String sVIPSeatGuideTip) {
		this.sVIPSeatGuideTip = sVIPSeatGuideTip;
	}

	public void setSJLiveSwitch(int iSJLiveSwitch) {
		this.iSJLiveSwitch = iSJLiveSwitch;
	}

	public void setSSJButtonAction(String sSJButtonAction) {
		this.sSJButtonAction = sSJButtonAction;
	}

	public void setIDefaultStreamLine(int iDefaultStreamLine) {
		this.iDefaultStreamLine = iDefaultStreamLine;
	}

	public void setIDefaultBitRate(int iDefaultBitRate) {
		this.iDefaultBitRate = iDefaultBitRate;
	}

	public void setVShowLiveIconSectionId(ArrayList<Integer> vShowLiveIconSectionId) {
		this.vShowLiveIconSectionId = vShowLiveIconSectionId;
	}

	public void setSNobleResourceUrl(String sNobleResourceUrl) {
		this.sNobleResourceUrl = sNobleResourceUrl;
	}

	public void setVDefaultSearchKey(ArrayList<String> vDefaultSearchKey) {
		this.vDefaultSearchKey = vDefaultSearchKey;
	}

	public void setSLastVersion(String sLastVersion) {
		this.sLastVersion = sLastVersion;
	}

	public void setSWeekStarGuidUrl(String sWeekStarGuidUrl) {
		this.sWeekStarGuidUrl = sWeekStarGuidUrl;
	}

	public void setVNewComerFavorTags(ArrayList<NewComerFavorTag> vNewComerFavorTags) {
		this.vNewComerFavorTags = vNewComerFavorTags;
	}

	public void setIEnableNewComerFavorTag(int iEnableNewComerFavorTag) {
		this.iEnableNewComerFavorTag = iEnableNewComerFavorTag;
	}

	public void setVTagGroup(ArrayList<NewComerFavorTagGroup> vTagGroup) {
		this.vTagGroup = vTagGroup;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	/**
	 * Two configs are equal only when they have the same runtime class and all fifteen fields
	 * match through JceUtil.equals, lists included, so a subclass instance never equals a base
	 * instance.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		MIndividualConfig other = (MIndividualConfig) o;

		return (JceUtil.equals(sVIPSeatGuideUrl, other.sVIPSeatGuideUrl))
				&& (JceUtil.equals(sVIPSeatGuideTip, other.sVIPSeatGuideTip))
				&& (JceUtil.equals(iSJLiveSwitch, other.iSJLiveSwitch))
				&& (JceUtil.equals(sSJButtonAction, other.sSJButtonAction))
				&& (JceUtil.equals(iDefaultStreamLine, other.iDefaultStreamLine))
				&& (JceUtil.equals(iDefaultBitRate, other.iDefaultBitRate))
				&& (JceUtil.equals(vShowLiveIconSectionId, other.vShowLiveIconSectionId))
				&& (JceUtil.equals(sNobleResourceUrl, other.sNobleResourceUrl))
				&& (JceUtil.equals(vDefaultSearchKey, other.vDefaultSearchKey))
				&& (JceUtil.equals(sLastVersion, other.sLastVersion))
				&& (JceUtil.equals(sWeekStarGuidUrl, other.sWeekStarGuidUrl))
				&& (JceUtil.equals(vNewComerFavorTags, other.vNewComerFavorTags))
				&& (JceUtil.equals(iEnableNewComerFavorTag, other.iEnableNewComerFavorTag))
				&& (JceUtil.equals(vTagGroup, other.vTagGroup)) && (JceUtil.equals(iType, other.iType));
	}

	/**
	 * Feeds the JceUtil hash of each field, in the same order that equals compares them, into
	 * Arrays.hashCode, so equal objects give the same hash. Changing any field, including the
	 * contents of a list, changes the hash and breaks lookups of an object already stored in a
	 * hash set or map.
	 */
	@Override
	public int hashCode() {
		int ret = 0;

		ret = Arrays.hashCode(new int[] { JceUtil.hashCode(sVIPSeatGuideUrl), JceUtil.hashCode(sVIPSeatGuideTip),
				JceUtil.hashCode(iSJLiveSwitch), JceUtil.hashCode(sSJButtonAction), JceUtil.hashCode(iDefaultStreamLine),
				JceUtil.hashCode(iDefaultBitRate), JceUtil.hashCode(vShowLiveIconSectionId),
				JceUtil.hashCode(sNobleResourceUrl), JceUtil.hashCode(vDefaultSearchKey), JceUtil.hashCode(sLastVersion),
				JceUtil.hashCode(sWeekStarGuidUrl), JceUtil.hashCode(vNewComerFavorTags),
				JceUtil.hashCode(iEnableNewComerFavorTag), JceUtil.hashCode(vTagGroup), JceUtil.hashCode(iType),

		});

		return ret;
	}

	/**
	 * Object.clone copies field by field, so the clone shares the same list objects with the
	 * original, and a change to a list's contents shows in both.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	/**
	 * Strings and lists are written only when non-null, while the five int fields are always
	 * written. A reader therefore always finds every int tag but may find string or list tags
	 * missing.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != sVIPSeatGuideUrl) {
			_os.write(sVIPSeatGuideUrl, 0);
		}

		if (null != sVIPSeatGuideTip) {
			_os.write(sVIPSeatGuideTip, 1);
		}

		_os.write(iSJLiveSwitch, 2);

		if (null != sSJButtonAction) {
			_os.write(sSJButtonAction, 3);
		}

		_os.write(iDefaultStreamLine, 4);

		_os.write(iDefaultBitRate, 5);

		if (null != vShowLiveIconSectionId) {
			_os.write(vShowLiveIconSectionId, 6);
		}

		if (null != sNobleResourceUrl) {
			_os.write(sNobleResourceUrl, 7);
		}

		if (null != vDefaultSearchKey) {
			_os.write(vDefaultSearchKey, 8);
		}

		if (null != sLastVersion) {
			_os.write(sLastVersion, 9);
		}

		if (null != sWeekStarGuidUrl) {
			_os.write(sWeekStarGuidUrl, 10);
		}

		if (null != vNewComerFavorTags) {
			_os.write(vNewComerFavorTags, 11);
		}

		_os.write(iEnableNewComerFavorTag, 12);

		if (null != vTagGroup) {
			_os.write(vTagGroup, 13);
		}

		_os.write(iType, 14);
	}

	/**
	 * Reads tags 0 to 14 in the order writeTo wrote them, with none required (the false argument),
	 * and stores each value through its setter.
	 */
	@Override
	public void readFrom(JceInputStream _is) {

		setSVIPSeatGuideUrl(_is.readString(0, false));

		setSVIPSeatGuideTip(_is.readString(1, false));

		// Passing the current field as the default means a missing int tag leaves the field
		// unchanged rather than resetting it.
		setSJLiveSwitch(_is.read(iSJLiveSwitch, 2, false));

		setSSJButtonAction(_is.readString(3, false));

		setIDefaultStreamLine(_is.read(iDefaultStreamLine, 4, false));

		setIDefaultBitRate(_is.read(iDefaultBitRate, 5, false));
		// Built only on the first call and then reused by every later read of any instance. The
		// single 0 keeps the list non-empty when it is handed to the stream as a template.
		if (null == defaultSectionIds) {
			defaultSectionIds = new ArrayList<Integer>();
			defaultSectionIds.add(0);
		}
		setVShowLiveIconSectionId((ArrayList<Integer>) _is.read(defaultSectionIds, 6, false));

		setSNobleResourceUrl(_is.readString(7, false));
		// Same lazy template for tag 8, holding one empty string as the sample element.
		if (null == defaultSearchKeys) {
			defaultSearchKeys = new ArrayList<String>();
			defaultSearchKeys.add("");
		}
		setVDefaultSearchKey((ArrayList<String>) _is.read(defaultSearchKeys, 8, false));

		setSLastVersion(_is.readString(9, false));

		setSWeekStarGuidUrl(_is.readString(10, false));
		// The template for tag 11 holds one default NewComerFavorTag, so the stream has a sample
		// of that struct type.
		if (null == defaultNewComerFavorTags) {
			defaultNewComerFavorTags = new ArrayList<NewComerFavorTag>();
			NewComerFavorTag tmp = new NewComerFavorTag();
			defaultNewComerFavorTags.add(tmp);
		}
		setVNewComerFavorTags((ArrayList<NewComerFavorTag>) _is.read(defaultNewComerFavorTags, 11, false));

		setIEnableNewComerFavorTag(_is.read(iEnableNewComerFavorTag, 12, false));
		// Same pattern for tag 13, with one default NewComerFavorTagGroup.
		if (null == defaultTagGroups) {
			defaultTagGroups = new ArrayList<NewComerFavorTagGroup>();
			NewComerFavorTagGroup tmp1 = new NewComerFavorTagGroup();
			defaultTagGroups.add(tmp1);
		}
		setVTagGroup((ArrayList<NewComerFavorTagGroup>) _is.read(defaultTagGroups, 13, false));

		setIType(_is.read(iType, 14, false));
	}

	/**
	 * Appends each field with its name to the builder at the given indent level, in tag order,
	 * producing a readable dump.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sVIPSeatGuideUrl, "sVIPSeatGuideUrl");
		_ds.display(sVIPSeatGuideTip, "sVIPSeatGuideTip");
		_ds.display(iSJLiveSwitch, "iSJLiveSwitch");
		_ds.display(sSJButtonAction, "sSJButtonAction");
		_ds.display(iDefaultStreamLine, "iDefaultStreamLine");
		_ds.display(iDefaultBitRate, "iDefaultBitRate");
		_ds.display(vShowLiveIconSectionId, "vShowLiveIconSectionId");
		_ds.display(sNobleResourceUrl, "sNobleResourceUrl");
		_ds.display(vDefaultSearchKey, "vDefaultSearchKey");
		_ds.display(sLastVersion, "sLastVersion");
		_ds.display(sWeekStarGuidUrl, "sWeekStarGuidUrl");
		_ds.display(vNewComerFavorTags, "vNewComerFavorTags");
		_ds.display(iEnableNewComerFavorTag, "iEnableNewComerFavorTag");
		_ds.display(vTagGroup, "vTagGroup");
		_ds.display(iType, "iType");
	}

	/**
	 * Encodes the whole object with writeTo into a fresh Jce stream and stores the result as one
	 * byte array. The flags argument has no effect here.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		dest.writeByteArray(os.toByteArray());
	}

	/**
	 * No file descriptors or other special objects are written, so the bitmask is 0.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Rebuilds instances from parcels written by writeToParcel. The read side must consume exactly
	 * the one byte array that writeToParcel wrote.
	 */
	public static final Creator<MIndividualConfig> CREATOR = new Creator<MIndividualConfig>() {
		@Override
		public MIndividualConfig createFromParcel(Parcel p) {
			return readFromParcel(p);
		}

		@Override
		public MIndividualConfig[] newArray(int i) {
			return createArray(i);
		}

		// Reads the byte array back, wraps it in a Jce input stream and decodes it into a newly
		// constructed object, so any int tag absent from the bytes leaves that field at its
		// constructor default.
		public MIndividualConfig readFromParcel(Parcel p) {
			byte[] buf = p.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(buf);
			MIndividualConfig o = new MIndividualConfig();
			o.readFrom(is);
			return o;
		}

		// Returns an array of i null slots, as Parcelable.Creator.newArray requires.
		public MIndividualConfig[] createArray(int i) {
			return new MIndividualConfig[i];
		}
	};

}
