/*
 * Request carrying a user identity and a game id string, serialised to JCE with the user under tag
 * 0 and the game id under tag 1. writeTo, readFrom and the parcel Creator all go through those
 * same tags, so they must stay in step with each other. tIdCache is a static UserId that every
 * instance shares and that is built on the first decode.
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
 * 获取云游戏排队信息
 */
public class GetCloudGameEnterQueueInfoReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * 用户信息
     */
    public UserId tId = null;

    /**
     * 游戏ID
     */
    public String sGameId = "";


    /**
     * Assigns each field its own initial value, so tId remains null and sGameId remains the empty
     * string.
     */
    public GetCloudGameEnterQueueInfoReq()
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

    /**
     * Delegates to super.clone(); a CloneNotSupportedException is swallowed and null comes back
     * instead.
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
        jd.display(this.tId, "tId");
        jd.display(this.sGameId, "sGameId");
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || GetCloudGameEnterQueueInfoReq.class != obj.getClass())
        {
            return false;
        }
        GetCloudGameEnterQueueInfoReq o = (GetCloudGameEnterQueueInfoReq) obj;
        return JceUtil.equals(this.tId, o.tId)
            && JceUtil.equals(this.sGameId, o.sGameId);
    }

    public int hashCode()
    {
        int[] iValues = new int[2];
        iValues[0] = JceUtil.hashCode(this.tId);
        iValues[1] = JceUtil.hashCode(this.sGameId);

        return Arrays.hashCode(iValues);
    }

    public static UserId tIdCache;

    /**
     * Tag 0 is decoded with the shared UserId template and tag 1 as a string; both are read as
     * optional, and their results replace the current fields.
     */
    public void readFrom(JceInputStream jis)
    {
        if (null == tIdCache)
        {
            tIdCache = new UserId();
        }
        this.setTId((UserId) jis.read(tIdCache, 0, false));
        this.setSGameId(jis.readString(1, false));
    }

    /**
     * Null fields write nothing, so, for example, a request with only sGameId set produces just
     * tag 1.
     */
    public void writeTo(JceOutputStream jos)
    {
        if (null != this.tId)
        {
            jos.write(this.tId, 0);
        }
        if (null != this.sGameId)
        {
            jos.write(this.sGameId, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; the parcel receives one byte array holding the JCE encoding from
     * writeTo.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetCloudGameEnterQueueInfoReq> CREATOR = new Parcelable.Creator<GetCloudGameEnterQueueInfoReq>(){

        public GetCloudGameEnterQueueInfoReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetCloudGameEnterQueueInfoReq ret = new GetCloudGameEnterQueueInfoReq();
            ret.readFrom(jis);
            return ret;
        }

        public GetCloudGameEnterQueueInfoReq[] newArray(int size) {
            return new GetCloudGameEnterQueueInfoReq[size];
        }
    };

    public GetCloudGameEnterQueueInfoReq(UserId tId, String sGameId)
    {
        this.setTId(tId);
        this.setSGameId(sGameId);
    }

}
