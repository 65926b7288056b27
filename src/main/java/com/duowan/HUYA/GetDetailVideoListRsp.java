/*
 * Carries a video-detail response and moves it between JCE bytes and Android Parcels. It holds a
 * list of VideoInfo, a has-more flag, an optional SlotAd and a map from video id to lists of
 * VideoTopic. writeTo emits tags 0 to 3, and readFrom decodes the same tags. readFrom uses static
 * sample containers so the stream knows the element types of the list and the map. Parcel
 * transport reuses the JCE bytes, and equals, hashCode and display cover the same four fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/*
 * 查询视频详情返回视频详情
 */
public class GetDetailVideoListRsp extends com.duowan.taf.jce.JceStruct implements Parcelable, Cloneable
{

    // 视频列表
    public java.util.ArrayList<com.duowan.HUYA.VideoInfo> vVideos = null;
    // 是否还有更多视频
    public int iHasMore = 0;
    // 广告信息
    public com.duowan.HUYA.SlotAd tSlotAd = null;
    // 视频的话题, vid->话题列表
    public java.util.Map<Long, java.util.ArrayList<com.duowan.HUYA.VideoTopic>> mpVide2Topic = null;


    public void setVVideos( java.util.ArrayList<com.duowan.HUYA.VideoInfo> vVideos )
    {
        this.vVideos = vVideos;
    }

    public void setIHasMore( int iHasMore )
    {
        this.iHasMore = iHasMore;
    }

    public void setTSlotAd( com.duowan.HUYA.SlotAd tSlotAd )
    {
        this.tSlotAd = tSlotAd;
    }

    public void setMpVide2Topic( java.util.Map<Long, java.util.ArrayList<com.duowan.HUYA.VideoTopic>> mpVide2Topic )
    {
        this.mpVide2Topic = mpVide2Topic;
    }


    public GetDetailVideoListRsp()
    {
        this.setVVideos( vVideos );
        this.setIHasMore( iHasMore );
        this.setTSlotAd( tSlotAd );
        this.setMpVide2Topic( mpVide2Topic );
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
        GetDetailVideoListRsp that = (GetDetailVideoListRsp) o;
        return ( JceUtil.equals( this.vVideos, that.vVideos )
                        && JceUtil.equals( this.iHasMore, that.iHasMore )
                        && JceUtil.equals( this.tSlotAd, that.tSlotAd )
                        && JceUtil.equals( this.mpVide2Topic, that.mpVide2Topic ) );
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{ JceUtil.hashCode( vVideos ),
                        JceUtil.hashCode( iHasMore ),
                        JceUtil.hashCode( tSlotAd ),
                        JceUtil.hashCode( mpVide2Topic ) });
    }


    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = (GetDetailVideoListRsp) super.clone();
        } catch ( CloneNotSupportedException e )
        {
            assert ( false );
        }
        return o;
    }

    @Override
    public void writeTo( JceOutputStream os )
    {
        // Only iHasMore is written unconditionally. Each null list, struct or map drops its tag,
        // which readFrom accepts because every read passes false for the required flag.
        if ( null != this.vVideos )
        {
            os.write( this.vVideos, 0 );
        }
        os.write( this.iHasMore, 1 );
        if ( null != this.tSlotAd )
        {
            os.write( this.tSlotAd, 2 );
        }
        if ( null != this.mpVide2Topic )
        {
            os.write( this.mpVide2Topic, 3 );
        }
    }

    /**
     * These three templates are shared across instances and filled on the first readFrom. Each
     * holds one sample element so the generic list and map shapes can be described to is.read at
     * run time.
     */
    static ArrayList<VideoInfo> cachevVideos;
    static SlotAd cachetSlotAd;
    static Map cachempVide2Topic;
    public void readFrom( JceInputStream is )
    {

        // The list gets a single VideoInfo sample because an empty ArrayList carries no element
        // type at run time for the stream to decode into.
        if(cachevVideos == null)
        {
        	cachevVideos = new ArrayList<VideoInfo> ();
        	VideoInfo inTemp = new VideoInfo();
            cachevVideos.add(inTemp);
        }
        // Tag 0 is read first, then tag 1, matching the order writeTo used.
        this.setVVideos( (java.util.ArrayList<com.duowan.HUYA.VideoInfo>) is.read( cachevVideos, 0, false ) );
        this.setIHasMore( is.read( this.iHasMore, 1, false ) );
        if(cachetSlotAd == null)
        {
        	cachetSlotAd = new SlotAd();
        }
        this.setTSlotAd( (com.duowan.HUYA.SlotAd) is.read( cachetSlotAd, 2, false ) );
        if(cachempVide2Topic == null)
        {
        	cachempVide2Topic = new HashMap();
            // The sample entry maps key 0L to a one-element VideoTopic list. This gives the
            // template a Long key type and a list-of-VideoTopic value type.
            Long inTemp = 0l;
            ArrayList<VideoTopic> inTemp2 = new ArrayList<VideoTopic>();
            inTemp2.add(new VideoTopic());
            cachempVide2Topic.put(inTemp, inTemp2);
        }
        // The cast is not checked at run time against the key and value types. Those types come
        // only from the sample entry built above.
        this.setMpVide2Topic( (java.util.Map<Long, java.util.ArrayList<com.duowan.HUYA.VideoTopic>>) is.read( cachempVide2Topic, 3, false ) );
    }

    @Override
    public void display( StringBuilder sb, int level )
    {
        com.duowan.taf.jce.JceDisplayer _os = new com.duowan.taf.jce.JceDisplayer( sb, level );
        _os.display( this.vVideos, "vVideos" );
        _os.display( this.iHasMore, "iHasMore" );
        _os.display( this.tSlotAd, "tSlotAd" );
        _os.display( this.mpVide2Topic, "mpVide2Topic" );
    }


    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel out, int flags )
    {
        // Reuses writeTo, so the Parcel payload is exactly the JCE encoding of the four tags,
        // stored as one byte array.
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        out.writeByteArray( _os.toByteArray() );
    }

    public static final Parcelable.Creator<GetDetailVideoListRsp> CREATOR = new Parcelable.Creator<GetDetailVideoListRsp>()
    {

        @Override
        public GetDetailVideoListRsp[] newArray( int size )
        {
            return new GetDetailVideoListRsp[size];
        }

        @Override
        public GetDetailVideoListRsp createFromParcel( Parcel in )
        {
            // Mirrors writeToParcel: it reads back the byte array, wraps it in a JceInputStream
            // and fills a new instance through readFrom.
            byte[] _data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp( _data );
            GetDetailVideoListRsp _ret = new GetDetailVideoListRsp();
            _ret.readFrom( _is );
            return _ret;
        }

    };


}
