/*
 * Builds a request that names a user through a UserId, together with a month and a page index,
 * encoded under JCE tags 0 to 2. It is sent through Android parcels as one JCE byte array.
 * readFrom decodes the nested UserId through a static template that is created on the first decode
 * and shared by all instances.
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
 * 道具流水请求结构
 **/
public class PackageWaterReq extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * tId starts out null, so the encoded request carries no tag 0 unless setTId is called.
	 */
	public PackageWaterReq()
	{
		setTId(this.tId);
		setIMonth(this.iMonth);
		setIPageIdx(this.iPageIdx);
	}
	
	//用户uid
	public void setTId(UserId value)
	{
		this.tId = value;
	}
	
	//请求的月份
	public void setIMonth(int value)
	{
		this.iMonth = value;
	}
	
	//请求页码
	public void setIPageIdx(int value)
	{
		this.iPageIdx = value;
	}
	
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		PackageWaterReq t = (PackageWaterReq) o;
		// The user id is compared through JceUtil, and iMonth and iPageIdx must match exactly.
		return (JceUtil.equals(tId, t.tId)) && (JceUtil.equals(iMonth, t.iMonth))
				&& (JceUtil.equals(iPageIdx, t.iPageIdx));
	}
	
	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(iMonth), JceUtil.hashCode(iPageIdx)});
	}
	
	public Object clone()
	{
		Object o = null;
		try
		{
			// The copy is shallow, so the clone and the original share one UserId instance.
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
		// A null tId is skipped rather than written, while month and page are always encoded.
		if (null != this.tId)
		{
			_os.write(this.tId, 0);
		}
		_os.write(this.iMonth, 1);
		_os.write(this.iPageIdx, 2);
	}
	
	public void readFrom(JceInputStream _is)
	{
		// The template is built once and reused by every later decode, and tag 0 stays optional.
		if (defaultUserId == null)
		{
			defaultUserId = new UserId();
		}
		setTId((UserId) _is.read(defaultUserId, 0, false));
		setIMonth(_is.read(this.iMonth, 1, false));
		setIPageIdx(_is.read(this.iPageIdx, 2, false));
	}
	
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.iMonth, "iMonth");
		_ds.display(this.iPageIdx, "iPageIdx");
	}
	
	/**
	 * The flags are unused; the JCE bytes are written as one array, which parseParcel must read
	 * back with createByteArray.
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
	
	// template instance telling JceInputStream which type to read for tag 0
	static UserId defaultUserId;
	//用户uid
	public UserId tId = null;
	//请求的月份
	public int iMonth = 0;
	//请求页码
	public int iPageIdx = 0;
	public static final Parcelable.Creator<PackageWaterReq> CREATOR = new Parcelable.Creator<PackageWaterReq>()
	{
		@Override
		public PackageWaterReq createFromParcel(Parcel parcel)
		{
			return parseParcel(parcel);
		}
		
		@Override
		public PackageWaterReq[] newArray(int size)
		{
			return createArray(size);
		}
		
		public PackageWaterReq parseParcel(Parcel parcel)
		{
			// Decodes the bytes from writeToParcel into a fresh request with readFrom.
			byte[] byteArrary = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(byteArrary);
			PackageWaterReq result = new PackageWaterReq();
			result.readFrom(jis);
			return result;
		}
		
		public PackageWaterReq[] createArray(int size)
		{
			return new PackageWaterReq[size];
		}
	};
}
