/*
 * Response message holding a VideoAlbumPageData and a message string under JCE tags 5 and 6,
 * carried through Android Parcels as one encoded byte array. Because the tags start at 5, writeTo
 * and readFrom must keep using 5 and 6, or data encoded earlier will not line up. equals and
 * hashCode cover the same two fields in the same order. The static cache_tData is shared across
 * instances as the type template for decoding tag 5.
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

public class GetVideoAlbumPageDataRsp extends JceStruct implements Parcelable, Cloneable
{
	public VideoAlbumPageData tData = null;

	/**
	 * Starts empty rather than null, so a freshly built object writes tag 6.
	 */
	public String sMsg = "";


	/**
	 * Passes the fields their initial values, leaving tData null and sMsg empty.
	 */
	public GetVideoAlbumPageDataRsp()
	{
		this.setTData( this.tData );
		this.setSMsg( this.sMsg );
	}

	public void setTData( VideoAlbumPageData value )
	{
		this.tData = value;
	}

	public void setSMsg( String value )
	{
		this.sMsg = value;
	}

	@Override
	public boolean equals( Object o )
	{
		// Null or any other class, including a subclass, is never equal.
		if( o == null || this.getClass() != o.getClass() )
		{
			return false;
		}
		if( o == this )
		{
			return true;
		}

		GetVideoAlbumPageDataRsp ret = (GetVideoAlbumPageDataRsp)o;

		return(
				( JceUtil.equals( this.tData, ret.tData ) ) && 
				( JceUtil.equals( this.sMsg, ret.sMsg ) ) && 
				true );
	}

	@Override
	public int hashCode()
	{
		java.util.ArrayList< Object > values = new java.util.ArrayList< Object >();
		
		values.add( JceUtil.hashCode( this.tData ) );
		values.add( JceUtil.hashCode( this.sMsg ) );

		// The hash combines tData and then sMsg, and swapping that order would give different
		// values for the same data.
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
			// Reached only if cloning is refused; with assertions disabled the method then returns
			// null.
			assert false;  // will not happened
		}

		return o;
	}

	@Override
	public void writeTo( JceOutputStream _os )
	{
		if( null != this.tData )
		{
			_os.write( this.tData, 5 );
		}
		
		// Both fields are objects, so each is skipped when null, and a null sMsg means tag 6 is
		// absent from the output.
		if( null != this.sMsg )
		{
			_os.write( this.sMsg, 6 );
		}
	}

	static VideoAlbumPageData cache_tData = null;

	@Override
	public void readFrom( JceInputStream _is )
	{
		// The first readFrom call on any instance allocates the template, and later calls reuse
		// it.
		if( null == cache_tData )
		{
			cache_tData = new VideoAlbumPageData();
		}

		this.setTData( (VideoAlbumPageData) _is.read( cache_tData, 5, false ) );
		// Tags are read in the same order writeTo writes them, 5 then 6, and both are optional.
		this.setSMsg( _is.readString( 6, false ) );
	}

	/**
	 * display
	 */
	@Override
	public void display( StringBuilder _os, int _level )
	{
		JceDisplayer _ds = new JceDisplayer( _os, _level );
		_ds.display( this.tData, "tData" );
		_ds.display( this.sMsg, "sMsg" );
	}
	
	@Override
	public void writeToParcel( Parcel _os, int flags )
	{
		JceOutputStream os = new JceOutputStream();
		this.writeTo( os );
		// writeTo runs on a fresh stream each time, so the Parcel gets exactly this object's
		// bytes.
		_os.writeByteArray( os.toByteArray() );
	}

	public	static final Parcelable.Creator< GetVideoAlbumPageDataRsp > CREATOR = new Parcelable.Creator< GetVideoAlbumPageDataRsp >()
	{
		@Override
		public GetVideoAlbumPageDataRsp createFromParcel( Parcel in )
		{
			byte[] buf = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp( buf );

			GetVideoAlbumPageDataRsp o = new GetVideoAlbumPageDataRsp();

			// A default-constructed object is filled in place by readFrom from the wrapped bytes.
			o.readFrom( is );
			return o;
		}
		
		@Override
		public GetVideoAlbumPageDataRsp[] newArray( int size )
		{
			return new GetVideoAlbumPageDataRsp[ size ];
		}
	};
	
	@Override
	public int describeContents()
	{
		return 0;
	}
}
