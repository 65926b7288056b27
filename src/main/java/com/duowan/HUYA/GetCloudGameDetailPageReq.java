/*
 * Carries a user identity and a game id string as a request, encoding them as JCE tags 0 and 1 and
 * also passing them across Android parcels. readFrom and writeTo must keep the same tag numbers,
 * because decoding matches each field by its tag rather than by its position. A static UserId
 * instance, shared by all objects of the class, is built once and then used as the decoding
 * template for tag 0.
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
 * 请求云游戏详情页的信息
 */
public class GetCloudGameDetailPageReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * 用户信息
     */
    public UserId tId = null;

    public String sGameId = "";


    /**
     * Both setters receive the values the field initializers already assigned, so tId stays null
     * and sGameId stays the empty string.
     */
    public GetCloudGameDetailPageReq()
    {
        setTId(tId);
        setSGameId(sGameId);
    }

    public void setSGameId(String pSGameId)
    {
        this.sGameId = pSGameId;
    }

    public void setTId(UserId pTId)
    {
        this.tId = pTId;
    }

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
        jd.display(this.tId, "tId");
        jd.display(this.sGameId, "sGameId");
    }

    /**
     * Fields are compared in declaration order and the check stops at the first mismatch; any
     * other class, including a subclass, returns false.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || GetCloudGameDetailPageReq.class != obj.getClass())
        {
            return false;
        }
        GetCloudGameDetailPageReq o = (GetCloudGameDetailPageReq) obj;
        return JceUtil.equals(this.tId, o.tId)
            && JceUtil.equals(this.sGameId, o.sGameId);
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects produce equal hashes; for
     * example, two requests with the same tId and sGameId give the same value.
     */
    public int hashCode()
    {
        int[] iValues = new int[2];
        iValues[0] = JceUtil.hashCode(this.tId);
        iValues[1] = JceUtil.hashCode(this.sGameId);

        return Arrays.hashCode(iValues);
    }

    public static UserId tIdCache;

    public void readFrom(JceInputStream jis)
    {
        if (null == tIdCache)
        {
            tIdCache = new UserId();
        }
        this.setTId((UserId) jis.read(tIdCache, 0, false));
        // Tag 1 is read as an optional string; the false flag lets decoding continue when it is
        // missing, and the result replaces the default empty string.
        this.setSGameId(jis.readString(1, false));
    }

    public void writeTo(JceOutputStream jos)
    {
        if (null != this.tId)
        {
            jos.write(this.tId, 0);
        }
        // A null game id is skipped entirely rather than written as an empty string.
        if (null != this.sGameId)
        {
            jos.write(this.sGameId, 1);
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

    public static final Parcelable.Creator<GetCloudGameDetailPageReq> CREATOR = new Parcelable.Creator<GetCloudGameDetailPageReq>(){

        public GetCloudGameDetailPageReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetCloudGameDetailPageReq ret = new GetCloudGameDetailPageReq();
            ret.readFrom(jis);
            return ret;
        }

        public GetCloudGameDetailPageReq[] newArray(int size) {
            return new GetCloudGameDetailPageReq[size];
        }
    };

    public GetCloudGameDetailPageReq(UserId tId, String sGameId)
    {
        this.setTId(tId);
        this.setSGameId(sGameId);
    }

}
