/*
 * Wraps a single room id string in a Jce structure under tag 0. Parcel support carries those Jce
 * bytes, with CREATOR decoding them back through readFrom. equals and hashCode depend only on the
 * room id.
 */
package com.duowan.CloudGame;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class RoomInfo extends JceStruct implements Cloneable, Parcelable
{
	public String sRoomId = "";

	/**
	 * Keeps the empty-string default, so writeTo emits tag 0 with an empty value.
	 */
	public RoomInfo()
	{
		setSRoomId(this.sRoomId);
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
		}
		return o;
	}

	/**
	 * A null argument is accepted; writeTo then writes nothing, and reading those bytes back does
	 * not restore the null.
	 */
	public RoomInfo(String sRoomId)
	{
		setSRoomId(sRoomId);
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o)
			return false;
		// Exact class match, so subclass instances are never equal to a RoomInfo.
		if (RoomInfo.class != o.getClass())
			return false;
		RoomInfo t = (RoomInfo) o;
		return (JceUtil.equals(this.sRoomId, t.sRoomId));
	}

	@Override
	public int hashCode()
	{
		int[] hashes = new int[] { JceUtil.hashCode(this.sRoomId) };

		return java.util.Arrays.hashCode(hashes);
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.sRoomId, "sRoomId");
	}

	public void setSRoomId(String sRoomId)
	{
		this.sRoomId = sRoomId;
	}

	public void readFrom(JceInputStream _is)
	{
		// Tag 0 is optional, so bytes without a room id still decode without an error.
		this.setSRoomId(_is.readString(0, false));
	}

	public void writeTo(JceOutputStream _os)
	{
		// With a null room id the output holds no tags at all.
		if (null != this.sRoomId)
		{
			_os.write(this.sRoomId, 0);
		}
	}
	public static final Parcelable.Creator<RoomInfo> CREATOR = new Parcelable.Creator<RoomInfo>()
	{
		@Override
		public RoomInfo createFromParcel(Parcel parcel)
		{
			// The parcel carries only the Jce byte array produced by writeToParcel.
			byte data[] = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(data);
			RoomInfo jceStruct = new RoomInfo();
			jceStruct.readFrom(jis);
			return jceStruct;
		}

		@Override
		public RoomInfo[] newArray(int size)
		{
			return new RoomInfo[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flag)
	{
		// Encodes through writeTo, so the parcel content matches the Jce form exactly.
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		byte data[] = jos.toByteArray();
		parcel.writeByteArray(data);
	}

}
