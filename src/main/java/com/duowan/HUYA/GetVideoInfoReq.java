/*
 * Request message with a UserId, a long video id and a free-flow flag, encoded with JCE tags 0 to
 * 2 and passed through Android Parcels as one JCE byte array. A caller fills the public fields or
 * calls the setters, then writeTo serialises them. readFrom reverses this with the same tags,
 * using the shared static cache_tId as the UserId template. equals and hashCode both use all three
 * fields.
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
 * < 获取视频信息<br>
 */
public class GetVideoInfoReq extends JceStruct implements Parcelable, Cloneable
{
	public UserId tId = null;

	/**
	 * < 视频id<br>
	 */
	public long lVid = 0L;

	/**
	 * < 是否免流标记
	 */
	public int iFreeFlag = 0;


	/**
	 * The setters are given the current defaults, so construction leaves tId null, lVid 0 and
	 * iFreeFlag 0.
	 */
	public GetVideoInfoReq()
	{
		this.setTId( this.tId );
		this.setLVid( this.lVid );
		this.setIFreeFlag( this.iFreeFlag );
	}

	public void setTId( UserId value )
	{
		this.tId = value;
	}

	public void setLVid( long value )
	{
		this.lVid = value;
	}

	public void setIFreeFlag( int value )
	{
		this.iFreeFlag = value;
	}

	@Override
	public boolean equals( Object o )
	{
		// The type is checked before identity, so a null argument returns false before any field
		// is touched.
		if( o == null || this.getClass() != o.getClass() )
		{
			return false;
		}
		if( o == this )
		{
			return true;
		}

		GetVideoInfoReq ret = (GetVideoInfoReq)o;

		return(
				( JceUtil.equals( this.tId, ret.tId ) ) && 
				( JceUtil.equals( this.lVid, ret.lVid ) ) && 
				( JceUtil.equals( this.iFreeFlag, ret.iFreeFlag ) ) && 
				true );
	}

	@Override
	public int hashCode()
	{
		java.util.ArrayList< Object > values = new java.util.ArrayList< Object >();
		
		values.add( JceUtil.hashCode( this.tId ) );
		// Each field's hash is boxed into the list, and Arrays.hashCode combines them, so the
		// result depends on all three fields and on their order.
		values.add( JceUtil.hashCode( this.lVid ) );
		values.add( JceUtil.hashCode( this.iFreeFlag ) );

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
			assert false;  // will not happened
		}

		return o;
	}

	@Override
	public void writeTo( JceOutputStream _os )
	{
		// tId is omitted when null, while lVid and iFreeFlag are written even when they are 0.
		if( null != this.tId )
		{
			_os.write( this.tId, 0 );
		}
		
		_os.write( this.lVid, 1 );
		
		_os.write( this.iFreeFlag, 2 );
	}

	/**
	 * Shared by all instances and used only as the type passed to the stream when reading tag 0.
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
		// The existing lVid is passed in so that a missing tag 1 leaves the value as it was.
		this.setLVid( _is.read( this.lVid, 1, false ) );
		this.setIFreeFlag( _is.read( this.iFreeFlag, 2, false ) );
	}

	/**
	 * display
	 */
	@Override
	public void display( StringBuilder _os, int _level )
	{
		JceDisplayer _ds = new JceDisplayer( _os, _level );
		_ds.display( this.tId, "tId" );
		_ds.display( this.lVid, "lVid" );
		_ds.display( this.iFreeFlag, "iFreeFlag" );
	}
	
	@Override
	public void writeToParcel( Parcel _os, int flags )
	{
		JceOutputStream os = new JceOutputStream();
		this.writeTo( os );
		// Parcelling goes through writeTo, so any new field must be added there to survive a
		// Parcel round trip.
		_os.writeByteArray( os.toByteArray() );
	}

	public	static final Parcelable.Creator< GetVideoInfoReq > CREATOR = new Parcelable.Creator< GetVideoInfoReq >()
	{
		@Override
		public GetVideoInfoReq createFromParcel( Parcel in )
		{
			byte[] buf = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp( buf );

			GetVideoInfoReq o = new GetVideoInfoReq();

			o.readFrom( is );
			return o;
		}
		
		@Override
		public GetVideoInfoReq[] newArray( int size )
		{
			// Returns an array of the requested size filled with nulls.
			return new GetVideoInfoReq[ size ];
		}
	};
	
	@Override
	public int describeContents()
	{
		return 0;
	}
}
