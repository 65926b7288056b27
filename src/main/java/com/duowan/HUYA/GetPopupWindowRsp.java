/*
 * Holds a response made of a message string and a list of PopupWindow entries, and converts it to
 * and from the JCE tagged binary form, with sMessage at tag 0 and vPopupWindows at tag 1. readFrom
 * reads the tags in the same order that writeTo writes them. The Parcelable side wraps that
 * encoding in one byte array, so a tag change has to be made in both directions. display, equals
 * and hashCode all cover both fields.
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

public class GetPopupWindowRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Starts as an empty string rather than null, so a fresh response still writes tag 0 unless
     * sMessage is set to null.
     */
    public String sMessage = "";
    public ArrayList< PopupWindow > vPopupWindows = null;

    public void setSMessage( String var ) {
        sMessage = var;
    }

    public void setVPopupWindows( ArrayList< PopupWindow > var ) {
        vPopupWindows = var;
    }

    public GetPopupWindowRsp() {
        setSMessage(sMessage);
        setVPopupWindows(vPopupWindows);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException leaves o null, so this returns null rather than
            // throwing.
            o = super.clone();
        } catch( CloneNotSupportedException e ) {
        }
        return o;
    }

    @Override
    public void display( StringBuilder sb, int level ) {
        JceDisplayer displayer = new JceDisplayer( sb,
                                                   level );
        displayer.display( sMessage,
                           "sMessage" );
        displayer.display( vPopupWindows,
                           "vPopupWindows" );
    }

    @Override
    public boolean equals( Object obj ) {
        if( this == obj ) {
            return true;
        }

        if( null == obj || GetPopupWindowRsp.class != obj.getClass() ) {
            return false;
        }

        GetPopupWindowRsp other = (GetPopupWindowRsp) obj;
        return (JceUtil.equals( sMessage,
                               other.sMessage ) && JceUtil.equals( vPopupWindows,
                                                                   other.vPopupWindows ));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode( new int[]{
                JceUtil.hashCode( sMessage ),
                JceUtil.hashCode( vPopupWindows )
        } );
    }

    /**
     * Built once, on the first readFrom, with a single PopupWindow in it, so the stream has an
     * element from which to take the list's element type when decoding tag 1.
     */
    public static ArrayList< PopupWindow > defaultPopupWindows;

    @Override
    public void readFrom( JceInputStream inputStream ) {
        // Reads tag 0 as an optional string before the list at tag 1, the same order writeTo uses.
        setSMessage( inputStream.readString( 0,
                                                             false ) );
        if( defaultPopupWindows == null ) {
            defaultPopupWindows = new ArrayList< PopupWindow >();
            PopupWindow tmp0 = new PopupWindow();
            defaultPopupWindows.add( tmp0 );
        }
        setVPopupWindows( (ArrayList< PopupWindow >) inputStream.read( defaultPopupWindows,
                                                                                            1,
                                                                                            false ) );
    }

    @Override
    public void writeTo( JceOutputStream outputStream ) {
        // Null fields are skipped entirely, so a null list produces no tag 1 and the reader treats
        // that field as optional and missing.
        if( null != sMessage ) {
            outputStream.write( sMessage,
                                0 );
        }
        if( null != vPopupWindows ) {
            outputStream.write( vPopupWindows,
                                1 );
        }
    }

    public static final Creator< GetPopupWindowRsp > CREATOR = new Creator< GetPopupWindowRsp >() {
        @Override
        public GetPopupWindowRsp createFromParcel( Parcel in ) {
            // Reverses writeToParcel: the parcel holds one byte array of JCE data, which is
            // wrapped in a stream and decoded into a new response.
            byte[] bs = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp( bs );
            GetPopupWindowRsp out = new GetPopupWindowRsp();
            out.readFrom( stream );
            return out;
        }

        @Override
        public GetPopupWindowRsp[] newArray( int size ) {
            return new GetPopupWindowRsp[ size ];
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
