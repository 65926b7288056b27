/*
 * Carries a response as a JCE struct: an optional list of CommentInfo at tag 0 and a long at tag
 * 1. It uses the same Parcelable bridge as the request: the parcel holds the JCE bytes as one byte
 * array, and CREATOR rebuilds an instance through readFrom.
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

public class HotCommentListRsp extends JceStruct
        implements Parcelable, Cloneable
{
    /**
     * Shared template list, built on the first readFrom call. It holds one CommentInfo so the
     * stream has an element type when it reads the list at tag 0.
     */
    static ArrayList<CommentInfo> cache_vComment;
    public ArrayList<CommentInfo> vComment = null;

    public long lSeed = 0L;

    public static final Parcelable.Creator<HotCommentListRsp> CREATOR = new Parcelable.Creator()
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

        public HotCommentListRsp parseFromParcel(Parcel paramAnonymousParcel)
        {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            HotCommentListRsp localHotCommentListRsp = new HotCommentListRsp();
            localHotCommentListRsp.readFrom(localJceInputStream);
            return localHotCommentListRsp;
        }

        public HotCommentListRsp[] createArray(int paramAnonymousInt)
        {
            return new HotCommentListRsp[paramAnonymousInt];
        }
    };

    public HotCommentListRsp()
    {
        setVComment(this.vComment);
        setLSeed(this.lSeed);
    }

    public void setVComment(ArrayList<CommentInfo> paramArrayList)
    {
        this.vComment = paramArrayList;
    }

    public void setLSeed(long paramLong)
    {
        this.lSeed = paramLong;
    }

    /**
     * Same pattern as the request: identity, then exact class, then each field through
     * JceUtil.equals.
     */
    public boolean equals(Object paramObject)
    {
        if (this == paramObject)
            return true;
        if ((paramObject == null) || (getClass() != paramObject.getClass()))
            return false;
        HotCommentListRsp localHotCommentListRsp = (HotCommentListRsp)paramObject;
        return (JceUtil.equals(this.vComment, localHotCommentListRsp.vComment)) && (JceUtil.equals(this.lSeed, localHotCommentListRsp.lSeed));
    }

    /**
     * Hashes the list and lSeed, the two fields equals compares.
     */
    public int hashCode()
    {
        int[] arrayOfInt = new int[2];
        arrayOfInt[0] = JceUtil.hashCode(this.vComment);
        arrayOfInt[1] = JceUtil.hashCode(this.lSeed);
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

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // A null list is left out of the output, while lSeed is always written.
        if (this.vComment != null)
            paramJceOutputStream.write(this.vComment, 0);
        paramJceOutputStream.write(this.lSeed, 1);
    }

    public void readFrom(JceInputStream paramJceInputStream)
    {
        // The sample element is added only when the list is first created, so every later read
        // reuses the same one-element template.
        if (cache_vComment == null)
        {
            cache_vComment = new ArrayList();
            CommentInfo localCommentInfo = new CommentInfo();
            cache_vComment.add(localCommentInfo);
        }
        // Tag 0 is optional; whatever list the stream returns is stored through setVComment.
        setVComment((ArrayList)paramJceInputStream.read(cache_vComment, 0, false));
        setLSeed(paramJceInputStream.read(this.lSeed, 1, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.vComment, "vComment");
        localJceDisplayer.display(this.lSeed, "lSeed");
    }

    /**
     * Serialises with writeTo and writes the result as one byte array; flags is not used.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }
}
