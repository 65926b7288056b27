/*
 * Carries a request as a JCE struct: an optional UserId at tag 0 and two longs at tags 1 and 2. It
 * can also travel through Android Parcels. writeToParcel serialises the struct with writeTo and
 * stores the result as one byte array. CREATOR reads that array back, hands it to a JceInputStream
 * through warp, and fills a new instance with readFrom, so the parcel content is exactly the JCE
 * encoding.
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

public class HotCommentListReq extends JceStruct
        implements Parcelable, Cloneable
{
    /**
     * Shared UserId template, built on the first readFrom call and passed to the stream for
     * reading tag 0.
     */
    static UserId cache_tId;
    public UserId tId = null;

    public long lMomId = 0L;

    public long lSeed = 0L;

    /**
     * Raw-typed Creator. Its interface methods return Object and forward to the typed helpers
     * below.
     */
    public static final Parcelable.Creator<HotCommentListReq> CREATOR = new Parcelable.Creator()
    {
        @Override
        public Object createFromParcel(Parcel paramAnonymousParcel)
        {
            return parseFromParcel(paramAnonymousParcel);
        }

        @Override
        public Object[] newArray(int paramAnonymousInt)
        {
            return createArray(paramAnonymousInt);
        }

        public HotCommentListReq parseFromParcel(Parcel paramAnonymousParcel)
        {
            // Expects the next parcel entry to be the single byte array that writeToParcel wrote.
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            HotCommentListReq localHotCommentListReq = new HotCommentListReq();
            localHotCommentListReq.readFrom(localJceInputStream);
            return localHotCommentListReq;
        }

        public HotCommentListReq[] createArray(int paramAnonymousInt)
        {
            return new HotCommentListReq[paramAnonymousInt];
        }
    };

    public HotCommentListReq()
    {
        setTId(this.tId);
        setLMomId(this.lMomId);
        setLSeed(this.lSeed);
    }

    public void setTId(UserId paramUserId)
    {
        this.tId = paramUserId;
    }

    public void setLMomId(long paramLong)
    {
        this.lMomId = paramLong;
    }

    public void setLSeed(long paramLong)
    {
        this.lSeed = paramLong;
    }

    /**
     * The identity check comes first, then an exact-class check, so a subclass instance never
     * equals this class. After that, each field is compared through JceUtil.equals.
     */
    public boolean equals(Object paramObject)
    {
        if (this == paramObject)
            return true;
        if ((paramObject == null) || (getClass() != paramObject.getClass()))
            return false;
        HotCommentListReq localHotCommentListReq = (HotCommentListReq)paramObject;
        return (JceUtil.equals(this.tId, localHotCommentListReq.tId)) && (JceUtil.equals(this.lMomId, localHotCommentListReq.lMomId)) && (JceUtil.equals(this.lSeed, localHotCommentListReq.lSeed));
    }

    /**
     * Hashes the same three fields that equals compares, in the same order, so equal requests
     * produce equal hashes.
     */
    public int hashCode()
    {
        int[] arrayOfInt = new int[3];
        arrayOfInt[0] = JceUtil.hashCode(this.tId);
        arrayOfInt[1] = JceUtil.hashCode(this.lMomId);
        arrayOfInt[2] = JceUtil.hashCode(this.lSeed);
        return Arrays.hashCode(arrayOfInt);
    }

    public Object clone()
    {
        Object localObject = null;
        try
        {
            localObject = super.clone();
            return localObject;
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
            assert (false);
        }
        return localObject;
    }

    /**
     * tId is skipped while it is null; both longs are always written, even when zero.
     */
    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        if (this.tId != null)
            paramJceOutputStream.write(this.tId, 0);
        paramJceOutputStream.write(this.lMomId, 1);
        paramJceOutputStream.write(this.lSeed, 2);
    }

    public void readFrom(JceInputStream paramJceInputStream)
    {
        if (cache_tId == null)
            cache_tId = new UserId();
        // The required flag is off, so a stream without tag 0 is still accepted.
        setTId((UserId)paramJceInputStream.read(cache_tId, 0, false));
        setLMomId(paramJceInputStream.read(this.lMomId, 1, false));
        setLSeed(paramJceInputStream.read(this.lSeed, 2, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.tId, "tId");
        localJceDisplayer.display(this.lMomId, "lMomId");
        localJceDisplayer.display(this.lSeed, "lSeed");
    }

    /**
     * flags is not used. The whole struct becomes one byte array, which parseFromParcel later
     * reads back with createByteArray.
     */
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
