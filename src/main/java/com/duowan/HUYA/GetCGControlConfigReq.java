/*
 * Requests control configuration with a UserId, a game id string and an int editor version, and
 * can travel through Android Parcels as Jce bytes. writeTo writes these under tags 0, 1 and 3,
 * using no tag 2, and readFrom reads the same three tags, so a new field must pick a tag that does
 * not clash. tId and sGameId are skipped when null, while iEditorVer is always written. The parcel
 * path wraps writeTo and readFrom around a single byte array.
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

public class GetCGControlConfigReq extends JceStruct implements Cloneable, Parcelable
{
	public static UserId tIdDefault;

	public UserId tId = null;

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}

	public String sGameId = "";

	public void setSGameId(String sGameId)
	{
		this.sGameId = sGameId;
	}

	/**
	 * Defaults to 0. That is also the prototype value passed when reading tag 3 from a fresh
	 * instance.
	 */
	public int iEditorVer = 0;

	public void setIEditorVer(int iEditorVer)
	{
		this.iEditorVer = iEditorVer;
	}

	public GetCGControlConfigReq()
	{
		setTId(this.tId);
		setSGameId(this.sGameId);
		setIEditorVer(this.iEditorVer);
	}

	/**
	 * Stores the arguments as given; a null tId or sGameId is later left out by writeTo.
	 */
	public GetCGControlConfigReq(UserId tId, String sGameId, int iEditorVer)
	{
		setTId(tId);
		setSGameId(sGameId);
		setIEditorVer(iEditorVer);
	}

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (null == o || GetCGControlConfigReq.class != o.getClass())
		{
			return false;
		}
	
		GetCGControlConfigReq t = (GetCGControlConfigReq) o;
		return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.sGameId, t.sGameId)) && (JceUtil.equals(this.iEditorVer, t.iEditorVer));
	}

	public int hashCode()
	{
		// Hashes the same three fields that equals compares, in the same order.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.iEditorVer)});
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
		if (null != this.sGameId)
		{
			_os.write(this.sGameId, 1);
		}
		// An int has no null state, so it is written unconditionally under tag 3.
		_os.write(this.iEditorVer, 3);
	}

	public void readFrom(JceInputStream _is)
	{
		if (null == tIdDefault)
		{
			tIdDefault = new UserId();
		}
		setTId((UserId) _is.read(tIdDefault, 0, false));
		setSGameId(_is.readString(1, false));
		// Tag 3 here must match the tag in writeTo for the editor version to round-trip.
		setIEditorVer(_is.read(this.iEditorVer, 3, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tId, "tId");
		_ds.display(this.sGameId, "sGameId");
		_ds.display(this.iEditorVer, "iEditorVer");
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i)
	{
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		// The whole struct is stored as one byte array, which createFromParcel reads back with
		// createByteArray.
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<GetCGControlConfigReq> CREATOR = new Parcelable.Creator<GetCGControlConfigReq>()
	{
		@Override
		public GetCGControlConfigReq createFromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);
			// The new instance starts with constructor defaults, and readFrom then overwrites all
			// three fields.
			GetCGControlConfigReq getCGControlConfigReq = new GetCGControlConfigReq();
			getCGControlConfigReq.readFrom(is);
			return getCGControlConfigReq;
		}

		@Override
		public GetCGControlConfigReq[] newArray(int i)
		{
			return new GetCGControlConfigReq[i];
		}
	};
}
