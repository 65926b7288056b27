/*
 * Response message holding one string, sMessage, encoded with Jce under tag 0 and carried through
 * Android Parcels as the Jce byte array. writeTo and readFrom agree on that single tag,
 * writeToParcel wraps the bytes from writeTo, and CREATOR rebuilds an instance by passing those
 * bytes to readFrom. The message defaults to an empty string rather than null.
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

public class AddMakeFriendsPKDurationRsp extends JceStruct implements Parcelable, Cloneable
{
	public String sMessage = "";

	public AddMakeFriendsPKDurationRsp()
	{
		this.setSMessage(this.sMessage);
	}

	public void setSMessage(String sMessage_)
	{
		this.sMessage = sMessage_;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (null == o || this.getClass() != o.getClass())
		{
			return false;
		}
		AddMakeFriendsPKDurationRsp t = (AddMakeFriendsPKDurationRsp) o;
		return (JceUtil.equals(this.sMessage, t.sMessage));
	}

	@Override
	public int hashCode()
	{
		// Wraps the one field's hash through Arrays.hashCode, matching the single field that
		// equals compares.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sMessage) });
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// A null message is left out of the stream entirely instead of being written as empty.
		if (null != this.sMessage)
		{
			_os.write(this.sMessage, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The false flag means a missing tag 0 is not treated as an error.
		this.setSMessage(_is.readString(0, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sMessage, "sMessage");
	}

	public int describeContents()
	{
		// Returns 0 because the parcel holds only a byte array and no file descriptors.
		return 0;
	}

	public static final Creator<AddMakeFriendsPKDurationRsp> CREATOR = new Creator()
	{
		@Override
		public Object createFromParcel(Parcel source)
		{
			return decodeFromParcel(source);
		}

		@Override
		public Object[] newArray(int size)
		{
			return createArray(size);
		}

		public AddMakeFriendsPKDurationRsp decodeFromParcel(Parcel parcel)
		{
			// Expects exactly the array from writeToParcel; the stream then decodes tag 0 from it.
			byte[] vecByte = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(vecByte);
			AddMakeFriendsPKDurationRsp rsp = new AddMakeFriendsPKDurationRsp();
			rsp.readFrom(is);
			return rsp;
		}

		public AddMakeFriendsPKDurationRsp[] createArray(int size)
		{
			return new AddMakeFriendsPKDurationRsp[size];
		}
	};

	public void writeToParcel(Parcel parcel, int flags)
	{
		// Encodes into a new stream each time, so repeated calls yield identical bytes for an
		// unchanged message.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}
}
