/*
 * Bundles the parts of a cloud game detail page response: a list of trial game entries, the game
 * info, a marquee item and two play-info blocks that share one type. Each field maps to a fixed
 * JCE tag from 0 to 4, is written only when non-null and is read back as optional. Decoding relies
 * on five static template objects that are created on the first readFrom and shared by every
 * instance; the list template holds one sample element so the stream knows what type to build for
 * each list entry. Parcel support wraps the JCE bytes, so a parcel round trip carries exactly what
 * writeTo emits.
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

/**
 * 返回云游戏详情页信息
 */
public class GetCloudGameDetailPageRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * 提供试玩的游戏信息
     */
    public ArrayList<CloudGameDetailPageTrialGameInfo> vTrialGameInfo = null;

    /**
     * 游戏信息
     */
    public CloudGameDetailPageGameInfo tGameInfo = null;

    /**
     * 跑马灯
     */
    public CloudGameMarqueeItem tMarqueeItem = null;

    /**
     * 畅玩信息（高配）
     */
    public CloudGameHighConfigPlayInfo tHighConfigPlayInfo = null;

    /**
     * 畅玩信息（超级）
     */
    public CloudGameHighConfigPlayInfo tHighPlusInfo = null;


    /**
     * Each setter receives the null that the field initializer already stored, so a new response
     * has every field null.
     */
    public GetCloudGameDetailPageRsp()
    {
        setVTrialGameInfo(vTrialGameInfo);
        setTGameInfo(tGameInfo);
        setTMarqueeItem(tMarqueeItem);
        setTHighConfigPlayInfo(tHighConfigPlayInfo);
        setTHighPlusInfo(tHighPlusInfo);
    }

    public void setVTrialGameInfo(ArrayList<CloudGameDetailPageTrialGameInfo> pVTrialGameInfo)
    {
        this.vTrialGameInfo = pVTrialGameInfo;
    }

    public void setTGameInfo(CloudGameDetailPageGameInfo pTGameInfo)
    {
        this.tGameInfo = pTGameInfo;
    }

    public void setTMarqueeItem(CloudGameMarqueeItem pTMarqueeItem)
    {
        this.tMarqueeItem = pTMarqueeItem;
    }

    public void setTHighConfigPlayInfo(CloudGameHighConfigPlayInfo pTHighConfigPlayInfo)
    {
        this.tHighConfigPlayInfo = pTHighConfigPlayInfo;
    }

    public void setTHighPlusInfo(CloudGameHighConfigPlayInfo pTHighPlusInfo)
    {
        this.tHighPlusInfo = pTHighPlusInfo;
    }

    /**
     * Returns whatever super.clone() produces, or null if it throws CloneNotSupportedException.
     */
    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }

        return o;
    }

    public void display(StringBuilder sb, int l)
    {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.vTrialGameInfo, "vTrialGameInfo");
        jd.display(this.tGameInfo, "tGameInfo");
        jd.display(this.tMarqueeItem, "tMarqueeItem");
        jd.display(this.tHighConfigPlayInfo, "tHighConfigPlayInfo");
        jd.display(this.tHighPlusInfo, "tHighPlusInfo");
    }

    /**
     * Compares all five fields in order with JceUtil.equals and requires exactly the same runtime
     * class.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || GetCloudGameDetailPageRsp.class != obj.getClass())
        {
            return false;
        }
        GetCloudGameDetailPageRsp o = (GetCloudGameDetailPageRsp) obj;
        return JceUtil.equals(this.vTrialGameInfo, o.vTrialGameInfo)
            && JceUtil.equals(this.tGameInfo, o.tGameInfo)
            && JceUtil.equals(this.tMarqueeItem, o.tMarqueeItem)
            && JceUtil.equals(this.tHighConfigPlayInfo, o.tHighConfigPlayInfo)
            && JceUtil.equals(this.tHighPlusInfo, o.tHighPlusInfo);
    }

    /**
     * The five per-field hashes sit in field order and Arrays.hashCode folds them with multiplier
     * 31, so swapping the two play-info values changes the result even though they share a type.
     */
    public int hashCode()
    {
        int[] iValues = new int[5];
        iValues[0] = JceUtil.hashCode(this.vTrialGameInfo);
        iValues[1] = JceUtil.hashCode(this.tGameInfo);
        iValues[2] = JceUtil.hashCode(this.tMarqueeItem);
        iValues[3] = JceUtil.hashCode(this.tHighConfigPlayInfo);
        iValues[4] = JceUtil.hashCode(this.tHighPlusInfo);

        return Arrays.hashCode(iValues);
    }

    /**
     * These are shared across all instances and never reset: the first readFrom builds them, and
     * every later read passes the same objects to the stream.
     */
    public static ArrayList<CloudGameDetailPageTrialGameInfo> vTrialGameInfoCache;
    public static CloudGameDetailPageGameInfo tGameInfoCache;
    public static CloudGameMarqueeItem tMarqueeItemCache;
    public static CloudGameHighConfigPlayInfo tHighConfigPlayInfoCache;
    public static CloudGameHighConfigPlayInfo tHighPlusInfoCache;

    public void readFrom(JceInputStream jis)
    {
        // The one element added here serves as a sample of the list's element type for the stream.
        if (null == vTrialGameInfoCache) {
            vTrialGameInfoCache = new ArrayList<com.duowan.HUYA.CloudGameDetailPageTrialGameInfo>();
            CloudGameDetailPageTrialGameInfo $vTrialGameInfoCache = new CloudGameDetailPageTrialGameInfo();
            vTrialGameInfoCache.add($vTrialGameInfoCache);
        }
        this.setVTrialGameInfo((ArrayList<CloudGameDetailPageTrialGameInfo>) jis.read(vTrialGameInfoCache, 0, false));

        if (null == tGameInfoCache)
        {
            tGameInfoCache = new CloudGameDetailPageGameInfo();
        }
        this.setTGameInfo((CloudGameDetailPageGameInfo) jis.read(tGameInfoCache, 1, false));

        if (null == tMarqueeItemCache)
        {
            tMarqueeItemCache = new CloudGameMarqueeItem();
        }
        this.setTMarqueeItem((CloudGameMarqueeItem) jis.read(tMarqueeItemCache, 2, false));

        // Tags 3 and 4 share one type, but each keeps its own template field, so each tag is
        // decoded with a separate template object.
        if (null == tHighConfigPlayInfoCache)
        {
            tHighConfigPlayInfoCache = new CloudGameHighConfigPlayInfo();
        }
        this.setTHighConfigPlayInfo((CloudGameHighConfigPlayInfo) jis.read(tHighConfigPlayInfoCache, 3, false));

        if (null == tHighPlusInfoCache)
        {
            tHighPlusInfoCache = new CloudGameHighConfigPlayInfo();
        }
        this.setTHighPlusInfo((CloudGameHighConfigPlayInfo) jis.read(tHighPlusInfoCache, 4, false));
    }

    public void writeTo(JceOutputStream jos)
    {
        // Null fields are omitted, so a receiver sees the matching tag as absent; the false flags
        // in readFrom accept that.
        if (null != this.vTrialGameInfo)
        {
            jos.write(this.vTrialGameInfo, 0);
        }
        if (null != this.tGameInfo)
        {
            jos.write(this.tGameInfo, 1);
        }
        if (null != this.tMarqueeItem)
        {
            jos.write(this.tMarqueeItem, 2);
        }
        if (null != this.tHighConfigPlayInfo)
        {
            jos.write(this.tHighConfigPlayInfo, 3);
        }
        if (null != this.tHighPlusInfo)
        {
            jos.write(this.tHighPlusInfo, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Rebuilds a response from the byte array written by writeToParcel: the bytes are wrapped in a
     * JceInputStream and decoded into a fresh instance through readFrom.
     */
    public static final Parcelable.Creator<GetCloudGameDetailPageRsp> CREATOR = new Parcelable.Creator<GetCloudGameDetailPageRsp>(){

        public GetCloudGameDetailPageRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetCloudGameDetailPageRsp ret = new GetCloudGameDetailPageRsp();
            ret.readFrom(jis);
            return ret;
        }

        public GetCloudGameDetailPageRsp[] newArray(int size) {
            return new GetCloudGameDetailPageRsp[size];
        }
    };

}
