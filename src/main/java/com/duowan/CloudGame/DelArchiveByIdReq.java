/*
 * Carries a user id struct, a game id string and a long archive id as a JCE struct that is also
 * Parcelable. writeTo and readFrom use tags 1, 2 and 3, with no tag 0, and must keep those numbers
 * in step. Decoding the user id relies on the static defaultTId template, which readFrom creates
 * on first use. The parcel path wraps the JCE bytes as one byte array.
 */
package com.duowan.CloudGame;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DelArchiveByIdReq extends JceStruct implements Cloneable, Parcelable
{
	public com.duowan.HUYA.UserId tId = null;
	public String sGameId = "";
	public long lArchiveId = 0;

	/**
	 * The setters store null, "" and 0 again.
	 */
	public DelArchiveByIdReq()
	{
		setTId(this.tId);
		setSGameId(this.sGameId);
		setLArchiveId(this.lArchiveId);
	}

	public void setLArchiveId(long value)
	{
		this.lArchiveId = value;
	}

	public void setSGameId(String value)
	{
		this.sGameId = value;
	}

	public void setTId(com.duowan.HUYA.UserId value)
	{
		this.tId = value;
	}

	public Object clone()
	{
		Object result = null;

		try
		{
			result = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}

		return result;
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(tId, "tId");
		_os.display(sGameId, "sGameId");
		_os.display(lArchiveId, "lArchiveId");
	}

	/**
	 * The runtime class must be exactly DelArchiveByIdReq; after that, the user id, game id and
	 * archive id must all match.
	 */
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o)
			return false;

		Class other = o.getClass();
		if (DelArchiveByIdReq.class != other)
			return false;

		DelArchiveByIdReq other_ = (DelArchiveByIdReq)o;
		return
			(JceUtil.equals(this.tId, other_.tId)) && 
			(JceUtil.equals(this.sGameId, other_.sGameId)) && 
			(JceUtil.equals(this.lArchiveId, other_.lArchiveId));
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(this.tId),
			JceUtil.hashCode(this.sGameId),
			JceUtil.hashCode(this.lArchiveId) });
	}

	public void readFrom(JceInputStream _is)
	{
		// The template is created once and shared; it tells the stream which struct type to decode
		// at tag 1.
		if (null == DelArchiveByIdReq.defaultTId)
		{
			DelArchiveByIdReq.defaultTId = new com.duowan.HUYA.UserId();
		}
		setTId((com.duowan.HUYA.UserId)_is.read(DelArchiveByIdReq.defaultTId, 1, false));
		setSGameId(_is.readString(2, false));
		setLArchiveId(_is.read(this.lArchiveId, 3, false));
	}

	/**
	 * A null tId or sGameId is omitted. lArchiveId, being a primitive, is always written at tag 3.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.tId)
		{
			_os.write(this.tId, 1);
		}

		if (null != this.sGameId)
		{
			_os.write(this.sGameId, 2);
		}

		_os.write(this.lArchiveId, 3);
	}

	public void writeToParcel(Parcel out, int flags)
	{
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		out.writeByteArray(os.toByteArray());
	}

	public int describeContents()
	{
		return 0;
	}

	public static com.duowan.HUYA.UserId defaultTId = null;

	/**
	 * Stores the arguments as given, including null references.
	 */
	public DelArchiveByIdReq(com.duowan.HUYA.UserId tId, String sGameId, long lArchiveId)
	{
		setTId(tId);
		setSGameId(sGameId);
		setLArchiveId(lArchiveId);
	}

	/**
	 * Rebuilds a request by wrapping the parcel's byte array and running readFrom on a new default
	 * instance.
	 */
	public static final Creator<DelArchiveByIdReq> CREATOR = new Creator<DelArchiveByIdReq>()
	{
		public DelArchiveByIdReq createFromParcel(Parcel source)
		{
			byte abyte0[] = source.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(abyte0);
			DelArchiveByIdReq result = new DelArchiveByIdReq();
			result.readFrom(is);
			return result;
		}

		public DelArchiveByIdReq[] newArray(int size)
		{
			return new DelArchiveByIdReq[size];
		}
	};
}
