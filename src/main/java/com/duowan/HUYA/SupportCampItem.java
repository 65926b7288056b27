/*
 * Holds lXid, three string lists (vChatText, vFlowText, vPanelText) and sLogoUrl, and encodes them
 * to and decodes them from the Jce tagged format; it also serves as the element type of
 * SupportCampInfoRsp.vInfo. writeTo writes tags 0 to 4 and skips any null reference field, while
 * readFrom reads the same tags as optional. The three static default lists each hold one empty
 * string as an element sample and are created on the first readFrom. Parcel support stores the Jce
 * bytes as one byte array, and CREATOR rebuilds a new instance from it.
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
 * <tr><b> SupportCampItem </b></tr>
 * <tr><td> Member Variables </td><td> Data Type </td></tr>
 * <tr><td> lXid </td><td> long </td></tr>
 * <tr><td> vChatText </td><td> ArrayList < String > </td></tr>
 * <tr><td> vFlowText </td><td> ArrayList < String > </td></tr>
 * <tr><td> vPanelText </td><td> ArrayList < String > </td></tr>
 * <tr><td> sLogoUrl </td><td> String </td></tr>
 * </table><br>
 */
public class SupportCampItem extends JceStruct implements android.os.Parcelable, Cloneable
{

	public long lXid = 0L;
	public ArrayList<String> vChatText = null;
	public ArrayList<String> vFlowText = null;
	public ArrayList<String> vPanelText = null;
	/**
	 * Starts as an empty string rather than null, so a new item writes tag 4 unless the field is
	 * later set to null.
	 */
	public String sLogoUrl = "";

	/**
	 * Each setter receives the field's own initial value, so a new item holds zero, three null
	 * lists and an empty sLogoUrl.
	 */
	public SupportCampItem()
	{
		setLXid(lXid);
		setVChatText(vChatText);
		setVFlowText(vFlowText);
		setVPanelText(vPanelText);
		setSLogoUrl(sLogoUrl);
	}

	public void setLXid(long lXid)
	{
		this.lXid = lXid;
	}

	public void setVChatText(ArrayList<String> vChatText)
	{
		this.vChatText = vChatText;
	}

	public void setVFlowText(ArrayList<String> vFlowText)
	{
		this.vFlowText = vFlowText;
	}

	public void setVPanelText(ArrayList<String> vPanelText)
	{
		this.vPanelText = vPanelText;
	}

	public void setSLogoUrl(String sLogoUrl)
	{
		this.sLogoUrl = sLogoUrl;
	}

	/**
	 * Matches only objects of exactly this class whose five fields all agree through
	 * JceUtil.equals.
	 */
	public boolean equals(Object myObj)
	{
		if (this == myObj)
			return true;
		if (null == myObj || getClass() != myObj.getClass())
			return false;
		SupportCampItem myClass = (SupportCampItem) myObj;
		return JceUtil.equals(this.lXid, myClass.lXid) && JceUtil.equals(this.vChatText, myClass.vChatText) && JceUtil.equals(this.vFlowText, myClass.vFlowText) && JceUtil.equals(this.vPanelText, myClass.vPanelText) && JceUtil.equals(this.sLogoUrl, myClass.sLogoUrl);
	}

	/**
	 * Uses the same five fields as equals, keeping hashCode consistent with it.
	 */
	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(lXid), JceUtil.hashCode(vChatText),
				JceUtil.hashCode(vFlowText), JceUtil.hashCode(vPanelText), JceUtil.hashCode(sLogoUrl)});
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

	public static final Parcelable.Creator<SupportCampItem> CREATOR = new Parcelable.Creator()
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

		public SupportCampItem decodeFromParcel(Parcel _is)
		{
			byte[] _data = _is.createByteArray();
			JceInputStream _jis = new JceInputStream();
			_jis.warp(_data);
			SupportCampItem result = new SupportCampItem();
			result.readFrom(_jis);
			return result;
		}

		public SupportCampItem[] createArray(int _size)
		{
			return new SupportCampItem[_size];
		}
	};

	/**
	 * Element samples for the three string lists; each becomes a list holding one empty string on
	 * the first decode.
	 */
	static ArrayList<String> defaultVChatText;
	static ArrayList<String> defaultVFlowText;
	static ArrayList<String> defaultVPanelText;

	public void writeTo(JceOutputStream _os)
	{
		// lXid is a primitive and is always written; the reference fields below are written only
		// when non-null.
		_os.write(lXid, 0);
		if (null != vChatText)
			_os.write(vChatText, 1);
		if (null != vFlowText)
			_os.write(vFlowText, 2);
		if (null != vPanelText)
			_os.write(vPanelText, 3);
		// Setting sLogoUrl to null drops tag 4 from the output.
		if (null != sLogoUrl)
			_os.write(sLogoUrl, 4);
	}

	public void readFrom(JceInputStream _is)
	{
		setLXid(_is.read(lXid, 0, false));
		// Each sample list is created once and then shared by all instances.
		if (null == defaultVChatText)
		{
			defaultVChatText = new ArrayList<String>();
			String local_VChatText = "";
			defaultVChatText.add(local_VChatText);
		}
		setVChatText((ArrayList<String>) _is.read(defaultVChatText, 1, false));
		if (null == defaultVFlowText)
		{
			defaultVFlowText = new ArrayList<String>();
			String local_VFlowText = "";
			defaultVFlowText.add(local_VFlowText);
		}
		setVFlowText((ArrayList<String>) _is.read(defaultVFlowText, 2, false));
		if (null == defaultVPanelText)
		{
			defaultVPanelText = new ArrayList<String>();
			String local_VPanelText = "";
			defaultVPanelText.add(local_VPanelText);
		}
		setVPanelText((ArrayList<String>) _is.read(defaultVPanelText, 3, false));
		// The string is read with readString, which needs no sample value.
		setSLogoUrl(_is.readString(4, false));
	}

	@SuppressWarnings("unused")
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lXid, "lXid");
		_ds.display(vChatText, "vChatText");
		_ds.display(vFlowText, "vFlowText");
		_ds.display(vPanelText, "vPanelText");
		_ds.display(sLogoUrl, "sLogoUrl");
	}

	public int describeContents()
	{
		return 0;
	}

}
