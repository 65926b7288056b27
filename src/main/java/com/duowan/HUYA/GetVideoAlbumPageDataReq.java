/*
 * Request message carrying a UserId, an album id and a free-flow flag, encoded with JCE tags 0, 1
 * and 2 and carried through Android Parcels. writeTo and readFrom must agree on those tag numbers.
 * writeToParcel and CREATOR both go through these two methods, so a Parcel holds only one
 * JCE-encoded byte array. equals and hashCode use the same three fields, so equal objects get
 * equal hashes. The static cache_tId is shared by every instance and serves only as a decoding
 * template.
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
 * < 视频合辑页数据<br>
 */
public class GetVideoAlbumPageDataReq extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Tag 0, left null by default, in which case writeTo omits it.
	 */
	public UserId tId = null;

	/**
	 * < 合辑ID<br>
	 */
	public int iAlbumId = 0;

	/**
	 * < 是否免流标记
	 */
	public int iFreeFlowFlag = 0;


	/**
	 * Each setter gets the field's own initial value, so a new object keeps tId null and both ints
	 * at 0.
	 */
	public GetVideoAlbumPageDataReq()
	{
		this.setTId( this.tId );
		this.setIAlbumId( this.iAlbumId );
		this.setIFreeFlowFlag( this.iFreeFlowFlag );
	}

	public void setTId( UserId value )
	{
		this.tId = value;
	}

	public void setIAlbumId( int value )
	{
		this.iAlbumId = value;
	}

	public void setIFreeFlowFlag( int value )
	{
		this.iFreeFlowFlag = value;
	}

	@Override
	public boolean equals( Object o )
	{
		// The exact class check rejects subclasses as well as null, which keeps equality
		// symmetric.
		if( o == null || this.getClass() != o.getClass() )
		{
			return false;
		}
		if( o == this )
		{
			return true;
		}

		GetVideoAlbumPageDataReq ret = (GetVideoAlbumPageDataReq)o;

		return(
				( JceUtil.equals( this.tId, ret.tId ) ) && 
				( JceUtil.equals( this.iAlbumId, ret.iAlbumId ) ) && 
				( JceUtil.equals( this.iFreeFlowFlag, ret.iFreeFlowFlag ) ) && 
				true );
	}

	@Override
	public int hashCode()
	{
		java.util.ArrayList< Object > values = new java.util.ArrayList< Object >();
		
		values.add( JceUtil.hashCode( this.tId ) );
		values.add( JceUtil.hashCode( this.iAlbumId ) );
		values.add( JceUtil.hashCode( this.iFreeFlowFlag ) );

		// Arrays.hashCode folds the per-field hashes in list order as 31*h+x, starting from 1, so
		// adding or reordering fields changes every hash.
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
			// With assertions off this line does nothing, and the method returns null.
			assert false;  // will not happened
		}

		return o;
	}

	@Override
	public void writeTo( JceOutputStream _os )
	{
		// Object fields are written only when non-null, while the two ints are always written.
		if( null != this.tId )
		{
			_os.write( this.tId, 0 );
		}
		
		_os.write( this.iAlbumId, 1 );
		
		_os.write( this.iFreeFlowFlag, 2 );
	}

	/**
	 * Created lazily once per class and handed to the stream as the UserId template for tag 0.
	 */
	static UserId cache_tId = null;

	@Override
	public void readFrom( JceInputStream _is )
	{
		if( null == cache_tId )
		{
			cache_tId = new UserId();
		}

		// All fields are optional (false). The ints pass their current values so that they keep
		// them when their tags are missing.
		this.setTId( (UserId) _is.read( cache_tId, 0, false ) );
		this.setIAlbumId( _is.read( this.iAlbumId, 1, false ) );
		this.setIFreeFlowFlag( _is.read( this.iFreeFlowFlag, 2, false ) );
	}

	/**
	 * display
	 */
	@Override
	public void display( StringBuilder _os, int _level )
	{
		JceDisplayer _ds = new JceDisplayer( _os, _level );
		_ds.display( this.tId, "tId" );
		_ds.display( this.iAlbumId, "iAlbumId" );
		_ds.display( this.iFreeFlowFlag, "iFreeFlowFlag" );
	}
	
	@Override
	public void writeToParcel( Parcel _os, int flags )
	{
		JceOutputStream os = new JceOutputStream();
		this.writeTo( os );
		// The whole struct goes into the Parcel as a single byte array, which createFromParcel
		// reads back with createByteArray.
		_os.writeByteArray( os.toByteArray() );
	}

	public	static final Parcelable.Creator< GetVideoAlbumPageDataReq > CREATOR = new Parcelable.Creator< GetVideoAlbumPageDataReq >()
	{
		@Override
		public GetVideoAlbumPageDataReq createFromParcel( Parcel in )
		{
			byte[] buf = in.createByteArray();
			JceInputStream is = new JceInputStream();
			// buf is handed to the stream before readFrom so that decoding runs over the Parcel's
			// bytes.
			is.warp( buf );

			GetVideoAlbumPageDataReq o = new GetVideoAlbumPageDataReq();

			o.readFrom( is );
			return o;
		}
		
		@Override
		public GetVideoAlbumPageDataReq[] newArray( int size )
		{
			return new GetVideoAlbumPageDataReq[ size ];
		}
	};
	
	@Override
	public int describeContents()
	{
		// No file descriptors are held, so there are no content flags.
		return 0;
	}
}
