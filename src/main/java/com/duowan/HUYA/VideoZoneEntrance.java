/*
 * Carries title, subtitle, picture and icon strings plus an album id as a JCE struct, and is
 * nested as tag 3 inside VideoZoneRollEntrance. Its tags run from 1 to 5 with no tag 0, and
 * writeTo, readFrom and display all follow that order. Parcel transport encodes the struct with
 * writeTo into a byte array, and CREATOR decodes it with readFrom into a new instance.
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

public class VideoZoneEntrance extends JceStruct implements Parcelable, Cloneable {

	public String sTitle = "";
	public String sSubTitle = "";
	public String sPicUrl = "";
	public String sIconUrl = "";
	public int iAlbumId = 0;

	/**
	 * Setters are fed the declared defaults, so a new entrance has four empty strings and album id
	 * 0.
	 */
	public VideoZoneEntrance() {
		setSTitle(sTitle);
		setSSubTitle(sSubTitle);
		setSPicUrl(sPicUrl);
		setSIconUrl(sIconUrl);
		setIAlbumId(iAlbumId);
	}

	public void setSTitle(String val) {
		this.sTitle = val;
	}

	public void setSSubTitle(String val) {
		this.sSubTitle = val;
	}

	public void setSPicUrl(String val) {
		this.sPicUrl = val;
	}

	public void setSIconUrl(String val) {
		this.sIconUrl = val;
	}

	public void setIAlbumId(int val) {
		this.iAlbumId = val;
	}

	@Override
	public boolean equals(Object v) {
		if (this == v) {
			return true;
		}
		if (v == null || getClass() != v.getClass()) {
			return false;
		}
		VideoZoneEntrance o = (VideoZoneEntrance)v;
		// All five fields must match. hashCode below folds the same five fields, which keeps equal
		// entrances hashing alike.
		return (JceUtil.equals(this.sTitle, o.sTitle))
			&& (JceUtil.equals(this.sSubTitle, o.sSubTitle))
			&& (JceUtil.equals(this.sPicUrl, o.sPicUrl))
			&& (JceUtil.equals(this.sIconUrl, o.sIconUrl))
			&& (JceUtil.equals(this.iAlbumId, o.iAlbumId));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int [] {
		JceUtil.hashCode(this.sTitle),
		JceUtil.hashCode(this.sSubTitle),
		JceUtil.hashCode(this.sPicUrl),
		JceUtil.hashCode(this.sIconUrl),
		JceUtil.hashCode(this.iAlbumId)
		});
	}

	@Override
	public Object clone() {
		VideoZoneEntrance o = null;
		try {
			o = (VideoZoneEntrance)super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}

		return o;
	}

	public void writeTo(JceOutputStream os) {
		// Null strings are left out of the output, while iAlbumId is always written at tag 5, even
		// when it is 0.
		if (this.sTitle != null) {
 			os.write(this.sTitle, 1);
 		}
		if (this.sSubTitle != null) {
 			os.write(this.sSubTitle, 2);
 		}
		if (this.sPicUrl != null) {
 			os.write(this.sPicUrl, 3);
 		}
		if (this.sIconUrl != null) {
 			os.write(this.sIconUrl, 4);
 		}
		os.write(this.iAlbumId, 5);
	}

	public void readFrom(JceInputStream is) {
		// Tag numbers must stay equal to those in writeTo, starting at 1. Shifting either side
		// alone would move each field into its neighbour's slot on decode.
		this.setSTitle(is.readString(1, false));
		this.setSSubTitle(is.readString(2, false));
		this.setSPicUrl(is.readString(3, false));
		this.setSIconUrl(is.readString(4, false));
		this.setIAlbumId(is.read(this.iAlbumId, 5, false));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.sTitle, "sTitle");
		_os.display(this.sSubTitle, "sSubTitle");
		_os.display(this.sPicUrl, "sPicUrl");
		_os.display(this.sIconUrl, "sIconUrl");
		_os.display(this.iAlbumId, "iAlbumId");
	}

	public static final Parcelable.Creator<VideoZoneEntrance> CREATOR = new Parcelable.Creator<VideoZoneEntrance>() {
		@Override
		public VideoZoneEntrance createFromParcel(Parcel source) {
			return parseParcel(source);
		}

		@Override
		public VideoZoneEntrance[] newArray(int size) {
			return createArray(size);
		}

		public VideoZoneEntrance parseParcel(Parcel source) {
			byte[] buffer = source.createByteArray();
			JceInputStream src = new JceInputStream();
			src.warp(buffer);
			VideoZoneEntrance result = new VideoZoneEntrance();
			result.readFrom(src);
			return result;
		}

		public VideoZoneEntrance[] createArray(int size) {
			return new VideoZoneEntrance[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	/**
	 * The parcel holds only the encoded bytes; flags is not consulted.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream tmp = new JceOutputStream();
		writeTo(tmp);
		dest.writeByteArray(tmp.toByteArray());
	}
}
