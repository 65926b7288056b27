/*
 * Holds a query for a video by user id, video id lVid, page, free-flag filter, SDK info string and
 * a related uid, and converts it to and from JCE bytes and Android Parcels. writeTo numbers the
 * six fields with tags 0 to 5 in declaration order, and readFrom reads the same tags back, each as
 * optional. writeToParcel and CREATOR just carry those bytes inside a Parcel. equals, hashCode and
 * display walk the same six fields, so adding a field means updating each of them as well as both
 * tag lists.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/*
 * 查询视频详情
 */
public class GetDetailVideoListReq extends com.duowan.taf.jce.JceStruct implements Parcelable, Cloneable
{

    // UserId
    public com.duowan.HUYA.UserId tUserId = null;
    // 视频id
    public long lVid = 0L;
    // 页码
    public int iPage = 0;
    // 收费视频过滤标志
    public int iFreeFlag = 0;
    // SDK 信息
    public String sSdkInfo = "";
    // 关联视频的uid
    public long lRelatedVidUid = 0L;


    public void setTUserId( com.duowan.HUYA.UserId tUserId )
    {
        this.tUserId = tUserId;
    }

    public void setLVid( long lVid )
    {
        this.lVid = lVid;
    }

    public void setIPage( int iPage )
    {
        this.iPage = iPage;
    }

    public void setIFreeFlag( int iFreeFlag )
    {
        this.iFreeFlag = iFreeFlag;
    }

    public void setSSdkInfo( String sSdkInfo )
    {
        this.sSdkInfo = sSdkInfo;
    }

    public void setLRelatedVidUid( long lRelatedVidUid )
    {
        this.lRelatedVidUid = lRelatedVidUid;
    }


    /**
     * Every setter receives the field's current initializer value, so construction leaves tUserId
     * null, sSdkInfo empty and the numbers at 0.
     */
    public GetDetailVideoListReq()
    {
        this.setTUserId( tUserId );
        this.setLVid( lVid );
        this.setIPage( iPage );
        this.setIFreeFlag( iFreeFlag );
        this.setSSdkInfo( sSdkInfo );
        this.setLRelatedVidUid( lRelatedVidUid );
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
        GetDetailVideoListReq that = (GetDetailVideoListReq) o;
        return ( JceUtil.equals( this.tUserId, that.tUserId )
                        && JceUtil.equals( this.lVid, that.lVid )
                        && JceUtil.equals( this.iPage, that.iPage )
                        && JceUtil.equals( this.iFreeFlag, that.iFreeFlag )
                        && JceUtil.equals( this.sSdkInfo, that.sSdkInfo )
                        && JceUtil.equals( this.lRelatedVidUid, that.lRelatedVidUid ) );
    }

    @Override
    public int hashCode()
    {
        // The six hashes are combined by Arrays.hashCode over an array in field order, so the
        // position of each field in the array affects the result.
        return Arrays.hashCode(new int[]{ JceUtil.hashCode( tUserId ),
                        JceUtil.hashCode( lVid ), JceUtil.hashCode( iPage ),
                        JceUtil.hashCode( iFreeFlag ),
                        JceUtil.hashCode( sSdkInfo ),
                        JceUtil.hashCode( lRelatedVidUid ) });
    }


    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = (GetDetailVideoListReq) super.clone();
        } catch ( CloneNotSupportedException e )
        {
            assert ( false );
        }
        return o;
    }

    @Override
    public void writeTo( JceOutputStream os )
    {
        // Null object fields are skipped rather than written, so tags 0 and 4 may be missing from
        // the output. The four primitive fields are always written.
        if ( null != this.tUserId )
        {
            os.write( this.tUserId, 0 );
        }
        os.write( this.lVid, 1 );
        os.write( this.iPage, 2 );
        os.write( this.iFreeFlag, 3 );
        if ( null != this.sSdkInfo )
        {
            os.write( this.sSdkInfo, 4 );
        }
        os.write( this.lRelatedVidUid, 5 );
    }

    /**
     * One instance is shared by all requests and created lazily. It is passed to is.read only as
     * the template that identifies the struct type for tag 0.
     */
    static UserId cacheTUserId;
    public void readFrom( JceInputStream is )
    {

        if(cacheTUserId == null)
        {
            cacheTUserId = new UserId();
        }
        this.setTUserId( (com.duowan.HUYA.UserId) is.read( cacheTUserId, 0, false ) );
        // Each primitive read passes the field's current value together with its tag. The tag
        // numbers here must match those used in writeTo.
        this.setLVid( is.read( this.lVid, 1, false ) );
        this.setIPage( is.read( this.iPage, 2, false ) );
        this.setIFreeFlag( is.read( this.iFreeFlag, 3, false ) );
        // A string needs no template, so readString takes only the tag and the optional flag.
        this.setSSdkInfo( is.readString( 4, false ) );
        this.setLRelatedVidUid( is.read( this.lRelatedVidUid, 5, false ) );
    }

    @Override
    public void display( StringBuilder sb, int level )
    {
        com.duowan.taf.jce.JceDisplayer _os = new com.duowan.taf.jce.JceDisplayer( sb, level );
        _os.display( this.tUserId, "tUserId" );
        _os.display( this.lVid, "lVid" );
        _os.display( this.iPage, "iPage" );
        _os.display( this.iFreeFlag, "iFreeFlag" );
        _os.display( this.sSdkInfo, "sSdkInfo" );
        _os.display( this.lRelatedVidUid, "lRelatedVidUid" );
    }


    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        // The Parcel holds the JCE encoding as a single byte array, not field-by-field Parcel
        // writes. A field change therefore only needs writeTo and readFrom to stay in step.
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        out.writeByteArray( _os.toByteArray() );
    }

    public static final Parcelable.Creator<GetDetailVideoListReq> CREATOR = new Parcelable.Creator<GetDetailVideoListReq>()
    {

        @Override
        public GetDetailVideoListReq[] newArray( int size )
        {
            return new GetDetailVideoListReq[size];
        }

        @Override
        public GetDetailVideoListReq createFromParcel( Parcel in )
        {
            byte[] _data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp( _data );
            GetDetailVideoListReq _ret = new GetDetailVideoListReq();
            _ret.readFrom( _is );
            return _ret;
        }

    };


}
