/*
 * Holds a response made of two LiveTagInfo lists and a string, and moves it between JCE bytes and
 * Android parcels. writeTo emits each non-null field under tags 0, 1 and 2, and readFrom reads the
 * same tags in the same order, so the two methods must keep matching tag numbers. Parcel transport
 * wraps that same JCE encoding in a single byte array. The two static lists are prototypes that
 * all instances share, built on the first readFrom.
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

public class GetAllFavorTagListRsp extends JceStruct implements Parcelable, Cloneable {

	public ArrayList<LiveTagInfo> vFilterTagInfo = null;

	public String sMd5 = "";

	public ArrayList<LiveTagInfo> vHotTagInfo = null;

	/**
	 * Each setter receives the field's own initial value, so a new instance starts with both lists
	 * null and sMd5 empty.
	 */
	public GetAllFavorTagListRsp() {
		setVFilterTagInfo(this.vFilterTagInfo);
		setSMd5(this.sMd5);
		setVHotTagInfo(this.vHotTagInfo);
	}

	public void setVFilterTagInfo(ArrayList<LiveTagInfo> vFilterTagInfo) {
		this.vFilterTagInfo = vFilterTagInfo;
	}

	public void setSMd5(String sMd5) {
		this.sMd5 = sMd5;
	}

	public void setVHotTagInfo(ArrayList<LiveTagInfo> vHotTagInfo) {
		this.vHotTagInfo = vHotTagInfo;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Comparing getClass values means an instance of a subclass never equals an instance of
		// this class.
		if (o == null || getClass() != o.getClass())
			return false;
		GetAllFavorTagListRsp that = (GetAllFavorTagListRsp) o;
		return (JceUtil.equals(this.vFilterTagInfo, that.vFilterTagInfo)
				&& JceUtil.equals(this.sMd5, that.sMd5) && JceUtil.equals(
				this.vHotTagInfo, that.vHotTagInfo));
	}

	/**
	 * Arrays.hashCode folds the three field hashes in the order equals checks them, so objects
	 * that are equal hash alike.
	 */
	public int hashCode() {
		int hash [] = new int [] {
		JceUtil.hashCode(vFilterTagInfo), JceUtil.hashCode(sMd5),
				JceUtil.hashCode(vHotTagInfo) };
		return Arrays .hashCode(hash);
	}

	public Object clone() {
		Object o = null;
		try {
			// If cloning is refused, o stays null and null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// A null field is skipped rather than written, so a reader finds no value under that tag.
		if (this.vFilterTagInfo != null) {
			_os.write(vFilterTagInfo, 0);
		}
		if (this.sMd5 != null) {
			_os.write(sMd5, 1);
		}
		if (this.vHotTagInfo != null) {
			_os.write(vHotTagInfo, 2);
		}
	}

	/**
	 * Prototype for tag 0: its single LiveTagInfo element tells the stream which element type to
	 * decode. It is created on first use.
	 */
	static ArrayList<LiveTagInfo> filterTagCache;

	/**
	 * Prototype for tag 2, built the same way as filterTagCache.
	 */
	static ArrayList<LiveTagInfo> hotTagCache;

	public void readFrom(JceInputStream _is) {
		if (filterTagCache == null) {
			filterTagCache = new ArrayList<LiveTagInfo>();
			LiveTagInfo temp = new LiveTagInfo();
			filterTagCache.add(temp);
		}
		setVFilterTagInfo((ArrayList<LiveTagInfo>) _is.read(filterTagCache, 0,
				false));
		// Tag 1 is read between the two lists, which matches the order writeTo uses.
		setSMd5(_is.readString(1, false));

		if (hotTagCache == null) {
			hotTagCache = new ArrayList<LiveTagInfo>();
			LiveTagInfo temp = new LiveTagInfo();
			hotTagCache.add(temp);
		}
		setVHotTagInfo((ArrayList<LiveTagInfo>) _is.read(hotTagCache, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vFilterTagInfo, "vFilterTagInfo");
		_ds.display(sMd5, "sMd5");
		_ds.display(vHotTagInfo, "vHotTagInfo");
	}

	/**
	 * flags is ignored. The whole struct travels as one byte array holding its JCE encoding.
	 */
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		out.writeByteArray(_os.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetAllFavorTagListRsp> CREATOR = new Parcelable.Creator<GetAllFavorTagListRsp>() {
		public GetAllFavorTagListRsp createFromParcel(Parcel source) {
			return readFromParcel(source);
		}

		public GetAllFavorTagListRsp[] newArray(int size) {
			return newTypedArray(size);
		}

		// Reads exactly the one byte array that writeToParcel wrote, then decodes it into a fresh
		// instance.
		public GetAllFavorTagListRsp readFromParcel(Parcel source) {
			byte[] array = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(array);
			GetAllFavorTagListRsp cls = new GetAllFavorTagListRsp();
			cls.readFrom(_is);
			return cls;
		}

		public GetAllFavorTagListRsp[] newTypedArray(int size) {
			return new GetAllFavorTagListRsp[size];
		}
	};
}
