/*
 * Holds iType, iActId, iSubId, a list of SupportCampItem entries and iPriority, and moves them
 * through the Jce tagged format and Android Parcels. writeTo emits tags 0 to 4 in field order, and
 * readFrom reads the same tags, decoding the nested SupportCampItem objects with the static
 * defaultSupportCampItems sample. writeToParcel and CREATOR wrap and unwrap the Jce bytes as one
 * Parcel byte array. The sample list is created on the first readFrom and shared by all instances.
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

/**
 * <table bgcolor = #cccc66 border = 5>
 * <tr><b> SupportCampInfoRsp </b></tr>
 * <tr><td> Member Variables </td><td> Data Type </td></tr>
 * <tr><td> iType </td><td> int </td></tr>
 * <tr><td> iActId </td><td> int </td></tr>
 * <tr><td> iSubId </td><td> int </td></tr>
 * <tr><td> vInfo </td><td> ArrayList < SupportCampItem > </td></tr>
 * <tr><td> iPriority </td><td> int </td></tr>
 * </table><br>
 */
public class SupportCampInfoRsp extends JceStruct implements android.os.Parcelable, Cloneable
{

	public int iType = 0;
	public int iActId = 0;
	public int iSubId = 0;
	public ArrayList<SupportCampItem> vInfo = null;
	public int iPriority = 0;

	/**
	 * The setters get the fields' own initial values, leaving zeros and a null vInfo.
	 */
	public SupportCampInfoRsp()
	{
		setIType(iType);
		setIActId(iActId);
		setISubId(iSubId);
		setVInfo(vInfo);
		setIPriority(iPriority);
	}

	public void setIType(int iType)
	{
		this.iType = iType;
	}

	public void setIActId(int iActId)
	{
		this.iActId = iActId;
	}

	public void setISubId(int iSubId)
	{
		this.iSubId = iSubId;
	}

	public void setVInfo(ArrayList<SupportCampItem> vInfo)
	{
		this.vInfo = vInfo;
	}

	public void setIPriority(int iPriority)
	{
		this.iPriority = iPriority;
	}

	/**
	 * Compares all five fields with JceUtil.equals, and only between objects of exactly this
	 * class.
	 */
	public boolean equals(Object myObj)
	{
		if (this == myObj)
			return true;
		if (null == myObj || getClass() != myObj.getClass())
			return false;
		SupportCampInfoRsp myClass = (SupportCampInfoRsp) myObj;
		return JceUtil.equals(this.iType, myClass.iType) && JceUtil.equals(this.iActId, myClass.iActId) && JceUtil.equals(this.iSubId, myClass.iSubId) && JceUtil.equals(this.vInfo, myClass.vInfo) && JceUtil.equals(this.iPriority, myClass.iPriority);
	}

	/**
	 * Hashes the same five fields that equals compares, so equal objects hash alike.
	 */
	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(iType), JceUtil.hashCode(iActId), JceUtil.hashCode(iSubId),
				JceUtil.hashCode(vInfo), JceUtil.hashCode(iPriority)});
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

	public void writeToParcel(Parcel _os, int _flag)
	{
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		_os.writeByteArray(_jos.toByteArray());
	}

	public static final Parcelable.Creator<SupportCampInfoRsp> CREATOR = new Parcelable.Creator()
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

		public SupportCampInfoRsp decodeFromParcel(Parcel _is)
		{
			byte[] _data = _is.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.warp(_data);
			SupportCampInfoRsp result = new SupportCampInfoRsp();
			result.readFrom(_jis);
			return result;
		}

		public SupportCampInfoRsp[] createArray(int _size)
		{
			return new SupportCampInfoRsp[_size];
		}
	};

	/**
	 * Sample list holding one empty SupportCampItem, given to the Jce reader so it can decode the
	 * elements under tag 3.
	 */
	static ArrayList<SupportCampItem> defaultSupportCampItems;

	public void writeTo(JceOutputStream _os)
	{
		_os.write(iType, 0);
		_os.write(iActId, 1);
		_os.write(iSubId, 2);
		// A null vInfo is skipped, so tag 3 is simply missing from the output; readFrom accepts
		// that because it reads tag 3 as optional.
		if (null != vInfo)
			_os.write(vInfo, 3);
		_os.write(iPriority, 4);
	}

	public void readFrom(JceInputStream _is)
	{
		setIType(_is.read(iType, 0, false));
		setIActId(_is.read(iActId, 1, false));
		setISubId(_is.read(iSubId, 2, false));
		// The sample is built only on the first call and reused afterwards.
		if (null == defaultSupportCampItems)
		{
			defaultSupportCampItems = new ArrayList<SupportCampItem>();
			SupportCampItem local_Info = new SupportCampItem();
			defaultSupportCampItems.add(local_Info);
		}
		setVInfo((ArrayList<SupportCampItem>) _is.read(defaultSupportCampItems, 3, false));
		// Reads proceed in tag order 0 to 4, matching writeTo; each primitive passes its current
		// value as the fallback for a missing tag.
		setIPriority(_is.read(iPriority, 4, false));
	}

	@SuppressWarnings("unused")
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iType, "iType");
		_ds.display(iActId, "iActId");
		_ds.display(iSubId, "iSubId");
		_ds.display(vInfo, "vInfo");
		_ds.display(iPriority, "iPriority");
	}

	/**
	 * Returns 0 because the parcel carries a plain byte array.
	 */
	public int describeContents()
	{
		return 0;
	}

}
