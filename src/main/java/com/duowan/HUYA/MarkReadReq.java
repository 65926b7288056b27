/*
 * Carries a read-mark request from one user, naming a sender id and the latest message id, encoded
 * in the JCE tag format and passed through an Android Parcel. writeTo puts tUserId at tag 0,
 * lSndrUid at 1 and lLatestMsgId at 2, and readFrom reads them in the same order. Parcel transfer
 * reuses both methods around one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * @Desc 标记消息为已读
 */
public class MarkReadReq extends JceStruct implements Parcelable ,Cloneable {
    
    /**
     * Shared UserId template, created once on the first readFrom and used to name the type
     * expected at tag 0.
     */
    static UserId defaultUserId;
    
    /**
     * @Desc 用户标识
     */
    public UserId tUserId = null;
    
    /**
     * @Desc 发送者id
     */
    public long lSndrUid = 0L;
    
    /**
     * @Desc 该会话标记为已读前最后一条消息
     */
    public long lLatestMsgId = 0L;
    
    /**
     * tUserId starts null, so a new request omits tag 0 until a user is set.
     */
    public MarkReadReq() {
        setTUserId(this.tUserId);
        setLSndrUid(this.lSndrUid);
        setLLatestMsgId(this.lLatestMsgId);
    }
    
    
    public void setTUserId(UserId tUserId){
        this.tUserId = tUserId;
    }
    
    public void setLSndrUid(long lSndrUid){
        this.lSndrUid = lSndrUid;
    }
    
    public void setLLatestMsgId(long lLatestMsgId){
        this.lLatestMsgId = lLatestMsgId;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Compares all three fields through JceUtil, the same fields hashCode uses, so equal
        // requests hash alike.
        MarkReadReq that = (MarkReadReq)o;
    return
        (
            JceUtil.equals(this.tUserId, that.tUserId)     &&
            JceUtil.equals(this.lSndrUid, that.lSndrUid)     &&
            JceUtil.equals(this.lLatestMsgId, that.lLatestMsgId)    
        );
    }
    
    @Override
    public int hashCode() {
        // Hashes 1, 0 and 2 give 31*(31*(31*1+1)+0)+2 = 30754.
        return java.util.Arrays.hashCode(new int[] { 
                JceUtil.hashCode(this.tUserId), 
                JceUtil.hashCode(this.lSndrUid), 
                JceUtil.hashCode(this.lLatestMsgId)
                });
    }
    
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        
        } catch (CloneNotSupportedException e) {
            assert false;
        };
        return o;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        // Only tag 0 is optional on output; the sender and message ids are always written, even
        // when 0.
        if(null != this.tUserId) {
            os.write(tUserId, 0);
        }
        os.write(this.lSndrUid, 1);
        os.write(this.lLatestMsgId, 2);
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        if(null == defaultUserId) {
            defaultUserId = new UserId();
        }
        // Reads tags in writeTo's order; false lets each tag be absent without failing the read.
        this.setTUserId((UserId)is.read(defaultUserId, 0, false));
        this.setLSndrUid(is.read(this.lSndrUid, 1, false));
        this.setLLatestMsgId(is.read(this.lLatestMsgId, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tUserId , "tUserId");
        _os.display(this.lSndrUid , "lSndrUid");
        _os.display(this.lLatestMsgId , "lLatestMsgId");
    }
    
    public static final Creator<MarkReadReq> CREATOR = new Creator<MarkReadReq>() {
        public MarkReadReq createFromParcel(Parcel parcel) {
            return MarkReadReq.create(parcel);
        }
        
        public MarkReadReq[] newArray(int size) {
            return createArray(size);
        }
    };
    
    private static MarkReadReq create(Parcel parcel) {
        // Pairs with writeToParcel: the parcel must contain one byte array of JCE data for this
        // type.
        byte[] data  =  parcel.createByteArray();
        JceInputStream jceInputStream = new JceInputStream();
        jceInputStream.warp(data);
        MarkReadReq obj = new MarkReadReq();
        obj.readFrom(jceInputStream);
        return obj;
    }
    
    private static MarkReadReq[] createArray(int size) {
        return new MarkReadReq[size];
    }
    
    // methods for parcelable
    
    public void writeToParcel(Parcel parcel, int flags) {
        // Builds the bytes with writeTo so the parcel layout always follows the JCE tags above.
        JceOutputStream jo = new JceOutputStream();
        this.writeTo(jo);
        parcel.writeByteArray(jo.toByteArray());
    }
    
    public int describeContents() {
        return 0;
    }
    
}
