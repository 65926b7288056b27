/*
 * Holds a ranked list of SuperFansRankItem entries together with lPid, iStart, iCount, iSFItemType
 * and iNum, and converts them to and from the Jce tagged binary format. writeTo and readFrom use
 * tags 0 to 5 in field order, and both sides must agree on these tags for a round trip to work.
 * writeToParcel wraps the Jce bytes in one Parcel byte array, which CREATOR unwraps and hands to
 * readFrom on a new instance. The static defaultSuperFansRankItems list is built on the first
 * readFrom and shared by every instance afterwards.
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
 * <tr><b> SuperFansRankListRsp </b></tr>
 * <tr><td> Member Variables </td><td> Data Type </td></tr>
 * <tr><td> vSuperFansRankItem </td><td> ArrayList < SuperFansRankItem > </td></tr>
 * <tr><td> lPid </td><td> long </td></tr>
 * <tr><td> iStart </td><td> int </td></tr>
 * <tr><td> iCount </td><td> int </td></tr>
 * <tr><td> iSFItemType </td><td> int </td></tr>
 * <tr><td> iNum </td><td> int </td></tr>
 * </table><br>
 */
public class SuperFansRankListRsp extends JceStruct implements android.os.Parcelable, Cloneable
{

	public ArrayList<SuperFansRankItem> vSuperFansRankItem = null;
	public long lPid = 0L;
	public int iStart = 0;
	public int iCount = 0;
	public int iSFItemType = 0;
	public int iNum = 0;

	/**
	 * Each setter receives the field's own initial value, so a new instance holds a null list and
	 * zero numbers.
	 */
	public SuperFansRankListRsp()
	{
		setVSuperFansRankItem(vSuperFansRankItem);
		setLPid(lPid);
		setIStart(iStart);
		setICount(iCount);
		setISFItemType(iSFItemType);
		setINum(iNum);
	}

	public void setVSuperFansRankItem(ArrayList<SuperFansRankItem> vSuperFansRankItem)
	{
		this.vSuperFansRankItem = vSuperFansRankItem;
	}

	public void setLPid(long lPid)
	{
		this.lPid = lPid;
	}

	public void setIStart(int iStart)
	{
		this.iStart = iStart;
	}

	public void setICount(int iCount)
	{
		this.iCount = iCount;
	}

	public void setISFItemType(int iSFItemType)
	{
		this.iSFItemType = iSFItemType;
	}

	public void setINum(int iNum)
	{
		this.iNum = iNum;
	}

	/**
	 * Two objects are equal only when they are exactly the same class and all six fields match
	 * through JceUtil.equals, so a subclass instance never equals a SuperFansRankListRsp.
	 */
	public boolean equals(Object myObj)
	{
		if (this == myObj)
			return true;
		if (null == myObj || getClass() != myObj.getClass())
			return false;
		SuperFansRankListRsp myClass = (SuperFansRankListRsp) myObj;
		return JceUtil.equals(this.vSuperFansRankItem, myClass.vSuperFansRankItem) && JceUtil.equals(this.lPid, myClass.lPid) && JceUtil.equals(this.iStart, myClass.iStart) && JceUtil.equals(this.iCount, myClass.iCount) && JceUtil.equals(this.iSFItemType, myClass.iSFItemType) && JceUtil.equals(this.iNum, myClass.iNum);
	}

	/**
	 * Combines the per-field JceUtil hashes of the same six fields that equals compares, so equal
	 * objects give equal hashes.
	 */
	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(vSuperFansRankItem), JceUtil.hashCode(lPid),
				JceUtil.hashCode(iStart), JceUtil.hashCode(iCount), JceUtil.hashCode(iSFItemType),
				JceUtil.hashCode(iNum)});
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
	 * The flag is not used; the whole struct travels as one length-prefixed byte array, which
	 * decodeFromParcel reads back with createByteArray.
	 */
	public void writeToParcel(Parcel _os, int _flag)
	{
		JceOutputStream _jos = new JceOutputStream();
		writeTo(_jos);
		_os.writeByteArray(_jos.toByteArray());
	}

	public static final Parcelable.Creator<SuperFansRankListRsp> CREATOR = new Parcelable.Creator()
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

		// Builds a fresh instance and fills it through readFrom, so decoding follows the Jce tags
		// and not the Parcel layout.
		public SuperFansRankListRsp decodeFromParcel(Parcel _is)
		{
			byte[] _data = _is.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.warp(_data);
			SuperFansRankListRsp result = new SuperFansRankListRsp();
			result.readFrom(_jis);
			return result;
		}

		public SuperFansRankListRsp[] createArray(int _size)
		{
			return new SuperFansRankListRsp[_size];
		}
	};

	/**
	 * One-element sample list given to the Jce reader for tag 0 so it knows the element type; it
	 * is created lazily in readFrom.
	 */
	static ArrayList<SuperFansRankItem> defaultSuperFansRankItems;

	public void writeTo(JceOutputStream _os)
	{
		// A null list is left out of the stream entirely, so a reader finds tag 0 absent.
		if (null != vSuperFansRankItem)
			_os.write(vSuperFansRankItem, 0);
		_os.write(lPid, 1);
		_os.write(iStart, 2);
		_os.write(iCount, 3);
		_os.write(iSFItemType, 4);
		_os.write(iNum, 5);
	}

	public void readFrom(JceInputStream _is)
	{
		// Built once, on the first decode; later calls reuse the same list.
		if (null == defaultSuperFansRankItems)
		{
			defaultSuperFansRankItems = new ArrayList<SuperFansRankItem>();
			SuperFansRankItem local_Item = new SuperFansRankItem();
			defaultSuperFansRankItems.add(local_Item);
		}
		setVSuperFansRankItem((ArrayList<SuperFansRankItem>) _is.read(defaultSuperFansRankItems, 0, false));
		// Every tag is read as optional, with the current field value passed as the fallback for a
		// missing tag, so an absent tag leaves the constructor's 0.
		setLPid(_is.read(lPid, 1, false));
		setIStart(_is.read(iStart, 2, false));
		setICount(_is.read(iCount, 3, false));
		setISFItemType(_is.read(iSFItemType, 4, false));
		setINum(_is.read(iNum, 5, false));
	}

	@SuppressWarnings("unused")
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vSuperFansRankItem, "vSuperFansRankItem");
		_ds.display(lPid, "lPid");
		_ds.display(iStart, "iStart");
		_ds.display(iCount, "iCount");
		_ds.display(iSFItemType, "iSFItemType");
		_ds.display(iNum, "iNum");
	}

	/**
	 * Returns 0 because the parcel holds only a byte array and no file descriptors.
	 */
	public int describeContents()
	{
		return 0;
	}

}
