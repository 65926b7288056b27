/*
 * Represents one record made of an operation time, an operation type, a use-type name, an item
 * type and an item count, encoded under JCE tags 0 to 4. It is passed through Android parcels as
 * one JCE byte array. With no nested structs, readFrom needs no template, and every field is a
 * primitive or a string. writeTo and readFrom must keep the same tags so that a round trip
 * reproduces the same values.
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

/**
 * 道具流水详情，一条完整的流水信息
 **/
public class PackageWater extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Initializers have already run, so the setters only store zero for the numbers and an empty
	 * string for sUseTypeName.
	 */
	public PackageWater()
	{
		setLOpTime(this.lOpTime);
		setIOpType(this.iOpType);
		setSUseTypeName(this.sUseTypeName);
		setIItemType(this.iItemType);
		setIItemCount(this.iItemCount);
	}
	
	//产生时间	
	public void setLOpTime(long value)
	{
		this.lOpTime = value;
	}
	
	public void setIOpType(int value)
	{
		this.iOpType = value;
	}
	
	public void setSUseTypeName(String value)
	{
		this.sUseTypeName = value;
	}
	
	//礼物类型	
	public void setIItemType(int value)
	{
		this.iItemType = value;
	}
	
	public void setIItemCount(int value)
	{
		this.iItemCount = value;
	}
	
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		// All five fields must match, and the getClass check means a subclass instance is never
		// equal.
		PackageWater t = (PackageWater) o;
		return (JceUtil.equals(lOpTime, t.lOpTime)) && (JceUtil.equals(iOpType, t.iOpType))
				&& (JceUtil.equals(sUseTypeName, t.sUseTypeName))
				&& (JceUtil.equals(iItemType, t.iItemType)) && (JceUtil.equals(iItemCount, t.iItemCount));
	}
	
	public int hashCode()
	{
		// Hashes the same five fields that equals compares.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(lOpTime), JceUtil.hashCode(iOpType), JceUtil.hashCode(sUseTypeName), JceUtil.hashCode(iItemType), JceUtil.hashCode(iItemCount)});
	}
	
	public Object clone()
	{
		Object o = null;
		try
		{
			// Every field is a primitive or an immutable String, so the shallow copy from
			// Object.clone is fully independent of the original.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}
	
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.lOpTime, 0);
		_os.write(this.iOpType, 1);
		// Only the string can be null; when it is, tag 2 is omitted, and the numeric tags are
		// always written.
		if (null != this.sUseTypeName)
		{
			_os.write(this.sUseTypeName, 2);
		}
		_os.write(this.iItemType, 3);
		_os.write(this.iItemCount, 4);
	}
	
	public void readFrom(JceInputStream _is)
	{
		// The reads are optional, so a missing numeric tag leaves the constructor's zero in place.
		setLOpTime(_is.read(this.lOpTime, 0, false));
		setIOpType(_is.read(this.iOpType, 1, false));
		setSUseTypeName(_is.readString(2, false));
		setIItemType(_is.read(this.iItemType, 3, false));
		setIItemCount(_is.read(this.iItemCount, 4, false));
	}
	
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lOpTime, "lOpTime");
		_ds.display(this.iOpType, "iOpType");
		_ds.display(this.sUseTypeName, "sUseTypeName");
		_ds.display(this.iItemType, "iItemType");
		_ds.display(this.iItemCount, "iItemCount");
	}
	
	/**
	 * The flags are ignored; the whole JCE encoding travels as a single byte array.
	 */
	public void writeToParcel(Parcel parcel, int arg1)
	{
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}
	
	public int describeContents()
	{
		return 0;
	}
	
	//产生时间	
	public long lOpTime = 0L;
	public int iOpType = 0;
	public String sUseTypeName = "";
	//礼物类型	
	public int iItemType = 0;
	public int iItemCount = 0;
	public static final Parcelable.Creator<PackageWater> CREATOR = new Parcelable.Creator<PackageWater>()
	{
		@Override
		public PackageWater createFromParcel(Parcel parcel)
		{
			return parseParcel(parcel);
		}
		
		@Override
		public PackageWater[] newArray(int size)
		{
			return createArray(size);
		}
		
		public PackageWater parseParcel(Parcel parcel)
		{
			// Reads the one byte array that writeToParcel wrote, then decodes it with readFrom
			// into a new record.
			byte[] byteArrary = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(byteArrary);
			PackageWater result = new PackageWater();
			result.readFrom(jis);
			return result;
		}
		
		public PackageWater[] createArray(int size)
		{
			return new PackageWater[size];
		}
	};
}
