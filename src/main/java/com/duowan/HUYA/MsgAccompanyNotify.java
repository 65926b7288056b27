/*
 * Carries a title, body text, an int type and a raw byte array, encodes them under Jce tags 0 to
 * 3, and reads them back by the same tags. The byte payload is decoded through a shared one-byte
 * static prototype. A Parcel carries the whole Jce encoding as one byte array, and equals and
 * hashCode include the byte array.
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

public class MsgAccompanyNotify extends JceStruct implements Parcelable, Cloneable
{
    public String sTitle;
    public String sBody;
    public int iType;
    public byte[] vData;

    public MsgAccompanyNotify()
    {
        this.sTitle = "";
        this.sBody = "";
        this.iType = 0;
        // vData starts null, so a new instance writes no tag 3 until a payload is set.
        this.vData = null;
    }

    public void setSTitle( String sTitle ) { this.sTitle = sTitle; }
    public void setSBody( String sBody ) { this.sBody = sBody; }
    public void setIType( int iType ) { this.iType = iType; }
    public void setVData( byte[] vData ) { this.vData = vData; }

    @Override
    public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (null == obj || getClass() != obj.getClass())
			return false;
		MsgAccompanyNotify o = (MsgAccompanyNotify)obj;
		return (
			JceUtil.equals(sTitle, o.sTitle) && 
			JceUtil.equals(sBody, o.sBody) && 
			JceUtil.equals(iType, o.iType) && 
			JceUtil.equals(vData, o.vData)
		);
	}

    @Override
    public int hashCode() {
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(sTitle), 
			JceUtil.hashCode(sBody), 
			JceUtil.hashCode(iType), 
			JceUtil.hashCode(vData)
		});
	}

    @Override
    public Object clone()
    {
        Object o = null;

        try
        {
            // Shallow copy: the clone shares the same vData array, so writing into its bytes
            // changes the original too.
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
        if( null != sTitle )
        {
            _os.write( sTitle, 0 );
        }

        if( null != sBody )
        {
            _os.write( sBody, 1 );
        }

        _os.write( iType, 2 );

        // A null payload is left out of the stream; an empty array is not null, so it is still
        // written.
        if( null != vData )
        {
            _os.write( vData, 3 );
        }
    }

    /**
     * Shared static prototype that marks tag 3 as a byte array for the reader; it is created on
     * the first readFrom and is shared by all instances.
     */
    static byte[] cacheVData;

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setSTitle( _is.readString( 0, false ) );
        this.setSBody( _is.readString( 1, false ) );
        // iType's current value is passed in, so a missing tag 2 leaves it unchanged.
        this.setIType( _is.read( this.iType, 2, false ) );

        // The prototype is created lazily on the first read, and later reads reuse the same array.
        if (cacheVData == null) {
            cacheVData = new byte[1];
            cacheVData[0] = 0;
        }

        // The cast relies on a read with a byte[] prototype yielding a byte[].
        this.setVData( _is.read( cacheVData, 3, false ) );
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sTitle,"sTitle");
        _ds.display(sBody,"sBody");
        _ds.display(iType,"iType");
        _ds.display(vData,"vData");
    }

    public static final Parcelable.Creator<MsgAccompanyNotify> CREATOR = new Parcelable.Creator<MsgAccompanyNotify>() {
        @Override
        public MsgAccompanyNotify createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public MsgAccompanyNotify[] newArray(int size) {
            return newArrayOf(size);
        }

        private MsgAccompanyNotify fromParcel(Parcel source) {
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            MsgAccompanyNotify ret = new MsgAccompanyNotify();
            ret.readFrom(is);
            return ret;
        }

        private MsgAccompanyNotify[] newArrayOf(int size) {
            return new MsgAccompanyNotify[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the full Jce encoding, payload bytes included, as a single Parcel byte array; the
        // flags argument is ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);

        dest.writeByteArray(os.toByteArray());
    }

}
