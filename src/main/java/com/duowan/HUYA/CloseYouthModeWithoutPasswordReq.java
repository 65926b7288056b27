/*
 * Carries a request to turn youth mode off without a password: a UserId at JCE tag 0 and a device
 * id string at tag 1. writeTo writes only the fields that are not null, and readFrom reads both
 * tags as optional. The Parcel path stores the same JCE bytes as one byte array, and CREATOR
 * decodes that array again through readFrom. The static cache_tId object is shared by every
 * instance and is passed to the stream when it reads tag 0.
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
public class CloseYouthModeWithoutPasswordReq extends JceStruct implements android.os.Parcelable ,Cloneable{

	/**
	 * 用户id
	 */
	public UserId tId = null;

	/**
	 * 安全设备id
	 */
	public String sSafeDeviceId = "";

	/**
	 * The setters receive the fields' own initial values, so the object starts with a null user id
	 * and an empty device id.
	 */
	public CloseYouthModeWithoutPasswordReq ()
	{
		setTId(tId);
		setSSafeDeviceId(sSafeDeviceId);
	}

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}

	public void setSSafeDeviceId(String sSafeDeviceId)
	{
		this.sSafeDeviceId = sSafeDeviceId;
	}

	@Override
	public boolean equals(Object obj)
	{
		if(this == obj)
			return true;
		if(null == obj)
			return false;

		if(getClass()!= obj.getClass()) {
			return false;
		}

		CloseYouthModeWithoutPasswordReq other = (CloseYouthModeWithoutPasswordReq) obj;
		// JceUtil.equals compares the nested UserId values, and the getClass check above keeps
		// subclass instances unequal.
		return (JceUtil.equals(tId, other.tId)) && (JceUtil.equals(sSafeDeviceId, other.sSafeDeviceId));
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(new int[] {JceUtil.hashCode(tId), JceUtil.hashCode(sSafeDeviceId)});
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
			// If the exception is caught, the method returns null instead of a copy.
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// A null user id leaves tag 0 out of the stream. readFrom accepts that because it reads
		// the tag as optional.
		if (tId != null) {
			_os.write(tId, 0);
		}
		if (sSafeDeviceId != null) {
			_os.write(sSafeDeviceId, 1);
		}
	}

	/**
	 * It is created on the first call to readFrom and reused after that. It is passed to the
	 * stream as the object that describes what to decode at tag 0.
	 */
	static UserId cache_tId;

	public void readFrom(JceInputStream _is)
	{
		if(null == cache_tId) {
			cache_tId = new UserId();
		}
		// The value read back is cast to UserId and stored through the setter.
		setTId((UserId) _is.read(cache_tId, 0, false));

		setSSafeDeviceId(_is.readString(1, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _disp = new JceDisplayer(_os, _level);
		_disp.display(tId, "tId");
		_disp.display(sSafeDeviceId, "sSafeDeviceId");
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

	public static final Parcelable.Creator<CloseYouthModeWithoutPasswordReq> CREATOR = new Parcelable.Creator()
	{
		public Object[] newArray(int size)
		{
			return createArray(size);
		}

		public Object createFromParcel(Parcel parcel)
		{
			return fromParcel(parcel);
		}

		public CloseYouthModeWithoutPasswordReq fromParcel(Parcel parcel)
		{
			// Reads the single byte array written by writeToParcel and decodes it into a new
			// instance.
			byte[] b = parcel.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(b);
			CloseYouthModeWithoutPasswordReq result = new CloseYouthModeWithoutPasswordReq();
			result.readFrom(_is);
			return result;
		}
		public CloseYouthModeWithoutPasswordReq[] createArray(int size)
		{
			return new CloseYouthModeWithoutPasswordReq[size];
		}
	};

}
