/*
 * Carries a list of AdminShareCloudGameUrlInfo entries at tag 0 and lets it cross Android Parcels
 * as Jce bytes. writeTo skips the list when it is null. readFrom reads it, using a lazily created
 * one-element list as the prototype. writeToParcel and CREATOR must stay symmetric: one writes a
 * single byte array built by writeTo, and the other reads that array back and feeds it to readFrom
 * on a fresh instance.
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

public class GetAllAdminShareCloudGameUrlRsp extends JceStruct implements Cloneable, Parcelable
{
	public static ArrayList<AdminShareCloudGameUrlInfo> vShareInfoDefault;

	public ArrayList<AdminShareCloudGameUrlInfo> vShareInfo = null;

	public void setVShareInfo(ArrayList<AdminShareCloudGameUrlInfo> vShareInfo)
	{
		this.vShareInfo = vShareInfo;
	}

	public GetAllAdminShareCloudGameUrlRsp()
	{
		setVShareInfo(this.vShareInfo);
	}

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (null == o || GetAllAdminShareCloudGameUrlRsp.class != o.getClass())
		{
			return false;
		}
	
		GetAllAdminShareCloudGameUrlRsp t = (GetAllAdminShareCloudGameUrlRsp) o;
		return JceUtil.equals(this.vShareInfo, t.vShareInfo);
	}

	public int hashCode()
	{
		// Hashes the list through JceUtil, the one field that equals compares.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vShareInfo)});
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
		if (null != this.vShareInfo)
		{
			_os.write(this.vShareInfo, 0);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		// The static template is built only on the first read and is then shared by all instances.
		// Its single element gives the reader the entry type.
		if (null == vShareInfoDefault)
		{
			vShareInfoDefault = new ArrayList();
			AdminShareCloudGameUrlInfo info = new AdminShareCloudGameUrlInfo();
			vShareInfoDefault.add(info);
		}
		setVShareInfo((ArrayList) _is.read(vShareInfoDefault, 0, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vShareInfo, "vShareInfo");
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		// Serializes through writeTo, so the parcel bytes match the tag layout readFrom expects;
		// the flags argument is ignored.
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<GetAllAdminShareCloudGameUrlRsp> CREATOR = new Parcelable.Creator<GetAllAdminShareCloudGameUrlRsp>()
	{
		@Override
		public GetAllAdminShareCloudGameUrlRsp createFromParcel(Parcel parcel)
		{
			// Reads the same single byte array that writeToParcel wrote, so the two must consume
			// the parcel in the same order.
			byte[] bytes = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			// The stream must be given the bytes before readFrom reads any tag.
			is.warp(bytes);
			GetAllAdminShareCloudGameUrlRsp getAllAdminShareCloudGameUrlRsp = new GetAllAdminShareCloudGameUrlRsp();
			getAllAdminShareCloudGameUrlRsp.readFrom(is);
			return getAllAdminShareCloudGameUrlRsp;
		}

		@Override
		public GetAllAdminShareCloudGameUrlRsp[] newArray(int i)
		{
			return new GetAllAdminShareCloudGameUrlRsp[i];
		}
	};
}
