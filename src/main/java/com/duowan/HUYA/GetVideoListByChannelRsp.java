/*
 * Response message holding a list of MomentInfo, a VideoChannelWithTopic and an int iLeftFlag
 * under JCE tags 0, 1 and 2, passed through Android Parcels as one encoded byte array. writeTo
 * emits the non-null objects and the int. readFrom decodes them using two static templates,
 * cache_vVideoList and cache_tVideoChannel, which are built on first use and shared by all
 * instances. equals and hashCode work over the list, the channel and the flag together.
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

public class GetVideoListByChannelRsp extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Tag 0 is null by default, so a new response encodes no list at all.
	 */
	public ArrayList< MomentInfo > vVideoList = null;

	public VideoChannelWithTopic tVideoChannel = null;

	public int iLeftFlag = 0;


	/**
	 * The setters receive the initial values, leaving both objects null and iLeftFlag at 0.
	 */
	public GetVideoListByChannelRsp()
	{
		this.setVVideoList( this.vVideoList );
		this.setTVideoChannel( this.tVideoChannel );
		this.setILeftFlag( this.iLeftFlag );
	}

	public void setVVideoList( ArrayList< MomentInfo > value )
	{
		this.vVideoList = value;
	}

	public void setTVideoChannel( VideoChannelWithTopic value )
	{
		this.tVideoChannel = value;
	}

	public void setILeftFlag( int value )
	{
		this.iLeftFlag = value;
	}

	@Override
	public boolean equals( Object o )
	{
		if( o == null || this.getClass() != o.getClass() )
		{
			return false;
		}
		if( o == this )
		{
			return true;
		}

		GetVideoListByChannelRsp ret = (GetVideoListByChannelRsp)o;

		// The list is compared as a whole through JceUtil.equals, together with the other two
		// fields.
		return(
				( JceUtil.equals( this.vVideoList, ret.vVideoList ) ) && 
				( JceUtil.equals( this.tVideoChannel, ret.tVideoChannel ) ) && 
				( JceUtil.equals( this.iLeftFlag, ret.iLeftFlag ) ) && 
				true );
	}

	@Override
	public int hashCode()
	{
		java.util.ArrayList< Object > values = new java.util.ArrayList< Object >();
		
		values.add( JceUtil.hashCode( this.vVideoList ) );
		values.add( JceUtil.hashCode( this.tVideoChannel ) );
		values.add( JceUtil.hashCode( this.iLeftFlag ) );

		// The hash combines the list, the channel and the flag in that order through
		// Arrays.hashCode.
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
			// With assertions disabled, a refused clone yields null.
			assert false;  // will not happened
		}

		return o;
	}

	@Override
	public void writeTo( JceOutputStream _os )
	{
		// An empty but non-null list is still written under tag 0; only null is skipped.
		if( null != this.vVideoList )
		{
			_os.write( this.vVideoList, 0 );
		}
		
		if( null != this.tVideoChannel )
		{
			_os.write( this.tVideoChannel, 1 );
		}
		
		_os.write( this.iLeftFlag, 2 );
	}

	/**
	 * Holds a single MomentInfo so that the template carries an element type for the list entries.
	 */
	static ArrayList< MomentInfo > cache_vVideoList = null;

	static VideoChannelWithTopic cache_tVideoChannel = null;

	@Override
	public void readFrom( JceInputStream _is )
	{
		if( null == cache_vVideoList )
		{
			cache_vVideoList = new ArrayList< MomentInfo >();

			// The single element gives the template its element type, and the list is built once
			// and then reused.
			MomentInfo _to0 = new MomentInfo();
			cache_vVideoList.add( _to0 );
		}

		this.setVVideoList( (ArrayList< MomentInfo >) _is.read( cache_vVideoList, 0, false ) );
		if( null == cache_tVideoChannel )
		{
			cache_tVideoChannel = new VideoChannelWithTopic();
		}

		this.setTVideoChannel( (VideoChannelWithTopic) _is.read( cache_tVideoChannel, 1, false ) );
		// The current iLeftFlag is passed so that a missing tag 2 leaves it unchanged.
		this.setILeftFlag( _is.read( this.iLeftFlag, 2, false ) );
	}

	/**
	 * display
	 */
	@Override
	public void display( StringBuilder _os, int _level )
	{
		JceDisplayer _ds = new JceDisplayer( _os, _level );
		_ds.display( this.vVideoList, "vVideoList" );
		_ds.display( this.tVideoChannel, "tVideoChannel" );
		_ds.display( this.iLeftFlag, "iLeftFlag" );
	}
	
	@Override
	public void writeToParcel( Parcel _os, int flags )
	{
		JceOutputStream os = new JceOutputStream();
		this.writeTo( os );
		// The Parcel receives only the JCE bytes, and flags are unused.
		_os.writeByteArray( os.toByteArray() );
	}

	public	static final Parcelable.Creator< GetVideoListByChannelRsp > CREATOR = new Parcelable.Creator< GetVideoListByChannelRsp >()
	{
		@Override
		public GetVideoListByChannelRsp createFromParcel( Parcel in )
		{
			byte[] buf = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp( buf );

			GetVideoListByChannelRsp o = new GetVideoListByChannelRsp();

			// readFrom fills a new default object from the wrapped buffer, so a Parcel round trip
			// keeps only what writeTo encoded.
			o.readFrom( is );
			return o;
		}
		
		@Override
		public GetVideoListByChannelRsp[] newArray( int size )
		{
			return new GetVideoListByChannelRsp[ size ];
		}
	};
	
	@Override
	public int describeContents()
	{
		// Returns 0 because the Parcel content is a plain byte array.
		return 0;
	}
}
