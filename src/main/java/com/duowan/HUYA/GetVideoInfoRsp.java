/*
 * Response message holding a VideoInfo and three ints, iCanBeSubscribed, iSubscribeStatus and
 * iShareRank, under JCE tags 0 to 3, carried through Android Parcels as one JCE byte array.
 * writeTo and readFrom walk the fields in the same tag order, and writeToParcel and CREATOR wrap
 * those two methods. equals and hashCode compare the same four fields. The static cache_tInfo is
 * created on the first read and shared by every instance as the VideoInfo template.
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

public class GetVideoInfoRsp extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Tag 0 is the only field that can be null, so it is the only one writeTo may skip.
	 */
	public VideoInfo tInfo = null;

	public int iCanBeSubscribed = 0;

	public int iSubscribeStatus = 0;

	public int iShareRank = 0;


	/**
	 * The setters receive the initial values, so a new object has tInfo null and all three ints at
	 * 0.
	 */
	public GetVideoInfoRsp()
	{
		this.setTInfo( this.tInfo );
		this.setICanBeSubscribed( this.iCanBeSubscribed );
		this.setISubscribeStatus( this.iSubscribeStatus );
		this.setIShareRank( this.iShareRank );
	}

	public void setTInfo( VideoInfo value )
	{
		this.tInfo = value;
	}

	public void setICanBeSubscribed( int value )
	{
		this.iCanBeSubscribed = value;
	}

	public void setISubscribeStatus( int value )
	{
		this.iSubscribeStatus = value;
	}

	public void setIShareRank( int value )
	{
		this.iShareRank = value;
	}

	@Override
	public boolean equals( Object o )
	{
		// A different runtime class, even a subclass, makes the objects unequal.
		if( o == null || this.getClass() != o.getClass() )
		{
			return false;
		}
		if( o == this )
		{
			return true;
		}

		GetVideoInfoRsp ret = (GetVideoInfoRsp)o;

		return(
				( JceUtil.equals( this.tInfo, ret.tInfo ) ) && 
				( JceUtil.equals( this.iCanBeSubscribed, ret.iCanBeSubscribed ) ) && 
				( JceUtil.equals( this.iSubscribeStatus, ret.iSubscribeStatus ) ) && 
				( JceUtil.equals( this.iShareRank, ret.iShareRank ) ) && 
				true );
	}

	@Override
	public int hashCode()
	{
		java.util.ArrayList< Object > values = new java.util.ArrayList< Object >();
		
		values.add( JceUtil.hashCode( this.tInfo ) );
		values.add( JceUtil.hashCode( this.iCanBeSubscribed ) );
		values.add( JceUtil.hashCode( this.iSubscribeStatus ) );
		values.add( JceUtil.hashCode( this.iShareRank ) );

		// With field hashes a, b, c and d the result is (((31+a)*31+b)*31+c)*31+d, which wraps
		// silently under int overflow.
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
			// If cloning fails, o stays null, and with assertions disabled that null is returned
			// to the caller.
			assert false;  // will not happened
		}

		return o;
	}

	@Override
	public void writeTo( JceOutputStream _os )
	{
		// The three ints follow unconditionally under tags 1, 2 and 3.
		if( null != this.tInfo )
		{
			_os.write( this.tInfo, 0 );
		}
		
		_os.write( this.iCanBeSubscribed, 1 );
		
		_os.write( this.iSubscribeStatus, 2 );
		
		_os.write( this.iShareRank, 3 );
	}

	static VideoInfo cache_tInfo = null;

	@Override
	public void readFrom( JceInputStream _is )
	{
		if( null == cache_tInfo )
		{
			// Allocated only once, on the first readFrom of any instance.
			cache_tInfo = new VideoInfo();
		}

		this.setTInfo( (VideoInfo) _is.read( cache_tInfo, 0, false ) );
		// Each int read passes its current value, so an absent tag keeps whatever the object
		// already held.
		this.setICanBeSubscribed( _is.read( this.iCanBeSubscribed, 1, false ) );
		this.setISubscribeStatus( _is.read( this.iSubscribeStatus, 2, false ) );
		this.setIShareRank( _is.read( this.iShareRank, 3, false ) );
	}

	/**
	 * display
	 */
	@Override
	public void display( StringBuilder _os, int _level )
	{
		JceDisplayer _ds = new JceDisplayer( _os, _level );
		_ds.display( this.tInfo, "tInfo" );
		_ds.display( this.iCanBeSubscribed, "iCanBeSubscribed" );
		_ds.display( this.iSubscribeStatus, "iSubscribeStatus" );
		_ds.display( this.iShareRank, "iShareRank" );
	}
	
	@Override
	public void writeToParcel( Parcel _os, int flags )
	{
		JceOutputStream os = new JceOutputStream();
		this.writeTo( os );
		// Only the byte array goes into the Parcel, and flags do not affect it.
		_os.writeByteArray( os.toByteArray() );
	}

	public	static final Parcelable.Creator< GetVideoInfoRsp > CREATOR = new Parcelable.Creator< GetVideoInfoRsp >()
	{
		@Override
		public GetVideoInfoRsp createFromParcel( Parcel in )
		{
			byte[] buf = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp( buf );

			GetVideoInfoRsp o = new GetVideoInfoRsp();

			// readFrom must come after the buffer is wrapped, or the stream would have no data to
			// read.
			o.readFrom( is );
			return o;
		}
		
		@Override
		public GetVideoInfoRsp[] newArray( int size )
		{
			return new GetVideoInfoRsp[ size ];
		}
	};
	
	@Override
	public int describeContents()
	{
		return 0;
	}
}
