/*
 * Carries one PK participant: an id, a nickname, an avatar URL, a score and an optional
 * PresenterChannelInfo, mapped to JCE tags 0 to 4. It moves through Android parcels as a single
 * JCE byte array. PKTeamInfo keeps these in its member list, so this encoding also appears nested
 * inside team encodings. readFrom decodes the nested channel info through a static template
 * created on first use and shared across instances.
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

public class PKUserInfo extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * The setters re-store the initializer defaults: zero id and score, empty strings and a null
	 * tLiveInfo.
	 */
	public PKUserInfo()
	{
		setLPid(this.lPid);
		setSNickName(this.sNickName);
		setSAvatarUrl(this.sAvatarUrl);
		setLScore(this.lScore);
		setTLiveInfo(this.tLiveInfo);
	}
	
	public void setLPid(long value)
	{
		this.lPid = value;
	}
	
	public void setSNickName(String value)
	{
		this.sNickName = value;
	}
	
	public void setSAvatarUrl(String value)
	{
		this.sAvatarUrl = value;
	}
	
	public void setLScore(long value)
	{
		this.lScore = value;
	}
	
	public void setTLiveInfo(PresenterChannelInfo value)
	{
		this.tLiveInfo = value;
	}
	
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		PKUserInfo t = (PKUserInfo) o;
		// All five fields must match, and the getClass check rules out subclasses; the nested
		// channel info is compared through JceUtil.
		return (JceUtil.equals(lPid, t.lPid)) && (JceUtil.equals(sNickName, t.sNickName))
				&& (JceUtil.equals(sAvatarUrl, t.sAvatarUrl))
				&& (JceUtil.equals(lScore, t.lScore)) && (JceUtil.equals(tLiveInfo, t.tLiveInfo));
	}
	
	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(lPid), JceUtil.hashCode(sNickName), JceUtil.hashCode(sAvatarUrl), JceUtil.hashCode(lScore), JceUtil.hashCode(tLiveInfo)});
	}
	
	public Object clone()
	{
		Object o = null;
		try
		{
			// The copy is shallow, so the clone and the original share one PresenterChannelInfo.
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
		// lPid and lScore are always written, while a null string or a null tLiveInfo leaves its
		// tag out of the stream.
		_os.write(this.lPid, 0);
		if (null != this.sNickName)
		{
			_os.write(this.sNickName, 1);
		}
		if (null != this.sAvatarUrl)
		{
			_os.write(this.sAvatarUrl, 2);
		}
		_os.write(this.lScore, 3);
		if (null != this.tLiveInfo)
		{
			_os.write(this.tLiveInfo, 4);
		}
	}
	
	public void readFrom(JceInputStream _is)
	{
		// The reads are optional, so a missing primitive tag falls back to the current field
		// value.
		setLPid(_is.read(this.lPid, 0, false));
		setSNickName(_is.readString(1, false));
		setSAvatarUrl(_is.readString(2, false));
		setLScore(_is.read(this.lScore, 3, false));
		// The template is created on the first decode of any instance and reused afterwards.
		if (defaultLiveInfo == null)
		{
			defaultLiveInfo = new PresenterChannelInfo();
		}
		setTLiveInfo((PresenterChannelInfo) _is.read(defaultLiveInfo, 4, false));
	}
	
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lPid, "lPid");
		_ds.display(this.sNickName, "sNickName");
		_ds.display(this.sAvatarUrl, "sAvatarUrl");
		_ds.display(this.lScore, "lScore");
		_ds.display(this.tLiveInfo, "tLiveInfo");
	}
	
	/**
	 * The flags are ignored; the full JCE encoding goes in as one byte array, which parseParcel
	 * reads back with createByteArray.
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
	
	// template instance telling JceInputStream which type to read for tag 4
	static PresenterChannelInfo defaultLiveInfo;
	public long lPid = 0L;
	public String sNickName = "";
	public String sAvatarUrl = "";
	public long lScore = 0L;
	public PresenterChannelInfo tLiveInfo = null;
	public static final Parcelable.Creator<PKUserInfo> CREATOR = new Parcelable.Creator<PKUserInfo>()
	{
		@Override
		public PKUserInfo createFromParcel(Parcel parcel)
		{
			return parseParcel(parcel);
		}
		
		@Override
		public PKUserInfo[] newArray(int size)
		{
			return createArray(size);
		}
		
		public PKUserInfo parseParcel(Parcel parcel)
		{
			// Decodes the byte array from writeToParcel into a fresh participant through readFrom.
			byte[] byteArrary = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(byteArrary);
			PKUserInfo result = new PKUserInfo();
			result.readFrom(jis);
			return result;
		}
		
		public PKUserInfo[] createArray(int size)
		{
			return new PKUserInfo[size];
		}
	};
}
