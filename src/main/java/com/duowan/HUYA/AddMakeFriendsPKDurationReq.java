/*
 * Request message carrying a UserId, a long lPid and an int duration to add, encoded in the Jce
 * tagged format. writeTo emits the fields under tags 0, 1 and 2, and readFrom reads the same tags
 * back, each marked not required. Android Parcel transport reuses this encoding: writeToParcel
 * stores the Jce bytes as one byte array, and CREATOR decodes that array into a new instance.
 * equals and hashCode use the same three fields.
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

public class AddMakeFriendsPKDurationReq extends JceStruct implements Parcelable, Cloneable
{
	public UserId tId = null;
	public long lPid = 0;
	public int iAddDuration = 0;

	/**
	 * Passes each field's own default through its setter, so a new request has a null tId and zero
	 * lPid and duration.
	 */
	public AddMakeFriendsPKDurationReq()
	{
		this.setTId(this.tId);
		this.setLPid(this.lPid);
		this.setIAddDuration(this.iAddDuration);
	}

	public void setTId(UserId tId_)
	{
		this.tId = tId_;
	}

	public void setLPid(long lPid_)
	{
		this.lPid = lPid_;
	}

	public void setIAddDuration(int iAddDuration_)
	{
		this.iAddDuration = iAddDuration_;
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
		AddMakeFriendsPKDurationReq t = (AddMakeFriendsPKDurationReq) o;
		return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(
		        this.iAddDuration, t.iAddDuration));
	}

	@Override
	public int hashCode()
	{
		// Combines the per-field hashes of the three fields that equals compares, so equal objects
		// hash alike.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid),
		        JceUtil.hashCode(this.iAddDuration) });
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			// Object.clone gives a shallow copy, so the clone shares the same UserId reference.
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			// With assertions disabled this branch returns null.
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// A null tId writes nothing under tag 0, which readFrom accepts because it reads that tag
		// as not required.
		if (null != this.tId)
		{
			_os.write(this.tId, 0);
		}
		_os.write(this.lPid, 1);
		_os.write(this.iAddDuration, 2);
	}

	/**
	 * Shared template telling the stream which type to decode for tag 0; it is created on the
	 * first readFrom call and reused afterwards.
	 */
	static UserId tIdTemplate = null;

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (tIdTemplate == null)
		{
			tIdTemplate = new UserId();
		}
		this.setTId((UserId) _is.read(tIdTemplate, 0, false));
		// The current field value is passed so the stream knows to read a long for tag 1.
		this.setLPid(_is.read(this.lPid, 1, false));
		this.setIAddDuration(_is.read(this.iAddDuration, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.lPid, "lPid");
		_ds.display(this.iAddDuration, "iAddDuration");
	}

	public int describeContents()
	{
		return 0;
	}

	public static final Creator<AddMakeFriendsPKDurationReq> CREATOR = new Creator()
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

		public AddMakeFriendsPKDurationReq decodeFromParcel(Parcel parcel)
		{
			// Reads the byte array that writeToParcel wrote, so both sides must keep the same Jce
			// layout.
			byte[] vecByte = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(vecByte);
			AddMakeFriendsPKDurationReq rsp = new AddMakeFriendsPKDurationReq();
			rsp.readFrom(is);
			return rsp;
		}

		public AddMakeFriendsPKDurationReq[] createArray(int size)
		{
			return new AddMakeFriendsPKDurationReq[size];
		}
	};

	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}
}
