/*
 * Groups an album id, an icon, a list of EntranceVideoBase items and a nested VideoZoneEntrance
 * into one JCE struct on tags 0 to 3. Decoding relies on static sample objects, built lazily
 * inside readFrom, that tell the stream which element and struct types to rebuild for tags 2 and
 * 3. The same writeTo and readFrom pair backs both stream use and Parcel transport through
 * writeToParcel and CREATOR.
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

public class VideoZoneRollEntrance extends JceStruct implements Parcelable, Cloneable {

	public int iAlbumId = 0;
	public String sIcon = "";
	/**
	 * One-element sample list for tag 2, created on the first readFrom and then reused by every
	 * instance.
	 */
	static ArrayList<EntranceVideoBase> baseTemplate;
	public ArrayList<EntranceVideoBase> vVideoBase = null;
	/**
	 * Sample VideoZoneEntrance for tag 3, likewise created once on first read and shared.
	 */
	static VideoZoneEntrance entranceTemplate;
	public VideoZoneEntrance tEntrance = null;

	public VideoZoneRollEntrance() {
		setIAlbumId(iAlbumId);
		setSIcon(sIcon);
		setVVideoBase(vVideoBase);
		setTEntrance(tEntrance);
	}

	public void setIAlbumId(int val) {
		this.iAlbumId = val;
	}

	public void setSIcon(String val) {
		this.sIcon = val;
	}

	public void setVVideoBase(ArrayList<EntranceVideoBase> val) {
		this.vVideoBase = val;
	}

	public void setTEntrance(VideoZoneEntrance val) {
		this.tEntrance = val;
	}

	@Override
	public boolean equals(Object v) {
		if (this == v) {
			return true;
		}
		if (v == null || getClass() != v.getClass()) {
			return false;
		}
		VideoZoneRollEntrance o = (VideoZoneRollEntrance)v;
		return (JceUtil.equals(this.iAlbumId, o.iAlbumId))
			&& (JceUtil.equals(this.sIcon, o.sIcon))
			&& (JceUtil.equals(this.vVideoBase, o.vVideoBase))
			&& (JceUtil.equals(this.tEntrance, o.tEntrance));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int [] {
		JceUtil.hashCode(this.iAlbumId),
		JceUtil.hashCode(this.sIcon),
		JceUtil.hashCode(this.vVideoBase),
		JceUtil.hashCode(this.tEntrance)
		});
	}

	@Override
	public Object clone() {
		VideoZoneRollEntrance o = null;
		try {
			// The catch only runs if super.clone refuses; o then stays null and null is returned.
			o = (VideoZoneRollEntrance)super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}

		return o;
	}

	public void writeTo(JceOutputStream os) {
		// iAlbumId is written first and always, so tag 0 is present even when the other three
		// fields are null and skipped.
		os.write(this.iAlbumId, 0);
		if (this.sIcon != null) {
 			os.write(this.sIcon, 1);
 		}
		if (this.vVideoBase != null) {
 			os.write(this.vVideoBase, 2);
 		}
		if (this.tEntrance != null) {
 			os.write(this.tEntrance, 3);
 		}
	}

	public void readFrom(JceInputStream is) {
		this.setIAlbumId(is.read(this.iAlbumId, 0, false));
		this.setSIcon(is.readString(1, false));
		if (null == baseTemplate) {
			baseTemplate = new ArrayList<EntranceVideoBase>();
			baseTemplate.add(new EntranceVideoBase());
		}
		// The result of the tag 2 read is assigned straight to vVideoBase, so the earlier list
		// reference is dropped rather than merged into.
		this.setVVideoBase((ArrayList<EntranceVideoBase>)is.read(baseTemplate, 2, false));
		if (null == entranceTemplate) {
			entranceTemplate = new VideoZoneEntrance();
		}
		this.setTEntrance((VideoZoneEntrance)is.read(entranceTemplate, 3, false));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.iAlbumId, "iAlbumId");
		_os.display(this.sIcon, "sIcon");
		// Fields print in tag order, with the list and the nested entrance handed to JceDisplayer
		// as whole values.
		_os.display(this.vVideoBase, "vVideoBase");
		_os.display(this.tEntrance, "tEntrance");
	}

	public static final Parcelable.Creator<VideoZoneRollEntrance> CREATOR = new Parcelable.Creator<VideoZoneRollEntrance>() {
		@Override
		public VideoZoneRollEntrance createFromParcel(Parcel source) {
			return parseParcel(source);
		}

		@Override
		public VideoZoneRollEntrance[] newArray(int size) {
			return createArray(size);
		}

		public VideoZoneRollEntrance parseParcel(Parcel source) {
			byte[] buffer = source.createByteArray();
			JceInputStream src = new JceInputStream();
			src.warp(buffer);
			VideoZoneRollEntrance result = new VideoZoneRollEntrance();
			result.readFrom(src);
			return result;
		}

		public VideoZoneRollEntrance[] createArray(int size) {
			return new VideoZoneRollEntrance[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream tmp = new JceOutputStream();
		writeTo(tmp);
		dest.writeByteArray(tmp.toByteArray());
	}
}
