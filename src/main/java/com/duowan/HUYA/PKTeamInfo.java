/*
 * Describes one team: a list of PKUserInfo members, a team name, score figures and a readiness
 * flag, encoded under JCE tags 0 to 5. The team travels through Android parcels as one JCE byte
 * array. writeTo and readFrom must agree on every tag. readFrom uses a static one-element template
 * list, built on first use and shared by all instances, to tell the decoder what the member list
 * holds, and each member is itself a PKUserInfo struct.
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

public class PKTeamInfo extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * With field initializers already applied, the setters only store the defaults again: a null
	 * member list, an empty name, and zero scores and readiness.
	 */
	public PKTeamInfo()
	{
		setVMemberInfo(this.vMemberInfo);
		setSTeamName(this.sTeamName);
		setLTeamScore(this.lTeamScore);
		setLScoreLevel(this.lScoreLevel);
		setLNextLevelScore(this.lNextLevelScore);
		setIIsReady(this.iIsReady);
	}
	
	public void setVMemberInfo(ArrayList<PKUserInfo> value)
	{
		this.vMemberInfo = value;
	}
	
	public void setSTeamName(String value)
	{
		this.sTeamName = value;
	}
	
	public void setLTeamScore(long value)
	{
		this.lTeamScore = value;
	}
	
	public void setLScoreLevel(int value)
	{
		this.lScoreLevel = value;
	}
	
	public void setLNextLevelScore(long value)
	{
		this.lNextLevelScore = value;
	}
	
	public void setIIsReady(int value)
	{
		this.iIsReady = value;
	}
	
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		PKTeamInfo t = (PKTeamInfo) o;
		// Member lists are compared as ArrayLists, so two teams match only when they hold equal
		// members in the same order; getClass keeps subclasses from matching.
		return (JceUtil.equals(vMemberInfo, t.vMemberInfo))
				&& (JceUtil.equals(sTeamName, t.sTeamName))
				&& (JceUtil.equals(lTeamScore, t.lTeamScore))
				&& (JceUtil.equals(lScoreLevel, t.lScoreLevel))
				&& (JceUtil.equals(lNextLevelScore, t.lNextLevelScore))
				&& (JceUtil.equals(iIsReady, t.iIsReady));
	}
	
	public int hashCode()
	{
		// Covers the same six fields as equals, so equal teams hash alike.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(vMemberInfo), JceUtil.hashCode(sTeamName), JceUtil.hashCode(lTeamScore), JceUtil.hashCode(lScoreLevel), JceUtil.hashCode(lNextLevelScore), JceUtil.hashCode(iIsReady)});
	}
	
	public Object clone()
	{
		Object o = null;
		try
		{
			// The copy is shallow: the clone and the original share one member ArrayList, so
			// adding a member through either changes both.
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
		// A null member list is skipped, so the receiver sees no tag 0; an empty but non-null list
		// is still written.
		if (null != this.vMemberInfo)
		{
			_os.write(this.vMemberInfo, 0);
		}
		if (null != this.sTeamName)
		{
			_os.write(this.sTeamName, 1);
		}
		_os.write(this.lTeamScore, 2);
		// lScoreLevel is an int despite its prefix, so it uses the int write overload, and
		// readFrom reads it back through the matching int overload.
		_os.write(this.lScoreLevel, 3);
		_os.write(this.lNextLevelScore, 4);
		_os.write(this.iIsReady, 5);
	}
	
	public void readFrom(JceInputStream _is)
	{
		// The template holds one PKUserInfo because the decoder takes the element type from its
		// entry; it is created once and shared by every later decode.
		if (defaultMemberList == null)
		{
			defaultMemberList = new ArrayList<>();
			PKUserInfo memberInfo = new PKUserInfo();
			defaultMemberList.add(memberInfo);
		}
		// Tag 0 is optional, so a team encoded without members does not make the read throw.
		setVMemberInfo((ArrayList) _is.read(defaultMemberList, 0, false));
		setSTeamName(_is.readString(1, false));
		setLTeamScore(_is.read(this.lTeamScore, 2, false));
		setLScoreLevel(_is.read(this.lScoreLevel, 3, false));
		setLNextLevelScore(_is.read(this.lNextLevelScore, 4, false));
		setIIsReady(_is.read(this.iIsReady, 5, false));
	}
	
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vMemberInfo, "vMemberInfo");
		_ds.display(this.sTeamName, "sTeamName");
		_ds.display(this.lTeamScore, "lTeamScore");
		_ds.display(this.lScoreLevel, "lScoreLevel");
		_ds.display(this.lNextLevelScore, "lNextLevelScore");
		_ds.display(this.iIsReady, "iIsReady");
	}
	
	/**
	 * The whole JCE encoding is written as one byte array and the flags go unused; parseParcel
	 * mirrors this with createByteArray.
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
	
	// template list telling JceInputStream the element type to read for tag 0
	static ArrayList<PKUserInfo> defaultMemberList;
	public ArrayList<PKUserInfo> vMemberInfo = null;
	public String sTeamName = "";
	public long lTeamScore = 0L;
	public int lScoreLevel = 0;
	public long lNextLevelScore = 0L;
	public int iIsReady = 0;
	public static final Parcelable.Creator<PKTeamInfo> CREATOR = new Parcelable.Creator<PKTeamInfo>()
	{
		@Override
		public PKTeamInfo createFromParcel(Parcel parcel)
		{
			return parseParcel(parcel);
		}
		
		@Override
		public PKTeamInfo[] newArray(int size)
		{
			return createArray(size);
		}
		
		public PKTeamInfo parseParcel(Parcel parcel)
		{
			// The bytes must be exactly what writeToParcel produced, because readFrom expects the
			// tag layout of writeTo.
			byte[] byteArrary = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(byteArrary);
			PKTeamInfo result = new PKTeamInfo();
			result.readFrom(jis);
			return result;
		}
		
		public PKTeamInfo[] createArray(int size)
		{
			return new PKTeamInfo[size];
		}
	};
}
