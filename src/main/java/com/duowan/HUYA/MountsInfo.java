/*
 * Holds a long id, five strings and four ints, encodes them under Jce tags 0 to 9 in field order,
 * and decodes the same tags in the same order. Parceling reuses that encoding as one byte array,
 * so the Parcel form and the stream form always agree. equals and hashCode cover all ten fields.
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

public class MountsInfo extends JceStruct implements Parcelable, Cloneable
{
    public long lMountsId;
    public String sMountsName;
    public String sMountsVerb;
    public int iWeight;
    public int iIsStreamer;
    public int iStatus;
    public String sPCZipUrl;
    public String sAPPZipUrl;
    public String sWEBZipUrl;
    public int iSourceType;

    /**
     * Strings default to empty and numbers to zero, so a fresh instance writes all ten tags.
     */
    public MountsInfo()
    {
        this.lMountsId = 0L;
        this.sMountsName = "";
        this.sMountsVerb = "";
        this.iWeight = 0;
        this.iIsStreamer = 0;
        this.iStatus = 0;
        this.sPCZipUrl = "";
        this.sAPPZipUrl = "";
        this.sWEBZipUrl = "";
        this.iSourceType = 0;
    }

    public void setLMountsId( long lMountsId ) { this.lMountsId = lMountsId; }
    public void setSMountsName( String sMountsName ) { this.sMountsName = sMountsName; }
    public void setSMountsVerb( String sMountsVerb ) { this.sMountsVerb = sMountsVerb; }
    public void setIWeight( int iWeight ) { this.iWeight = iWeight; }
    public void setIIsStreamer( int iIsStreamer ) { this.iIsStreamer = iIsStreamer; }
    public void setIStatus( int iStatus ) { this.iStatus = iStatus; }
    public void setSPCZipUrl( String sPCZipUrl ) { this.sPCZipUrl = sPCZipUrl; }
    public void setSAPPZipUrl( String sAPPZipUrl ) { this.sAPPZipUrl = sAPPZipUrl; }
    public void setSWEBZipUrl( String sWEBZipUrl ) { this.sWEBZipUrl = sWEBZipUrl; }
    public void setISourceType( int iSourceType ) { this.iSourceType = iSourceType; }

    @Override
    public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (null == obj || getClass() != obj.getClass())
			return false;
		MountsInfo o = (MountsInfo)obj;
		// Fields are compared in declaration order; because the check uses getClass equality
		// rather than instanceof, a subclass instance never equals a MountsInfo.
		return (
			JceUtil.equals(lMountsId, o.lMountsId) && 
			JceUtil.equals(sMountsName, o.sMountsName) && 
			JceUtil.equals(sMountsVerb, o.sMountsVerb) && 
			JceUtil.equals(iWeight, o.iWeight) && 
			JceUtil.equals(iIsStreamer, o.iIsStreamer) && 
			JceUtil.equals(iStatus, o.iStatus) && 
			JceUtil.equals(sPCZipUrl, o.sPCZipUrl) && 
			JceUtil.equals(sAPPZipUrl, o.sAPPZipUrl) && 
			JceUtil.equals(sWEBZipUrl, o.sWEBZipUrl) && 
			JceUtil.equals(iSourceType, o.iSourceType)
		);
	}

    @Override
    public int hashCode() {
		// The ten field hashes fold left to right as h = 31*h + x from h = 1; lMountsId is first
		// turned into an int by JceUtil.hashCode.
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(lMountsId), 
			JceUtil.hashCode(sMountsName), 
			JceUtil.hashCode(sMountsVerb), 
			JceUtil.hashCode(iWeight), 
			JceUtil.hashCode(iIsStreamer), 
			JceUtil.hashCode(iStatus), 
			JceUtil.hashCode(sPCZipUrl), 
			JceUtil.hashCode(sAPPZipUrl), 
			JceUtil.hashCode(sWEBZipUrl), 
			JceUtil.hashCode(iSourceType)
		});
	}

    @Override
    public Object clone()
    {
        Object o = null;

        try
        {
            // All fields are primitives or strings, so the shallow copy is independent of the
            // original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Primitive fields are always written, even when zero; only null strings are skipped.
        _os.write( lMountsId, 0 );

        if( null != sMountsName )
        {
            _os.write( sMountsName, 1 );
        }

        if( null != sMountsVerb )
        {
            _os.write( sMountsVerb, 2 );
        }

        _os.write( iWeight, 3 );

        _os.write( iIsStreamer, 4 );

        _os.write( iStatus, 5 );

        if( null != sPCZipUrl )
        {
            _os.write( sPCZipUrl, 6 );
        }

        if( null != sAPPZipUrl )
        {
            _os.write( sAPPZipUrl, 7 );
        }

        if( null != sWEBZipUrl )
        {
            _os.write( sWEBZipUrl, 8 );
        }

        _os.write( iSourceType, 9 );
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Passing this.lMountsId and the other current primitive values means that a missing tag
        // leaves the field as it was, which is zero for a new object.
        this.setLMountsId( _is.read( this.lMountsId, 0, false ) );
        this.setSMountsName( _is.readString( 1, false ) );
        this.setSMountsVerb( _is.readString( 2, false ) );
        this.setIWeight( _is.read( this.iWeight, 3, false ) );
        this.setIIsStreamer( _is.read( this.iIsStreamer, 4, false ) );
        this.setIStatus( _is.read( this.iStatus, 5, false ) );
        // The three url strings sit at tags 6 to 8, between iStatus and iSourceType; a new field
        // needs a fresh tag number, added to both writeTo and readFrom.
        this.setSPCZipUrl( _is.readString( 6, false ) );
        this.setSAPPZipUrl( _is.readString( 7, false ) );
        this.setSWEBZipUrl( _is.readString( 8, false ) );
        this.setISourceType( _is.read( this.iSourceType, 9, false ) );
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the fields in tag order, each with its name, at indentation level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lMountsId,"lMountsId");
        _ds.display(sMountsName,"sMountsName");
        _ds.display(sMountsVerb,"sMountsVerb");
        _ds.display(iWeight,"iWeight");
        _ds.display(iIsStreamer,"iIsStreamer");
        _ds.display(iStatus,"iStatus");
        _ds.display(sPCZipUrl,"sPCZipUrl");
        _ds.display(sAPPZipUrl,"sAPPZipUrl");
        _ds.display(sWEBZipUrl,"sWEBZipUrl");
        _ds.display(iSourceType,"iSourceType");
    }

    public static final Parcelable.Creator<MountsInfo> CREATOR = new Parcelable.Creator<MountsInfo>() {
        @Override
        public MountsInfo createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public MountsInfo[] newArray(int size) {
            return newArrayOf(size);
        }

        private MountsInfo fromParcel(Parcel source) {
            // Decodes the byte array that writeToParcel stored into a new MountsInfo by way of
            // readFrom.
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            MountsInfo ret = new MountsInfo();
            ret.readFrom(is);
            return ret;
        }

        private MountsInfo[] newArrayOf(int size) {
            return new MountsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only bytes and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Jce bytes are built in full before anything goes to the Parcel, which then stores
        // them as one length-prefixed array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);

        dest.writeByteArray(os.toByteArray());
    }

}
