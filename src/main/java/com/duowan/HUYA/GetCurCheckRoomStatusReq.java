/*
 * Carries a request made of a user id and a long lPid, and moves it between a JCE byte stream and
 * an Android Parcel. writeTo and readFrom pair the fields by tag, with tUserId as 0 and lPid as 1.
 * writeToParcel and CREATOR wrap those same JCE bytes in a Parcel byte array, so both paths depend
 * on the tag order staying the same. equals, hashCode and display all cover the same two fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/*
 * 获取当前审核开播状态
 */
public class GetCurCheckRoomStatusReq extends com.duowan.taf.jce.JceStruct implements Parcelable, Cloneable
{

    public com.duowan.HUYA.UserId tUserId = null;
    public long lPid = 0L;


    public void setTUserId( com.duowan.HUYA.UserId tUserId )
    {
        this.tUserId = tUserId;
    }

    public void setLPid( long lPid )
    {
        this.lPid = lPid;
    }


    /**
     * Each setter is handed the field's own initializer value, so a new object still has tUserId
     * null and lPid 0.
     */
    public GetCurCheckRoomStatusReq()
    {
        this.setTUserId( tUserId );
        this.setLPid( lPid );
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
        {
            return true;
        }
        if ( null == o || getClass() != o.getClass() )
        {
            return false;
        }
        GetCurCheckRoomStatusReq that = (GetCurCheckRoomStatusReq) o;
        return ( JceUtil.equals( this.tUserId, that.tUserId )
                        && JceUtil.equals( this.lPid, that.lPid ) );
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode folds the two field hashes as 31 * (31 + h0) + h1, so objects that are
        // equal under equals also get equal hashes.
        return Arrays.hashCode(new int[]{ JceUtil.hashCode( tUserId ),
                        JceUtil.hashCode( lPid ) });
    }


    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = (GetCurCheckRoomStatusReq) super.clone();
        } catch ( CloneNotSupportedException e )
        {
            assert ( false );
        }
        return o;
    }

    @Override
    public void writeTo( JceOutputStream os )
    {
        // A null tUserId writes nothing for tag 0. readFrom reads tag 0 as optional, so a message
        // without it still decodes.
        if ( null != this.tUserId )
        {
            os.write( this.tUserId, 0 );
        }
        os.write( this.lPid, 1 );
    }

    /**
     * Shared by every instance and built once, on the first readFrom. It is passed to is.read as
     * the template that says what type tag 0 holds.
     */
    static UserId cacheTUserId;
    public void readFrom( JceInputStream is )
    {

        if(cacheTUserId == null)
        {
            cacheTUserId = new UserId();
        }
        this.setTUserId( (com.duowan.HUYA.UserId) is.read( cacheTUserId, 0, false ) );
        this.setLPid( is.read( this.lPid, 1, false ) );
    }

    @Override
    public void display( StringBuilder sb, int level )
    {
        com.duowan.taf.jce.JceDisplayer _os = new com.duowan.taf.jce.JceDisplayer( sb, level );
        _os.display( this.tUserId, "tUserId" );
        _os.display( this.lPid, "lPid" );
    }


    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        out.writeByteArray( _os.toByteArray() );
    }

    public static final Parcelable.Creator<GetCurCheckRoomStatusReq> CREATOR = new Parcelable.Creator<GetCurCheckRoomStatusReq>()
    {

        @Override
        public GetCurCheckRoomStatusReq[] newArray( int size )
        {
            return new GetCurCheckRoomStatusReq[size];
        }

        @Override
        public GetCurCheckRoomStatusReq createFromParcel( Parcel in )
        {
            // Reverses writeToParcel: the byte array written there is wrapped in a stream and
            // decoded into a fresh instance.
            byte[] _data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp( _data );
            GetCurCheckRoomStatusReq _ret = new GetCurCheckRoomStatusReq();
            _ret.readFrom( _is );
            return _ret;
        }

    };


}
