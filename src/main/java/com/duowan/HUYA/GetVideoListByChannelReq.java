/*
 * Request message carrying a UserId, a page number, a channel id string and a free-flow flag under
 * JCE tags 0 to 3. Objects are built with the default constructor and setters, encoded with
 * writeTo, and rebuilt with readFrom using the same tag numbers. Android Parcels carry the encoded
 * bytes through writeToParcel and CREATOR. equals and hashCode use all four fields in declaration
 * order, and the static cache_tId is shared by all instances as the UserId decoding template.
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

/**
 * < 获取分区视频列表请求<br>
 */
public class GetVideoListByChannelReq extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Tag 0 may be left null, and writeTo then leaves it out.
	 */
	public UserId tId = null;

	/**
	 * < 页码<br>
	 */
	public int iPageNumber = 0;

	/**
	 * < 频道id<br>
	 */
	public String sChannelId = "";

	/**
	 * < 是否免流标记
	 */
	public int iFreeFlag = 0;


	/**
	 * The setters are passed the field defaults: null, 0, the empty string and 0.
	 */
	public GetVideoListByChannelReq()
	{
		this.setTId( this.tId );
		this.setIPageNumber( this.iPageNumber );
		this.setSChannelId( this.sChannelId );
		this.setIFreeFlag( this.iFreeFlag );
	}

	public void setTId( UserId value )
	{
		this.tId = value;
	}

	public void setIPageNumber( int value )
	{
		this.iPageNumber = value;
	}

	public void setSChannelId( String value )
	{
		this.sChannelId = value;
	}

	public void setIFreeFlag( int value )
	{
		this.iFreeFlag = value;
	}

	@Override
	public boolean equals( Object o )
	{
		// The class check comes first, so null and foreign types return false before the cast.
		if( o == null || this.getClass() != o.getClass() )
		{
			return false;
		}
		if( o == this )
		{
			return true;
		}

		GetVideoListByChannelReq ret = (GetVideoListByChannelReq)o;

		return(
				( JceUtil.equals( this.tId, ret.tId ) ) && 
				( JceUtil.equals( this.iPageNumber, ret.iPageNumber ) ) && 
				( JceUtil.equals( this.sChannelId, ret.sChannelId ) ) && 
				( JceUtil.equals( this.iFreeFlag, ret.iFreeFlag ) ) && 
				true );
	}

	@Override
	public int hashCode()
	{
		java.util.ArrayList< Object > values = new java.util.ArrayList< Object >();
		
		values.add( JceUtil.hashCode( this.tId ) );
		values.add( JceUtil.hashCode( this.iPageNumber ) );
		values.add( JceUtil.hashCode( this.sChannelId ) );
		values.add( JceUtil.hashCode( this.iFreeFlag ) );

		// The hash covers tId, iPageNumber, sChannelId and iFreeFlag in that order, and changing
		// the order changes the result for identical data.
		return Arrays.hashCode( values.toArray() );
	}

	@Override
	public Object clone()
	{
		Object o = null;

		try
		{
			o = super.clone();
		}
		catch( CloneNotSupportedException ex )
		{
			// Reached only if super.clone refuses; null is then returned unless assertions are
			// enabled.
			assert false;  // will not happened
		}

		return o;
	}

	@Override
	public void writeTo( JceOutputStream _os )
	{
		if( null != this.tId )
		{
			_os.write( this.tId, 0 );
		}
		
		_os.write( this.iPageNumber, 1 );
		
		// Both object fields, tId and sChannelId, are guarded against null, while the two ints
		// always go out under tags 1 and 3.
		if( null != this.sChannelId )
		{
			_os.write( this.sChannelId, 2 );
		}
		
		_os.write( this.iFreeFlag, 3 );
	}

	/**
	 * Created on the first readFrom and reused afterwards by every instance.
	 */
	static UserId cache_tId = null;

	@Override
	public void readFrom( JceInputStream _is )
	{
		if( null == cache_tId )
		{
			cache_tId = new UserId();
		}

		this.setTId( (UserId) _is.read( cache_tId, 0, false ) );
		// The int reads pass the current values, keeping them when tag 1 or tag 3 is missing.
		this.setIPageNumber( _is.read( this.iPageNumber, 1, false ) );
		this.setSChannelId( _is.readString( 2, false ) );
		this.setIFreeFlag( _is.read( this.iFreeFlag, 3, false ) );
	}

	/**
	 * display
	 */
	@Override
	public void display( StringBuilder _os, int _level )
	{
		JceDisplayer _ds = new JceDisplayer( _os, _level );
		_ds.display( this.tId, "tId" );
		_ds.display( this.iPageNumber, "iPageNumber" );
		_ds.display( this.sChannelId, "sChannelId" );
		_ds.display( this.iFreeFlag, "iFreeFlag" );
	}
	
	@Override
	public void writeToParcel( Parcel _os, int flags )
	{
		JceOutputStream os = new JceOutputStream();
		this.writeTo( os );
		// Encodes through writeTo into a new stream and stores the result as one byte array.
		_os.writeByteArray( os.toByteArray() );
	}

	public	static final Parcelable.Creator< GetVideoListByChannelReq > CREATOR = new Parcelable.Creator< GetVideoListByChannelReq >()
	{
		@Override
		public GetVideoListByChannelReq createFromParcel( Parcel in )
		{
			byte[] buf = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp( buf );

			GetVideoListByChannelReq o = new GetVideoListByChannelReq();

			o.readFrom( is );
			return o;
		}
		
		@Override
		public GetVideoListByChannelReq[] newArray( int size )
		{
			// Gives an array of the requested size holding only nulls.
			return new GetVideoListByChannelReq[ size ];
		}
	};
	
	@Override
	public int describeContents()
	{
		return 0;
	}
}
