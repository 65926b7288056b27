/*
 * Holds a control configuration reply under tags 0 to 4: two lists of CGUserControlConfig (user
 * and default), two raw byte arrays and the int iIsAdmin. writeTo skips whichever of the four
 * reference fields is null and always writes iIsAdmin. readFrom reads each tag using static
 * prototypes built on first use, including one-byte arrays for the two byte fields. equals and
 * hashCode cover all five fields through JceUtil. Parcels carry the struct as one byte array,
 * produced by writeTo and decoded by readFrom.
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

public class GetCGControlConfigRsp extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Element prototype list for tag 0. vDefaultConfigDefault plays the same role for tag 1 with
	 * its own separate list.
	 */
	public static ArrayList<CGUserControlConfig> vUserConfigDefault;

	public ArrayList<CGUserControlConfig> vUserConfig = null;

	public void setVUserConfig(ArrayList<CGUserControlConfig> vUserConfig)
	{
		this.vUserConfig = vUserConfig;
	}

	public static ArrayList<CGUserControlConfig> vDefaultConfigDefault;

	public ArrayList<CGUserControlConfig> vDefaultConfig = null;

	public void setVDefaultConfig(ArrayList<CGUserControlConfig> vDefaultConfig)
	{
		this.vDefaultConfig = vDefaultConfig;
	}

	/**
	 * One-byte array passed to the reader as the byte[] prototype for tag 2. It is created on the
	 * first readFrom and shared by all instances.
	 */
	public static byte[] tExtraDataDefault;

	public byte[] tExtraData = null;

	public void setTExtraData(byte[] tExtraData)
	{
		this.tExtraData = tExtraData;
	}

	public static byte[] tAdminExtraDataDefault;

	public byte[] tAdminExtraData = null;

	public void setTAdminExtraData(byte[] tAdminExtraData)
	{
		this.tAdminExtraData = tAdminExtraData;
	}

	/**
	 * Stays 0 unless it is set or read from tag 4.
	 */
	public int iIsAdmin = 0;

	public void setIIsAdmin(int iIsAdmin)
	{
		this.iIsAdmin = iIsAdmin;
	}

	public GetCGControlConfigRsp()
	{
		setVUserConfig(this.vUserConfig);
		setVDefaultConfig(this.vDefaultConfig);
		setTExtraData(this.tExtraData);
		setTAdminExtraData(this.tAdminExtraData);
		setIIsAdmin(this.iIsAdmin);
	}

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (null == o || GetCGControlConfigRsp.class != o.getClass())
		{
			return false;
		}

		GetCGControlConfigRsp t = (GetCGControlConfigRsp) o;
		return (JceUtil.equals(this.vUserConfig, t.vUserConfig)) && (JceUtil.equals(this.vDefaultConfig, t.vDefaultConfig)) && (JceUtil.equals(this.tExtraData, t.tExtraData)) && (JceUtil.equals(this.tAdminExtraData, t.tAdminExtraData)) && (JceUtil.equals(this.iIsAdmin, t.iIsAdmin));
	}

	public int hashCode()
	{
		// Mixes the JceUtil hash of each field in the order that equals checks them.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vUserConfig), JceUtil.hashCode(this.vDefaultConfig),
				JceUtil.hashCode(this.tExtraData), JceUtil.hashCode(this.tAdminExtraData), JceUtil.hashCode(this.iIsAdmin)});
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
		// Each reference field is written only when non-null, so a reply with null lists produces
		// bytes holding only tag 4.
		if (null != this.vUserConfig)
		{
			_os.write(this.vUserConfig, 0);
		}
		if (null != this.vDefaultConfig)
		{
			_os.write(this.vDefaultConfig, 1);
		}
		if (null != this.tExtraData)
		{
			_os.write(this.tExtraData, 2);
		}
		if (null != this.tAdminExtraData)
		{
			_os.write(this.tAdminExtraData, 3);
		}
		// Written even when 0, since an int cannot be null.
		_os.write(this.iIsAdmin, 4);
	}

	public void readFrom(JceInputStream _is)
	{
		if (null == vUserConfigDefault)
		{
			vUserConfigDefault = new ArrayList();
			CGUserControlConfig userConfig = new CGUserControlConfig();
			vUserConfigDefault.add(userConfig);
		}
		setVUserConfig((ArrayList) _is.read(vUserConfigDefault, 0, false));
		if (null == vDefaultConfigDefault)
		{
			vDefaultConfigDefault = new ArrayList();
			CGUserControlConfig defaultConfig = new CGUserControlConfig();
			vDefaultConfigDefault.add(defaultConfig);
		}
		setVDefaultConfig((ArrayList) _is.read(vDefaultConfigDefault, 1, false));
		if (null == tExtraDataDefault)
		{
			// A single zero byte fills the template. tAdminExtraDataDefault below is built the
			// same way but kept as a separate object.
			tExtraDataDefault = new byte[1];
			tExtraDataDefault[0] = 0;
		}
		setTExtraData(_is.read(tExtraDataDefault, 2, false));
		if (null == tAdminExtraDataDefault)
		{
			tAdminExtraDataDefault = new byte[1];
			tAdminExtraDataDefault[0] = 0;
		}
		setTAdminExtraData(_is.read(tAdminExtraDataDefault, 3, false));
		// this.iIsAdmin, 0 on a fresh object, supplies the int prototype for tag 4.
		setIIsAdmin(_is.read(this.iIsAdmin, 4, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vUserConfig, "vUserConfig");
		_ds.display(this.vDefaultConfig, "vDefaultConfig");
		_ds.display(this.tExtraData, "tExtraData");
		_ds.display(this.tAdminExtraData, "tAdminExtraData");
		_ds.display(this.iIsAdmin, "iIsAdmin");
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
		// The flags argument is ignored; only the Jce bytes go into the parcel.
		parcel.writeByteArray(os.toByteArray());
	}

	public static final Parcelable.Creator<GetCGControlConfigRsp> CREATOR = new Parcelable.Creator<GetCGControlConfigRsp>()
	{
		@Override
		public GetCGControlConfigRsp createFromParcel(Parcel parcel)
		{
			byte[] bytes = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(bytes);
			// A fresh instance starts from constructor defaults, and readFrom then replaces every
			// field with what tags 0 to 4 yield.
			GetCGControlConfigRsp getCGControlConfigRsp = new GetCGControlConfigRsp();
			getCGControlConfigRsp.readFrom(is);
			return getCGControlConfigRsp;
		}

		@Override
		public GetCGControlConfigRsp[] newArray(int i)
		{
			// Each slot of the returned array is null until the caller fills it.
			return new GetCGControlConfigRsp[i];
		}
	};
}
