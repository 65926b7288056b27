/*
 * Holds five fields (cover, url, file MD5, direction and duration) and moves them between a tagged
 * Jce byte stream and an Android Parcel. writeTo emits the fields under tags 0 to 4, and readFrom
 * pulls them back by the same tags, so the two must change together. Parceling wraps that same Jce
 * encoding in one byte array, which CREATOR decodes into a fresh instance.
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

//视频信息
public class MomentUrl extends JceStruct implements Parcelable, Cloneable
{
    public String sCover;
    public String sUrl;
    public String sFileMD5;
    public int iDirection;
    public int iDuration;

    /**
     * Strings start empty rather than null, so writeTo emits every tag for a freshly built object;
     * a string tag is dropped only after a field is set to null.
     */
    public MomentUrl()
    {
        this.sCover = "";
        this.sUrl = "";
        this.sFileMD5 = "";
        this.iDirection = 0;
        this.iDuration = 0;
    }

    public void setSCover( String sCover ) { this.sCover = sCover; }
    public void setSUrl( String sUrl ) { this.sUrl = sUrl; }
    public void setSFileMD5( String sFileMD5 ) { this.sFileMD5 = sFileMD5; }
    public void setIDirection( int iDirection ) { this.iDirection = iDirection; }
    public int getIDuration( ) { return iDuration; }
    public void setIDuration( int iDuration ) { this.iDuration = iDuration; }

    @Override
    public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (null == obj || getClass() != obj.getClass())
			return false;
		MomentUrl o = (MomentUrl)obj;
		// equals compares the same five fields that hashCode folds, so equal objects always hash
		// alike.
		return (
			JceUtil.equals(sCover, o.sCover) && 
			JceUtil.equals(sUrl, o.sUrl) && 
			JceUtil.equals(iDirection, o.iDirection) && 
			JceUtil.equals(iDuration, o.iDuration) && 
			JceUtil.equals(sFileMD5, o.sFileMD5)
		);
	}

    @Override
    public int hashCode() {
		// Arrays.hashCode folds the field hashes as h = 31*h + x starting from 1, so for hashes a
		// to e the result is ((((31+a)*31+b)*31+c)*31+d)*31+e.
		return Arrays.hashCode(new int[] {
			JceUtil.hashCode(sCover), 
			JceUtil.hashCode(sUrl), 
			JceUtil.hashCode(iDirection), 
			JceUtil.hashCode(iDuration), 
			JceUtil.hashCode(sFileMD5)
		});
	}

    @Override
    public Object clone()
    {
        Object o = null;

        try
        {
            // Object.clone copies fields shallowly, but every field here is an immutable string or
            // a primitive, so the copy shares nothing that can change.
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
        // A null string is skipped, so its tag is absent from the stream; the two ints are always
        // written, even when zero.
        if( null != sCover )
        {
            _os.write( sCover, 0 );
        }

        if( null != sUrl )
        {
            _os.write( sUrl, 1 );
        }

        _os.write( iDirection, 2 );

        _os.write( iDuration, 3 );

        if( null != sFileMD5 )
        {
            _os.write( sFileMD5, 4 );
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tags are read in the same ascending order that writeTo writes them, and none is
        // required; for tags 2 and 3 the current int values are passed in as the fallback when a
        // tag is missing.
        this.setSCover( _is.readString( 0, false ) );
        this.setSUrl( _is.readString( 1, false ) );
        this.setIDirection( _is.read( this.iDirection, 2, false ) );
        this.setIDuration( _is.read( this.iDuration, 3, false ) );
        this.setSFileMD5( _is.readString( 4, false ) );
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sCover,"sCover");
        _ds.display(sUrl,"sUrl");
        _ds.display(iDirection,"iDirection");
        _ds.display(iDuration,"iDuration");
        _ds.display(sFileMD5,"sFileMD5");
    }

    public static final Parcelable.Creator<MomentUrl> CREATOR = new Parcelable.Creator<MomentUrl>() {
        @Override
        public MomentUrl createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public MomentUrl[] newArray(int size) {
            return newArrayOf(size);
        }

        private MomentUrl fromParcel(Parcel source) {
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            MomentUrl ret = new MomentUrl();
            ret.readFrom(is);
            return ret;
        }

        private MomentUrl[] newArrayOf(int size) {
            return new MomentUrl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        // The object is encoded in full first, and the Parcel receives only the resulting byte
        // array; the flags argument is not used.
        writeTo(os);

        dest.writeByteArray(os.toByteArray());
    }

}
