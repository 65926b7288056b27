/*
 * Holds the reply to a request that turns youth mode off without a password. It has the same
 * layout as the reply with a password: an integer result at JCE tag 0 and a message at tag 1.
 * writeTo and readFrom handle those tags. writeToParcel and CREATOR carry the same JCE bytes
 * through a Parcel as one byte array, so any change to the tags affects both paths.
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
public class CloseYouthModeWithoutPasswordRsp extends JceStruct implements android.os.Parcelable ,Cloneable{

	public int iSuccess = 0;

	/**
	 * 提示信息
	 */
	public String sMessage = "";

	/**
	 * Each setter receives the field's own initial value, leaving iSuccess at 0 and sMessage
	 * empty.
	 */
	public CloseYouthModeWithoutPasswordRsp ()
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

		// Exact class comparison means subclass instances never compare equal.
		if(getClass()!= obj.getClass()) {
			return false;
		}

		CloseYouthModeWithoutPasswordRsp other = (CloseYouthModeWithoutPasswordRsp) obj;
		return (JceUtil.equals(iSuccess, other.iSuccess)) && (JceUtil.equals(sMessage, other.sMessage));
	}

	@Override
	public int hashCode()
	{
		// Combines the hashes of the two fields that equals checks, keeping hashCode consistent
		// with equals.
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
			// When the exception is caught, null is returned; the assert fires only when
			// assertions are enabled.
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(iSuccess, 0);
		// A null message skips tag 1 entirely, so a reader sees the tag as absent.
		if (sMessage != null) {
			_os.write(sMessage, 1);
		}
	}

	public void readFrom(JceInputStream _is)
	{

		// The existing value serves as the fallback if tag 0 is missing, and both reads are
		// optional.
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

	public static final Parcelable.Creator<CloseYouthModeWithoutPasswordRsp> CREATOR = new Parcelable.Creator()
	{
		public Object[] newArray(int size)
		{
			return createArray(size);
		}

		public Object createFromParcel(Parcel parcel)
		{
			return fromParcel(parcel);
		}

		public CloseYouthModeWithoutPasswordRsp fromParcel(Parcel parcel)
		{
			// Reads the one byte array that writeToParcel wrote, then rebuilds a new instance
			// through readFrom.
			byte[] b = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(b);
			CloseYouthModeWithoutPasswordRsp result = new CloseYouthModeWithoutPasswordRsp();
			result.readFrom(_is);
			return result;
		}
		public CloseYouthModeWithoutPasswordRsp[] createArray(int size)
		{
			return new CloseYouthModeWithoutPasswordRsp[size];
		}
	};

}
