/*
 * Holds a nearby-live-list request made of a UserId, a section id and a referring uid. It converts
 * to and from the JceStruct tagged binary form: writeTo emits tags 0 to 2, and readFrom reads the
 * same tags back. The Parcelable methods carry those same bytes through an Android Parcel. Tag
 * numbers in writeTo and readFrom must stay paired, or decoding on the other side breaks.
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
 * 同城直播请求
 */
public class MLiveNearbyListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance by taking the byte array that writeToParcel stored, wrapping it with
     * warp, and decoding it through readFrom.
     */
    public static final Parcelable.Creator<MLiveNearbyListReq> CREATOR = new Parcelable.Creator<MLiveNearbyListReq>()
    {
        public MLiveNearbyListReq createFromParcel(Parcel paramParcel)
        {
            byte[] arrayOfByte = paramParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            MLiveNearbyListReq localMLiveNearbyListReq = new MLiveNearbyListReq();
            localMLiveNearbyListReq.readFrom(localJceInputStream);
            return localMLiveNearbyListReq;
        }

        public MLiveNearbyListReq[] newArray(int paramInt)
        {
            return new MLiveNearbyListReq[paramInt];
        }
    };
    /**
     * A static template passed to the reader for tag 0, created once on the first readFrom and
     * shared by all instances. The object that read returns is what gets stored in tId.
     */
    static UserId cache_tId;

    //用户id
    public UserId tId = null;

    //频道ID
    public int iSectionId = 0;

    public long lReferUid = 0L;

    /**
     * Routes each initializer back through its setter, so a new request starts with tId null,
     * iSectionId 0 and lReferUid 0.
     */
    public MLiveNearbyListReq()
    {
        setTId(this.tId);
        setISectionId(this.iSectionId);
        setLReferUid(this.lReferUid);
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public void setISectionId(int paramInt)
    {
        this.iSectionId = paramInt;
    }

    public void setLReferUid(long lReferUid)
    {
        this.lReferUid = lReferUid;
    }


    public boolean equals(Object paramObject)
    {
        if (this == paramObject)
        {
            return true;
        }

        if (paramObject == null)
        {
            return false;
        }

        // Compares exact classes, so a subclass instance never equals this class even when the
        // fields match.
        if (getClass() != paramObject.getClass())
        {
            return false;
        }

        MLiveNearbyListReq that = (MLiveNearbyListReq)paramObject;

        return JceUtil.equals(tId, that.tId) &&
                JceUtil.equals(iSectionId, that.iSectionId) &&
                JceUtil.equals(lReferUid, that.lReferUid);
    }

    public int hashCode()
    {
        // Hashes the same three fields that equals compares, in a fixed order, so equal requests
        // give equal hashes.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(tId), JceUtil.hashCode(iSectionId) , JceUtil.hashCode(lReferUid)});
    }

    public Object clone()
    {
        Object localObject = null;
        try
        {
            localObject = super.clone();
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
            assert (false);
        }
        return localObject;
    }

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // A null tId leaves tag 0 out of the stream. The two numbers are always written, even when
        // they are 0.
        if (this.tId != null)
        {
            paramJceOutputStream.write(this.tId, 0);
        }
        paramJceOutputStream.write(this.iSectionId, 1);
        paramJceOutputStream.write(this.lReferUid, 2);
    }

    public void readFrom(JceInputStream paramJceInputStream)
    {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // All three tags are optional here. For the numbers, the current field value is passed in
        // as the fallback, so a stream without tag 1 leaves iSectionId at 0 on a fresh instance.
        setTId((UserId)paramJceInputStream.read(cache_tId, 0, false));
        setISectionId(paramJceInputStream.read(this.iSectionId, 1, false));
        setLReferUid(paramJceInputStream.read(this.lReferUid, 2, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.tId, "tId");
        localJceDisplayer.display(this.iSectionId, "iSectionId");
        localJceDisplayer.display(this.lReferUid, "lReferUid");
    }

    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public int describeContents()
    {
        return 0;
    }
}
