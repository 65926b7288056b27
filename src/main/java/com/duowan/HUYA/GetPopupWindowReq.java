/*
 * Holds a request with a user identifier and an integer source value, and converts it to and from
 * the JCE tagged binary form, with tId at tag 0 and eSource at tag 1 in both writeTo and readFrom.
 * The Parcelable methods carry that same encoding as one byte array, so writeToParcel and
 * CREATOR.createFromParcel depend on writeTo and readFrom agreeing on tags.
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

public class GetPopupWindowReq extends JceStruct implements Cloneable, Parcelable
{
    public UserId tId = null;
    public int eSource = 0;

    public void setESource( int var ) {
        eSource = var;
    }

    public void setTId( UserId var ) {
        tId = var;
    }

    public GetPopupWindowReq() {
        setTId(tId);
        setESource(eSource);
    }

    @Override
    public Object clone() {
        Object o = null;
        // A CloneNotSupportedException is swallowed and leaves o null, so a failed copy returns
        // null instead of throwing.
        try {
            o = super.clone();
        } catch( CloneNotSupportedException e ) {
        }
        return o;
    }

    @Override
    public void display( StringBuilder sb, int level ) {
        JceDisplayer displayer = new JceDisplayer( sb,
                                                   level );
        displayer.display( tId,
                           "tId" );
        displayer.display( eSource,
                           "eSource" );
    }

    @Override
    public boolean equals( Object obj ) {
        if( this == obj ) {
            return true;
        }

        // Requires the exact runtime class, so a subclass instance never equals a
        // GetPopupWindowReq even when the fields match.
        if( null == obj || GetPopupWindowReq.class != obj.getClass() ) {
            return false;
        }

        GetPopupWindowReq other = (GetPopupWindowReq) obj;
        return (JceUtil.equals( tId,
                               other.tId ) && JceUtil.equals( eSource,
                                                              other.eSource ));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal requests give equal hash
        // codes.
        return Arrays.hashCode( new int[]{
                JceUtil.hashCode( tId ),
                JceUtil.hashCode( eSource )
        } );
    }

    /**
     * Created on the first readFrom and then shared by all instances, it is handed to the stream
     * as the type template for decoding tag 0.
     */
    public static UserId defaultTId;

    @Override
    public void readFrom( JceInputStream inputStream ) {
        if( defaultTId == null ) {
            defaultTId = new UserId();
        }
        // The false argument marks tag 0 as optional, so a stream without it still decodes.
        setTId( (UserId) inputStream.read( defaultTId,
                                                             0,
                                                             false ) );
        setESource( inputStream.read( eSource,
                                                  1,
                                                  false ) );
    }

    @Override
    public void writeTo( JceOutputStream outputStream ) {
        // A null tId is left out, so tag 0 is absent from the bytes; eSource is written even when
        // it is 0.
        if( null != tId ) {
            outputStream.write( tId,
                                0 );
        }
        outputStream.write( eSource,
                            1 );
    }

    public static final Creator< GetPopupWindowReq > CREATOR = new Creator< GetPopupWindowReq >() {
        @Override
        public GetPopupWindowReq createFromParcel( Parcel in ) {
            byte[] bs = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp( bs );
            GetPopupWindowReq out = new GetPopupWindowReq();
            out.readFrom( stream );
            return out;
        }

        @Override
        public GetPopupWindowReq[] newArray( int size ) {
            return new GetPopupWindowReq[ size ];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        JceOutputStream stream = new JceOutputStream();
        writeTo( stream );
        dest.writeByteArray( stream.toByteArray() );
    }
}
