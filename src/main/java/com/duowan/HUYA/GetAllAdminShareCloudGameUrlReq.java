/*
 * Wraps a single optional UserId at tag 0 and lets it pass through Android Parcels. writeToParcel
 * serializes the struct with writeTo into one byte array. CREATOR reverses this by wrapping that
 * array in a JceInputStream and calling readFrom on a new instance, so the parcel carries the same
 * tagged bytes. A null tId is left out of the bytes entirely.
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

public class GetAllAdminShareCloudGameUrlReq extends JceStruct implements Cloneable, Parcelable
{
	public static UserId tIdDefault;

	public UserId tId = null;

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}

	public GetAllAdminShareCloudGameUrlReq()
	{
		setTId(this.tId);
	}

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (null == o || GetAllAdminShareCloudGameUrlReq.class != o.getClass())
		{
			return false;
		}
	
		GetAllAdminShareCloudGameUrlReq t = (GetAllAdminShareCloudGameUrlReq) o;
		return JceUtil.equals(this.tId, t.tId);
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ignored)
		{}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.tId)
		{
			_os.write(this.tId, 0);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		if (null == tIdDefault)
		{
			tIdDefault = new UserId();
		}
		// tIdDefault is created once and then reused as the read prototype by every instance.
		setTId((UserId) _is.read(tIdDefault, 0, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
	}

	/**
	 * Zero reports that the parcel contents hold no special objects such as file descriptors.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		// The flags argument is not used. The whole struct goes into the parcel as one
		// length-prefixed byte array.
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<GetAllAdminShareCloudGameUrlReq> CREATOR = new Parcelable.Creator<GetAllAdminShareCloudGameUrlReq>()
	{
		@Override
		public GetAllAdminShareCloudGameUrlReq createFromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);
			GetAllAdminShareCloudGameUrlReq getAllAdminShareCloudGameUrlReq = new GetAllAdminShareCloudGameUrlReq();
			getAllAdminShareCloudGameUrlReq.readFrom(is);
			return getAllAdminShareCloudGameUrlReq;
		}

		@Override
		public GetAllAdminShareCloudGameUrlReq[] newArray(int i)
		{
			// Returns an array of the given size with every slot null.
			return new GetAllAdminShareCloudGameUrlReq[i];
		}
	};
}
