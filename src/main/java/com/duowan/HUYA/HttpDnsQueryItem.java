/*
 * Describes one domain entry for an HTTP DNS query: a domain string at tag 0 and an integer domain
 * type at tag 1. It is serialised with JCE and passed between Android components as a Parcelable
 * whose content is the JCE byte array.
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

public class HttpDnsQueryItem extends JceStruct
					  implements Parcelable, Cloneable
{
	public String sDomain = "";
	public int iDomainType = 0;

	/**
	 * Typed Creator. createFromParcel reads back the byte array that writeToParcel wrote and fills
	 * a fresh item through readFrom.
	 */
	public static final Parcelable.Creator<HttpDnsQueryItem> CREATOR = new Parcelable.Creator<HttpDnsQueryItem>()
	{
		@Override
		public HttpDnsQueryItem createFromParcel(Parcel _source)
		{
			byte[] data = _source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(data);
			HttpDnsQueryItem item = new HttpDnsQueryItem();
			item.readFrom(_is);
			return item;
		}

		@Override
		public HttpDnsQueryItem[] newArray(int size)
		{
			return new HttpDnsQueryItem[size];
		}
	};

	public HttpDnsQueryItem()
	{
		this.setSDomain(this.sDomain);
		this.setIDomainType(this.iDomainType);
	}

	public void setSDomain(String sDomain)
	{
		this.sDomain = sDomain;
	}
	public void setIDomainType(int iDomainType)
	{
		this.iDomainType = iDomainType;
	}

	@Override
	public boolean equals(Object _o)
	{
		if (this == _o)
			return true;
		if (_o == null || this.getClass() != _o.getClass())
			return false;

		HttpDnsQueryItem that = (HttpDnsQueryItem)_o;
		return JceUtil.equals(this.sDomain, that.sDomain)
				&& JceUtil.equals(this.iDomainType, that.iDomainType);
	}

	/**
	 * Hashes the same two fields that equals compares, in the same order.
	 */
	@Override
	public int hashCode()
	{
		return Arrays.hashCode(new int[]
				{
						JceUtil.hashCode(this.sDomain),
						JceUtil.hashCode(this.iDomainType),
				});
	}

	/**
	 * Returns null only if super.clone throws and assertions are disabled.
	 */
	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException _ex)
		{
			assert(false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// sDomain is left out while it is null; iDomainType is always written, even when zero.
		if (null != this.sDomain)
			_os.write(this.sDomain, 0);
		_os.write(this.iDomainType, 1);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.setSDomain(_is.readString(0, false));
		// The current iDomainType is passed in as the fallback in case tag 1 is missing.
		this.setIDomainType(_is.read(this.iDomainType, 1, false));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sDomain, "sDomain");
		_ds.display(this.iDomainType, "iDomainType");
	}

	/**
	 * flags is not used; the parcel receives the full JCE encoding as one byte array.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream _os = new JceOutputStream();
		this.writeTo(_os);
		dest.writeByteArray(_os.toByteArray());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

}
