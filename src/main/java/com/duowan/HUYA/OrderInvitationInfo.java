/*
 * Holds one invitation record that links a presenter to a customer, along with their nicknames, an
 * AccompanyOrderRequirement and a source type, and moves it in two encodings. writeTo and readFrom
 * map each field to a fixed JCE tag from 0 to 6. Android parceling reuses them by wrapping the
 * whole JCE byte stream as a single byte array. readFrom decodes the nested requirement through a
 * static template that is built lazily and shared by every instance. equals, hashCode and display
 * all walk the same seven fields in tag order.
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

public class OrderInvitationInfo extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Field initializers have already run here, so each setter only stores the default back: a new
	 * instance starts with zero ids and source type, empty strings and a null requirement.
	 */
	public OrderInvitationInfo()
	{
		setLPresenterUid(this.lPresenterUid);
		setLCustomerUid(this.lCustomerUid);
		setSCustomerNick(this.sCustomerNick);
		setTRequirement(this.tRequirement);
		setSPresenterNick(this.sPresenterNick);
		setSPresenterAvatar(this.sPresenterAvatar);
		setISourceType(this.iSourceType);
	}
	
	public void setLPresenterUid(long value)
	{
		this.lPresenterUid = value;
	}
	
	public void setLCustomerUid(long value)
	{
		this.lCustomerUid = value;
	}
	
	public void setSCustomerNick(String value)
	{
		this.sCustomerNick = value;
	}
	
	public void setTRequirement(AccompanyOrderRequirement value)
	{
		this.tRequirement = value;
	}
	
	public void setSPresenterNick(String value)
	{
		this.sPresenterNick = value;
	}
	
	public void setSPresenterAvatar(String value)
	{
		this.sPresenterAvatar = value;
	}
	
	public void setISourceType(int value)
	{
		this.iSourceType = value;
	}
	
	/**
	 * Uses getClass rather than instanceof, so a subclass instance never equals this class; all
	 * seven fields must match, with JceUtil comparing the strings and the nested requirement.
	 */
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		OrderInvitationInfo t = (OrderInvitationInfo) o;
		return (JceUtil.equals(lPresenterUid, t.lPresenterUid))
				&& (JceUtil.equals(lCustomerUid, t.lCustomerUid))
				&& (JceUtil.equals(sCustomerNick, t.sCustomerNick))
				&& (JceUtil.equals(tRequirement, t.tRequirement))
				&& (JceUtil.equals(sPresenterNick, t.sPresenterNick))
				&& (JceUtil.equals(sPresenterAvatar, t.sPresenterAvatar))
				&& (JceUtil.equals(iSourceType, t.iSourceType));
	}
	
	public int hashCode()
	{
		// Hashes exactly the fields that equals compares, so equal objects get equal hash codes.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(lPresenterUid), JceUtil.hashCode(lCustomerUid), JceUtil.hashCode(sCustomerNick), JceUtil.hashCode(tRequirement), JceUtil.hashCode(sPresenterNick), JceUtil.hashCode(sPresenterAvatar), JceUtil.hashCode(iSourceType)});
	}
	
	public Object clone()
	{
		Object o = null;
		try
		{
			// Object.clone copies field by field, so the clone shares the same
			// AccompanyOrderRequirement instance, and a change made to it through one copy shows
			// in the other.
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
		// Tag numbers here must stay in step with readFrom; changing one breaks decoding of bytes
		// written by the other side.
		_os.write(this.lPresenterUid, 0);
		_os.write(this.lCustomerUid, 1);
		// A null string or a null requirement is left out of the stream instead of being written,
		// so its tag is simply absent.
		if (null != this.sCustomerNick)
		{
			_os.write(this.sCustomerNick, 2);
		}
		if (null != this.tRequirement)
		{
			_os.write(this.tRequirement, 3);
		}
		if (null != this.sPresenterNick)
		{
			_os.write(this.sPresenterNick, 4);
		}
		if (null != this.sPresenterAvatar)
		{
			_os.write(this.sPresenterAvatar, 5);
		}
		_os.write(this.iSourceType, 6);
	}
	
	public void readFrom(JceInputStream _is)
	{
		// Every read is optional (false), so an absent tag does not throw; for primitives the
		// current field value is passed as the fallback, which keeps the zero defaults.
		setLPresenterUid(_is.read(this.lPresenterUid, 0, false));
		setLCustomerUid(_is.read(this.lCustomerUid, 1, false));
		setSCustomerNick(_is.readString(2, false));
		// The template is built on the first decode of any instance and reused from then on.
		if (defaultRequirement == null)
		{
			defaultRequirement = new AccompanyOrderRequirement();
		}
		setTRequirement((AccompanyOrderRequirement) _is.read(defaultRequirement, 3, false));
		setSPresenterNick(_is.readString(4, false));
		setSPresenterAvatar(_is.readString(5, false));
		setISourceType(_is.read(this.iSourceType, 6, false));
	}
	
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lPresenterUid, "lPresenterUid");
		_ds.display(this.lCustomerUid, "lCustomerUid");
		_ds.display(this.sCustomerNick, "sCustomerNick");
		_ds.display(this.tRequirement, "tRequirement");
		_ds.display(this.sPresenterNick, "sPresenterNick");
		_ds.display(this.sPresenterAvatar, "sPresenterAvatar");
		_ds.display(this.iSourceType, "iSourceType");
	}
	
	/**
	 * The flags argument is ignored; the parcel carries one byte array holding the full JCE
	 * encoding, which parseParcel must read back with createByteArray.
	 */
	public void writeToParcel(Parcel parcel, int arg1)
	{
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.toByteArray());
	}
	
	public int describeContents()
	{
		// No file descriptors are put in the parcel, so no content flags are reported.
		return 0;
	}
	
	// template instance telling JceInputStream which type to read for tag 3
	static AccompanyOrderRequirement defaultRequirement;
	public long lPresenterUid = 0L;
	public long lCustomerUid = 0L;
	public String sCustomerNick = "";
	public AccompanyOrderRequirement tRequirement = null;
	public String sPresenterNick = "";
	public String sPresenterAvatar = "";
	public int iSourceType = 0;
	/**
	 * Android looks up this public static field by name to rebuild instances from a parcel.
	 */
	public static final Parcelable.Creator<OrderInvitationInfo> CREATOR = new Parcelable.Creator<OrderInvitationInfo>()
	{
		@Override
		public OrderInvitationInfo createFromParcel(Parcel parcel)
		{
			return parseParcel(parcel);
		}
		
		@Override
		public OrderInvitationInfo[] newArray(int size)
		{
			return createArray(size);
		}
		
		public OrderInvitationInfo parseParcel(Parcel parcel)
		{
			// Reads back the single byte array written by writeToParcel, then decodes it into a
			// fresh instance.
			byte[] byteArrary = parcel.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(byteArrary);
			OrderInvitationInfo result = new OrderInvitationInfo();
			result.readFrom(jis);
			return result;
		}
		
		public OrderInvitationInfo[] createArray(int size)
		{
			return new OrderInvitationInfo[size];
		}
	};
}
