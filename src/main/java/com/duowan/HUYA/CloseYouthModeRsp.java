/*
 * Holds the reply to a request that turns youth mode off: an integer result at JCE tag 0 and a
 * message string at tag 1. writeTo and readFrom encode and decode those two tags. writeToParcel
 * and CREATOR carry the same JCE bytes through a Parcel as one byte array, so both paths agree
 * only while the tag numbers match.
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
 * 关闭青少年模式
 */
public class CloseYouthModeRsp extends JceStruct implements android.os.Parcelable ,Cloneable{

	public int iSuccess = 0;

	/**
	 * 提示信息
	 */
	public String sMessage = "";

	/**
	 * Passes each field's own initial value back through its setter, so a new object starts with 0
	 * and an empty message.
	 */
	public CloseYouthModeRsp ()
	{
		setISuccess(iSuccess);
		setSMessage(sMessage);
	}

	public void setISuccess(int iSuccess)
	{
		this.iSuccess = iSuccess;
	}

	public void setSMessage(String sMessage)
	{
		this.sMessage = sMessage;
	}

	@Override
	public boolean equals(Object obj)
	{
		if(this == obj)
			return true;
		if(null == obj)
			return false;

		// Comparing runtime classes means an instance of a subclass is never equal to this one.
		if(getClass()!= obj.getClass()) {
			return false;
		}

		CloseYouthModeRsp other = (CloseYouthModeRsp) obj;
		return (JceUtil.equals(iSuccess, other.iSuccess)) && (JceUtil.equals(sMessage, other.sMessage));
	}

	@Override
	public int hashCode()
	{
		// Hashes the same two fields that equals compares, so equal objects get equal hash codes.
		return Arrays.hashCode(new int[] {JceUtil.hashCode(iSuccess), JceUtil.hashCode(sMessage)});
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
			// If the exception is caught, the method returns null; the assert fires only when
			// assertions are enabled.
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(iSuccess, 0);
		// A null message writes no tag 1 at all, which is different from writing an empty string.
		if (sMessage != null) {
			_os.write(sMessage, 1);
		}
	}

	public void readFrom(JceInputStream _is)
	{

		// The current value is passed as the default for a missing tag 0, and false marks both
		// tags as optional when reading.
		setISuccess(_is.read(iSuccess, 0, false));

		setSMessage(_is.readString(1, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _disp = new JceDisplayer(_os, _level);
		_disp.display(iSuccess, "iSuccess");
		_disp.display(sMessage, "sMessage");
	}

	/**
	* 描述该序列化对象包含特殊对象的类型
	* @return 一个数字，描述该序列化对象包含特殊对象的类型
	*/
	public int describeContents()
	{
		return 0;
	}

	/**
	* 将该序列对象存储至Parcel
	* @param parcel 目标Parcel
	* @param flags 0或者1，如果为1，表示该对象需要作为返回值返回，不能立即释放资源
	*/
	public void writeToParcel(Parcel parcel, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}

	public static final Parcelable.Creator<CloseYouthModeRsp> CREATOR = new Parcelable.Creator()
	{
		public Object[] newArray(int size)
		{
			return createArray(size);
		}

		public Object createFromParcel(Parcel parcel)
		{
			return fromParcel(parcel);
		}

		public CloseYouthModeRsp fromParcel(Parcel parcel)
		{
			// Reads back the single byte array that writeToParcel stored and decodes it into a new
			// instance through readFrom.
			byte[] b = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(b);
			CloseYouthModeRsp result = new CloseYouthModeRsp();
			result.readFrom(_is);
			return result;
		}
		public CloseYouthModeRsp[] createArray(int size)
		{
			return new CloseYouthModeRsp[size];
		}
	};

}
