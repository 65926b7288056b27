/*
 * Holds an ad response: an int code, a message string and a list of SlotAd, under tags 0, 1 and 2.
 * writeTo always writes code but skips a null message or list. readFrom reads them back, using a
 * lazily built one-element list as the prototype for tag 2. equals and hashCode both cover all
 * three fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetAdRsp extends JceStruct implements Cloneable
{
	public int code = 0;

	public void setCode(int code)
	{
		this.code = code;
	}

	public String message = "";

	public void setMessage(String message)
	{
		this.message = message;
	}

	public static ArrayList<SlotAd> dataDefault;

	public ArrayList<SlotAd> data = null;

	public ArrayList<SlotAd> getData()
	{
		return this.data;
	}

	public void setData(ArrayList<SlotAd> data)
	{
		this.data = data;
	}

	public GetAdRsp()
	{
		setCode(this.code);
		setMessage(this.message);
		setData(this.data);
	}

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (null == o || GetAdRsp.class != o.getClass())
		{
			return false;
		}
	
		GetAdRsp t = (GetAdRsp) o;
		return (JceUtil.equals(this.code, t.code)) && (JceUtil.equals(this.message, t.message)) && (JceUtil.equals(this.data, t.data));
	}

	public int hashCode()
	{
		// Combines the JceUtil hash of each field that equals compares, in the same order.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.data)});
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
		_os.write(this.code, 0);
		
		if (null != this.message)
		{
			_os.write(this.message, 1);
		}
		
		if (null != this.data)
		{
			_os.write(this.data, 2);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		// The current code, 0 on a fresh object, is passed as the int prototype for tag 0.
		setCode(_is.read(this.code, 0, false));
		setMessage(_is.readString(1, false));
		if (null == dataDefault)
		{
			// Built once and shared by all instances; its single SlotAd tells the reader the
			// element type of the list.
			dataDefault = new ArrayList();
			SlotAd ad = new SlotAd();
			dataDefault.add(ad);
		}
		setData((ArrayList) _is.read(dataDefault, 2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.code, "code");
		_ds.display(this.message, "message");
		_ds.display(this.data, "data");
	}
}
