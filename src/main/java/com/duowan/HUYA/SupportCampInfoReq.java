/*
 * Carries two longs, lPid and lUid, and converts them to and from the Jce tagged format and an
 * Android Parcel. writeTo and readFrom both use tag 0 for lPid and tag 1 for lUid, so changing
 * only one side breaks decoding. writeToParcel stores the Jce bytes as a single byte array, and
 * CREATOR decodes that array into a fresh instance through readFrom.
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
 * <table bgcolor = #cccc66 border = 5>
 * <tr><b> SupportCampInfoReq </b></tr>
 * <tr><td> Member Variables </td><td> Data Type </td></tr>
 * <tr><td> lPid </td><td> long </td></tr>
 * <tr><td> lUid </td><td> long </td></tr>
 * </table><br>
 */
public class SupportCampInfoReq extends JceStruct implements android.os.Parcelable, Cloneable
{

	public long lPid = 0L;
	public long lUid = 0L;

	public SupportCampInfoReq()
	{
		setLPid(lPid);
		setLUid(lUid);
	}

	public void setLPid(long lPid)
	{
		this.lPid = lPid;
	}

	public void setLUid(long lUid)
	{
		this.lUid = lUid;
	}

	/**
	 * Equal only for an object of exactly this class whose lPid and lUid both match.
	 */
	public boolean equals(Object myObj)
	{
		if (this == myObj)
			return true;
		if (null == myObj || getClass() != myObj.getClass())
			return false;
		SupportCampInfoReq myClass = (SupportCampInfoReq) myObj;
		return JceUtil.equals(this.lPid, myClass.lPid) && JceUtil.equals(this.lUid, myClass.lUid);
	}

	public int hashCode()
	{
		// Hashes the same two fields that equals compares, so equal requests hash alike.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(lPid), JceUtil.hashCode(lUid)});
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		     catch (CloneNotSupportedException ex)
		{
			assert false; // impossible
		}
		return o;
	}

	/**
	 * Encodes through writeTo first, so the parcel content follows the Jce tags rather than the
	 * field layout in memory.
	 */
	public void writeToParcel(Parcel _os, int _flag)
	{
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		_os.writeByteArray(_jos.toByteArray());
	}

	public static final Parcelable.Creator<SupportCampInfoReq> CREATOR = new Parcelable.Creator()
	{
		@Override
		public Object createFromParcel(Parcel _is)
		{
			return decodeFromParcel(_is);
		}

		@Override
		public Object[] newArray(int i)
		{
			return createArray(i);
		}

		public SupportCampInfoReq decodeFromParcel(Parcel _is)
		{
			byte[] _data = _is.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.warp(_data);
			SupportCampInfoReq result = new SupportCampInfoReq();
			result.readFrom(_jis);
			return result;
		}

		public SupportCampInfoReq[] createArray(int _size)
		{
			return new SupportCampInfoReq[_size];
		}
	};

	public void writeTo(JceOutputStream _os)
	{
		// Both longs are always written, even when zero, since primitives have no null case to
		// skip.
		_os.write(lPid, 0);
		_os.write(lUid, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		// Both tags are read as optional, with the current value passed as the fallback when a tag
		// is missing.
		setLPid(_is.read(lPid, 0, false));
		setLUid(_is.read(lUid, 1, false));
	}

	@SuppressWarnings("unused")
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lPid, "lPid");
		_ds.display(lUid, "lUid");
	}

	public int describeContents()
	{
		return 0;
	}

}
