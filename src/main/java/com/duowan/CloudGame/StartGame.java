/*
 * Holds a user id, token, game id and client device id, encoded under Jce tags 0 to 3 and carried
 * through Parcels as those encoded bytes. The no-argument constructor gives a zero id and empty
 * strings, while the four-argument form sets every field at once. writeTo and readFrom must keep
 * the same tag numbers for each field, or a parcel written by one side will decode into the wrong
 * fields on the other.
 */
package com.duowan.CloudGame;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class StartGame extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Held as a 64-bit long and written under tag 0 on every call, since a primitive can never be
	 * skipped.
	 */
	public long lUid = 0L;

	public String sToken = "";

	public String sGameId = "";

	public String clientDevId = "";

	public StartGame()
	{
		setLUid(this.lUid);
		setSToken(this.sToken);
		setSGameId(this.sGameId);
		setClientDevId(this.clientDevId);
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
		}
		return o;
	}

	/**
	 * Stores each argument as given; null strings are allowed and are left out by writeTo.
	 */
	public StartGame(long lUid, String sToken, String sGameId, String clientDevId)
	{
		setLUid(lUid);
		setSToken(sToken);
		setSGameId(sGameId);
		setClientDevId(clientDevId);
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (StartGame.class != o.getClass())
			return false;
		StartGame t = (StartGame) o;
		// All four fields must match; hashCode combines the same four in the same order.
		return (JceUtil.equals(this.lUid, t.lUid)) && (JceUtil.equals(this.sToken, t.sToken)) && (JceUtil.equals(this.sGameId, t.sGameId)) && (JceUtil.equals(this.clientDevId, t.clientDevId));
	}

	@Override
	public int hashCode()
	{
		int[] hashes = new int[] { JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.clientDevId) };

		return java.util.Arrays.hashCode(hashes);
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.lUid, "lUid");
		_os.display(this.sToken, "sToken");
		_os.display(this.sGameId, "sGameId");
		_os.display(this.clientDevId, "clientDevId");
	}

	public void setLUid(long lUid)
	{
		this.lUid = lUid;
	}

	public void setSToken(String sToken)
	{
		this.sToken = sToken;
	}

	public void setSGameId(String sGameId)
	{
		this.sGameId = sGameId;
	}

	public void setClientDevId(String clientDevId)
	{
		this.clientDevId = clientDevId;
	}

	public void readFrom(JceInputStream _is)
	{
		// Optional tag: when tag 0 is missing, read returns the lUid passed in, so a fresh
		// instance keeps 0.
		this.setLUid(_is.read(this.lUid, 0, false));
		this.setSToken(_is.readString(1, false));
		this.setSGameId(_is.readString(2, false));
		this.setClientDevId(_is.readString(3, false));
	}

	public void writeTo(JceOutputStream _os)
	{
		// The id is written on every call, and the strings only when they are not null.
		_os.write(this.lUid, 0);
		if (null != this.sToken)
		{
			_os.write(this.sToken, 1);
		}
		if (null != this.sGameId)
		{
			_os.write(this.sGameId, 2);
		}
		if (null != this.clientDevId)
		{
			_os.write(this.clientDevId, 3);
		}
	}
	public static final Parcelable.Creator<StartGame> CREATOR = new Parcelable.Creator<StartGame>()
	{
		@Override
		public StartGame createFromParcel(Parcel parcel)
		{
			// Reverses writeToParcel: the byte array holds the writeTo encoding, and readFrom
			// fills the new instance from it.
			byte data[] = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(data);
			StartGame jceStruct = new StartGame();
			jceStruct.readFrom(jis);
			return jceStruct;
		}

		@Override
		public StartGame[] newArray(int size)
		{
			return new StartGame[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flag)
	{
		// Encodes through writeTo, so the parcel holds the same bytes a Jce stream would.
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		byte data[] = jos.toByteArray();
		parcel.writeByteArray(data);
	}

}
