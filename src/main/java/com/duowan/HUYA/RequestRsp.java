/*
 * Carries a general result made of a numeric code, a message and a success flag, encoded in JCE
 * under tags 0, 1 and 2. writeTo, readFrom and display walk the fields in the same order. The
 * Parcel path stores the JCE bytes as one array, so stream and parcel transport share a single
 * layout.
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

public class RequestRsp extends JceStruct
		implements Parcelable, Cloneable
{
	/**
	 * 返回值
	 */
	public int code;
	/**
	 * 信息
	 */
	public String message;
	/**
	 * 处理状态成功与否
	 */
	public boolean request;

	/**
	 * Defaults are code 0, an empty message and request true. readFrom passes current values as
	 * fallbacks, so a new instance decoding a stream without tags 0 and 2 keeps code 0 and request
	 * true.
	 */
	public RequestRsp()
	{
		code = 0;
		message = "";
		request = true;
		setCode(code);
		setMessage(message);
		setRequest(request);
	}

	public void setCode(int code)
	{
		this.code = code;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public void setRequest(boolean request)
	{
		this.request = request;
	}

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null)
		{
			return false;
		}
		if (getClass() != o.getClass())
		{
			return false;
		}
		RequestRsp t = (RequestRsp)o;
		// Equal only when code, message and flag all match; the checks stop at the first mismatch.
		return (JceUtil.equals(code, t.code) && JceUtil.equals(message, t.message) && JceUtil.equals(request, t.request));
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[]{JceUtil.hashCode(code), JceUtil.hashCode(message), JceUtil.hashCode(request)});
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// code and request are always written, and the message only when it is non-null, so tag 1
		// may be missing on the reading side.
		_os.write(code, 0);
		if (message != null)
		{
			_os.write(message, 1);
		}
		_os.write(request, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		// Reading follows the tag order used in writeTo, and no tag is required, so a shorter
		// stream does not fail.
		setCode(_is.read(code, 0, false));
		setMessage(_is.readString(1, false));
		setRequest(_is.read(request, 2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(code, "code");
		_ds.display(message, "message");
		_ds.display(request, "request");
	}

	public int describeContents()
	{
		return 0;
	}

	public static final Parcelable.Creator<RequestRsp> CREATOR = new Parcelable.Creator<RequestRsp>()
	{
		public RequestRsp createFromParcel(Parcel _in)
		{
			return readItem(_in);
		}

		public RequestRsp readItem(Parcel _in)
		{
			byte[] bytes = _in.createByteArray();
			JceInputStream jceinputstream = new JceInputStream();
			jceinputstream.warp(bytes);
			RequestRsp myClass = new RequestRsp();
			myClass.readFrom(jceinputstream);
			return myClass;
		}

		@Override
		public RequestRsp[] newArray(int _size)
		{
			return createArray(_size);
		}

		public RequestRsp[] createArray(int _size)
		{
			return new RequestRsp[_size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream jceoutputstream = new JceOutputStream();
		this.writeTo(jceoutputstream);
		dest.writeByteArray(jceoutputstream.toByteArray());

	}
}
