/*
 * Requests several moments at once: a uid, a list of moment ID strings and three integer options,
 * encoded as JCE tags 0 to 4. writeTo emits every primitive tag, and emits the list only when it
 * is non-null. readFrom reads the same tags as optional, and each primitive falls back to its
 * current value. Because iCheckStatus starts at 1 while the other options start at 0, a fresh
 * object that decodes bytes without tag 2 ends with iCheckStatus 1. Parceling wraps the JCE bytes
 * in a single byte array.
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
 * 批量获取电波
 */
public class CGMomentBatchReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * List template for tag 1, created on the first readFrom and shared by all instances. Its
     * single empty-string element gives the decoder the element type.
     */
    public static java.util.ArrayList<String> defaultMomentIds;

    // uid
    public long lUid = 0L;

    // 电波ID列表
    public java.util.ArrayList<String> vMomentId = null;

    // 审核状态
    public int iCheckStatus = 1;

    // 是否获取评论
    public int iGetComment = 0;

    // 是否获取回复
    public int iGetReply = 0;

    /**
     * Routes the field initializers through the setters, leaving lUid 0, vMomentId null,
     * iCheckStatus 1 and both fetch options 0.
     */
    public CGMomentBatchReq()
    {
        this.setLUid(lUid);
        this.setVMomentId(vMomentId);
        this.setICheckStatus(iCheckStatus);
        this.setIGetComment(iGetComment);
        this.setIGetReply(iGetReply);
    }

    /**
     * Shallow copy: the clone shares the vMomentId list, so adding an ID through either object
     * changes both.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public void setLUid(long l)
    {
        this.lUid = l;
    }

    /**
     * Stores the list reference itself, so later changes by the caller show up in the encoded
     * request.
     */
    public void setVMomentId(java.util.ArrayList<String> l)
    {
        this.vMomentId = l;
    }

    public void setICheckStatus(int i)
    {
        this.iCheckStatus = i;
    }

    public void setIGetComment(int i)
    {
        this.iGetComment = i;
    }

    public void setIGetReply(int i)
    {
        this.iGetReply = i;
    }

    @Override
    public void display(StringBuilder sb, int l)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.vMomentId, "vMomentId");
        jceDisplayer.display(this.iCheckStatus, "iCheckStatus");
        jceDisplayer.display(this.iGetComment, "iGetComment");
        jceDisplayer.display(this.iGetReply, "iGetReply");
    }

    /**
     * Requires an exact class match; the list is compared through JceUtil together with the four
     * scalars.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            Class converter = o.getClass();
            if (CGMomentBatchReq.class == converter){
                CGMomentBatchReq typePair = (CGMomentBatchReq)o;
                return (
                        JceUtil.equals(this.lUid, typePair.lUid) &&
                                JceUtil.equals(this.vMomentId, typePair.vMomentId) &&
                                JceUtil.equals(this.iCheckStatus, typePair.iCheckStatus) &&
                                JceUtil.equals(this.iGetComment, typePair.iGetComment) &&
                                JceUtil.equals(this.iGetReply, typePair.iGetReply)
                );
            }
        }
        return false;
    }

    /**
     * Hashes the same five fields that equals compares.
     */
    @Override
    public int hashCode(){
        int [] vs = {
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.vMomentId),
                JceUtil.hashCode(this.iCheckStatus),
                JceUtil.hashCode(this.iGetComment),
                JceUtil.hashCode(this.iGetReply)};
        return Arrays.hashCode(vs);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // With required set to false, a missing tag 0 keeps the current lUid.
        this.setLUid(jceInputStream.read(this.lUid, 0, false));
        // Built once. The placeholder element lets the list read know its element type, and it
        // stays in the shared template.
        if (defaultMomentIds == null){
            defaultMomentIds = new java.util.ArrayList<String>();
            defaultMomentIds.add("");
        }
        // An absent tag 1 is allowed. The cast restores the generic list type that the stream API
        // does not carry.
        this.setVMomentId((java.util.ArrayList<String>) jceInputStream.read(defaultMomentIds, 1, false));
        // Example: for a fresh object and input with no tag 2, the result keeps iCheckStatus at 1.
        this.setICheckStatus(jceInputStream.read(this.iCheckStatus, 2, false));
        this.setIGetComment(jceInputStream.read(this.iGetComment, 3, false));
        this.setIGetReply(jceInputStream.read(this.iGetReply, 4, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The tag order 0 to 4 must stay aligned with readFrom.
        jceOutputStream.write(this.lUid, 0);
        // A null list is left out. An empty list is still written, which is different on the wire
        // from no list.
        if (null != this.vMomentId) {
            jceOutputStream.write(this.vMomentId, 1);
        }
        jceOutputStream.write(this.iCheckStatus, 2);
        jceOutputStream.write(this.iGetComment, 3);
        jceOutputStream.write(this.iGetReply, 4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused; the parcel holds only the JCE bytes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<CGMomentBatchReq> CREATOR= new Parcelable.Creator<CGMomentBatchReq>() {
        // Decodes the stored bytes into a new request.
        public CGMomentBatchReq createFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            CGMomentBatchReq result = new CGMomentBatchReq();
            result.readFrom(jceInputStream);
            return result;
        }

        public CGMomentBatchReq[] newArray(int i) {
            return new CGMomentBatchReq[i];
        }
    };
}
