/*
 * Describes a live-stream entrance item: game id, icon type, icon, title, subtitle and URL at JCE
 * tags 0 through 5. writeTo and readFrom walk the fields in the same tag order and must keep those
 * numbers. Parcel support stores the JCE encoding as one byte array, and CREATOR rebuilds the item
 * through readFrom. equals and hashCode use all six fields.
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

public class CGLiveEntranceItem extends JceStruct implements Cloneable, Parcelable {

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Only the JCE bytes go into the parcel, so a null string field is missing from the stored
		// data; the flags argument i is ignored.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<CGLiveEntranceItem> CREATOR = new Creator<CGLiveEntranceItem>() {
		@Override
		public CGLiveEntranceItem createFromParcel(Parcel source) {
			// Expects exactly the single byte array that writeToParcel stored and decodes it into
			// a fresh item.
			byte[] data = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(data);
			CGLiveEntranceItem jceStruct = new CGLiveEntranceItem();
			jceStruct.readFrom(jis);
			return jceStruct;
		}

		@Override
		public CGLiveEntranceItem[] newArray(int size) {
			return new CGLiveEntranceItem[size];
		}
	};

	public void setSGameId(String sGameId) {
		this.sGameId = sGameId;
	}

	public String sGameId = "";

	public void setIIconType(int iIconType) {
		this.iIconType = iIconType;
	}

	public int iIconType = 0;

	public void setSIcon(String sIcon) {
		this.sIcon = sIcon;
	}

	public String sIcon = "";

	public void setSTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	public String sTitle = "";

	public void setSSubTitle(String sSubTitle) {
		this.sSubTitle = sSubTitle;
	}

	public String sSubTitle = "";

	public void setSUrl(String sUrl) {
		this.sUrl = sUrl;
	}

	public String sUrl = "";

	/**
	 * All five strings start empty and iIconType starts at 0; sGameId gets a literal empty string
	 * while the other setters receive their fields' own values, with the same result.
	 */
	public CGLiveEntranceItem() {
		this.setSGameId("");
		this.setIIconType(this.iIconType);
		this.setSIcon(this.sIcon);
		this.setSTitle(this.sTitle);
		this.setSSubTitle(this.sSubTitle);
		this.setSUrl(this.sUrl);
	}

	@Override
	public void writeTo(JceOutputStream jceoutputstream) {
		// Each string field is written only when non-null, so a null string is left out of the
		// encoding while an empty string is still written.
		if (null != this.sGameId) {
			jceoutputstream.write(this.sGameId, 0);
		}

		// iIconType is a primitive and is always written, even as 0.
		jceoutputstream.write(this.iIconType, 1);
		if (null != this.sIcon) {
			jceoutputstream.write(this.sIcon, 2);
		}

		if (null != this.sTitle) {
			jceoutputstream.write(this.sTitle, 3);
		}

		if (null != this.sSubTitle) {
			jceoutputstream.write(this.sSubTitle, 4);
		}

		if (null != this.sUrl) {
			jceoutputstream.write(this.sUrl, 5);
		}

	}

	@Override
	public void display(StringBuilder stringbuilder, int i) {
		JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
		jcedisplayer.display(this.sGameId, "sGameId");
		jcedisplayer.display(this.iIconType, "iIconType");
		jcedisplayer.display(this.sIcon, "sIcon");
		jcedisplayer.display(this.sTitle, "sTitle");
		jcedisplayer.display(this.sSubTitle, "sSubTitle");
		jcedisplayer.display(this.sUrl, "sUrl");
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (null == obj) {
			return false;
		}

		// Compares exact classes, so a subclass instance never equals a CGLiveEntranceItem.
		if (CGLiveEntranceItem.class != obj.getClass()) {
			return false;
		}

		CGLiveEntranceItem jceutil = (CGLiveEntranceItem) obj;
		// All six fields must match, compared in tag order.
		return (JceUtil.equals(sGameId, jceutil.sGameId))
				&& (JceUtil.equals(iIconType, jceutil.iIconType))
				&& (JceUtil.equals(sIcon, jceutil.sIcon))
				&& (JceUtil.equals(sTitle, jceutil.sTitle))
				&& (JceUtil.equals(sSubTitle, jceutil.sSubTitle))
				&& (JceUtil.equals(sUrl, jceutil.sUrl));
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// A CloneNotSupportedException is swallowed here, and null is returned in that case.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	@Override
	public int hashCode() {
		// Field hashes are combined in tag order, so reordering this array would change every hash
		// value.
		int[] hashCodes = { JceUtil.hashCode(sGameId),
				JceUtil.hashCode(iIconType), JceUtil.hashCode(sIcon),
				JceUtil.hashCode(sTitle), JceUtil.hashCode(sSubTitle),
				JceUtil.hashCode(sUrl) };
		return Arrays.hashCode(hashCodes);
	}

	@Override
	public void readFrom(JceInputStream jceinputstream) {
		// Strings are read with readString; iIconType passes its current value as the default.
		// Every tag is read as optional.
		this.setSGameId(jceinputstream.readString(0, false));
		this.setIIconType(jceinputstream.read(this.iIconType, 1, false));
		this.setSIcon(jceinputstream.readString(2, false));
		this.setSTitle(jceinputstream.readString(3, false));
		this.setSSubTitle(jceinputstream.readString(4, false));
		this.setSUrl(jceinputstream.readString(5, false));
	}

}
