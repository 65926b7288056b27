/*
 * Holds a response with two lists: LiveListAdInfo entries at Jce tag 0 and UserRecItem entries at
 * tag 1. It moves this data through Jce bytes and Android parcels. Either list may be null.
 * writeTo skips a null list, and readFrom fills each field from the stream with the help of shared
 * static sample lists. writeToParcel stores the encoded bytes as one byte array, which CREATOR
 * unwraps with warp and readFrom, so the tags in writeTo and readFrom must stay in step.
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
 * 取消订阅或登录后的推荐内容响应
 */
public class UnSubscribeOrLoginRecContentRsp extends JceStruct implements Parcelable, Cloneable {
	public ArrayList<LiveListAdInfo> vTags = null;
	public ArrayList<UserRecItem> vRecItems = null;

	public UnSubscribeOrLoginRecContentRsp() {
		setVTags(vTags);
		setVRecItems(vRecItems);
	}

	public void setVTags(ArrayList<LiveListAdInfo> vTags) {
		this.vTags = vTags;
	}

	public void setVRecItems(ArrayList<UserRecItem> vRecItems) {
		this.vRecItems = vRecItems;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		UnSubscribeOrLoginRecContentRsp other = (UnSubscribeOrLoginRecContentRsp)obj;
		return (JceUtil.equals(vTags, other.vTags) && JceUtil.equals(vRecItems, other.vRecItems));
	}

	@Override
	public int hashCode() {
		// Hashes are taken in field order over the same two fields that equals compares, so equal
		// objects hash alike.
		int hexResults[] = { 
			JceUtil.hashCode(vTags),
			JceUtil.hashCode(vRecItems),
		};
		return Arrays.hashCode(hexResults);
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}


	@Override
	public void writeTo(JceOutputStream _os) {
		// An empty list is still written under its tag, while a null list writes nothing at all.
		if (null != vTags) {
			_os.write(vTags, 0);
		}
		if (null != vRecItems) {
			_os.write(vRecItems, 1);
		}
	}


	@Override
	public void readFrom(JceInputStream _is) {
		if (null == defaultVTags) {
			// The sample list holds one default element because the reader takes the element type
			// from it. It is built once, on the first read, and shared by every instance.
			defaultVTags = new ArrayList<LiveListAdInfo>();
			defaultVTags.add(new LiveListAdInfo());
		}
		setVTags((ArrayList<LiveListAdInfo>)_is.read(defaultVTags, 0, false));
		if (null == defaultVRecItems) {
			defaultVRecItems = new ArrayList<UserRecItem>();
			defaultVRecItems.add(new UserRecItem());
		}
		setVRecItems((ArrayList<UserRecItem>)_is.read(defaultVRecItems, 1, false));
	}


	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vTags, "vTags");
		_ds.display(vRecItems, "vRecItems");
	}


	public static final Parcelable.Creator<UnSubscribeOrLoginRecContentRsp> CREATOR = new Parcelable.Creator<UnSubscribeOrLoginRecContentRsp>() {
		@Override
		public UnSubscribeOrLoginRecContentRsp createFromParcel(Parcel p) {
			// The parcel holds exactly one byte array, the one that writeToParcel wrote.
			byte[] bs = p.createByteArray();
			JceInputStream jceInput = new JceInputStream();
			jceInput.warp(bs);
			UnSubscribeOrLoginRecContentRsp ret = new UnSubscribeOrLoginRecContentRsp();
			ret.readFrom(jceInput);
			return ret;
		}

		@Override
		public UnSubscribeOrLoginRecContentRsp[] newArray(int size) {
			return new UnSubscribeOrLoginRecContentRsp[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	static ArrayList<LiveListAdInfo> defaultVTags = null;
	static ArrayList<UserRecItem> defaultVRecItems = null;
}
