/*
 * Carries a request to mark a single conversation as deleted for one user, naming the latest
 * message before the mark, encoded in the JCE tag format and passed through an Android Parcel.
 * writeTo puts tUserId at tag 0, lId at 1 and lLatestMsgId at 2, and readFrom reads them back in
 * that order. Parcel transfer uses the same two methods around one byte array, so the tag layout
 * is the only contract between the two sides.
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
 * @Desc 标记消息为删除
 */
public class MarkDelReq extends JceStruct implements Parcelable ,Cloneable {
    
    /**
     * Shared prototype, built lazily on the first readFrom and used only to tell the stream that
     * tag 0 holds a UserId.
     */
    static UserId defaultUserId;
    
    /**
     * @Desc 用户标识
     */
    public UserId tUserId = null;
    
    /**
     * @Desc 会话ID
     */
    public long lId = 0L;
    
    /**
     * @Desc 该会话标记为删除前最后一条消息
     */
    public long lLatestMsgId = 0L;
    
    /**
     * tUserId starts null and both ids start at 0; the setters here only reassign those values.
     */
    public MarkDelReq() {
        setTUserId(this.tUserId);
        setLId(this.lId);
        setLLatestMsgId(this.lLatestMsgId);
    }
    
    
    public void setTUserId(UserId tUserId){
        this.tUserId = tUserId;
    }
    
    public void setLId(long lId){
        this.lId = lId;
    }
    
    public void setLLatestMsgId(long lLatestMsgId){
        this.lLatestMsgId = lLatestMsgId;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MarkDelReq that = (MarkDelReq)o;
    return
        (
            JceUtil.equals(this.tUserId, that.tUserId)     &&
            JceUtil.equals(this.lId, that.lId)     &&
            JceUtil.equals(this.lLatestMsgId, that.lLatestMsgId)    
        );
    }
    
    @Override
    public int hashCode() {
        // Hashes 1, 2 and 3 give 31*(31*(31*1+1)+2)+3 = 30817, following Arrays.hashCode.
        return java.util.Arrays.hashCode(new int[] { 
                JceUtil.hashCode(this.tUserId), 
                JceUtil.hashCode(this.lId), 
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
        // A null user is left out of the output, while the two longs below are always written.
        if(null != this.tUserId) {
            os.write(tUserId, 0);
        }
        os.write(this.lId, 1);
        os.write(this.lLatestMsgId, 2);
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        if(null == defaultUserId) {
            defaultUserId = new UserId();
        }
        // Optional read: false means a missing tag is not an error, and the tag numbers must match
        // writeTo.
        this.setTUserId((UserId)is.read(defaultUserId, 0, false));
        this.setLId(is.read(this.lId, 1, false));
        this.setLLatestMsgId(is.read(this.lLatestMsgId, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tUserId , "tUserId");
        _os.display(this.lId , "lId");
        _os.display(this.lLatestMsgId , "lLatestMsgId");
    }
    
    public static final Creator<MarkDelReq> CREATOR = new Creator<MarkDelReq>() {
        public MarkDelReq createFromParcel(Parcel parcel) {
            return MarkDelReq.create(parcel);
        }
        
        public MarkDelReq[] newArray(int size) {
            return createArray(size);
        }
    };
    
    private static MarkDelReq create(Parcel parcel) {
        // Expects exactly one byte array, the one writeToParcel wrote, and decodes it into a new
        // request.
        byte[] data  =  parcel.createByteArray();
        JceInputStream jceInputStream = new JceInputStream();
        jceInputStream.warp(data);
        MarkDelReq obj = new MarkDelReq();
        obj.readFrom(jceInputStream);
        return obj;
    }
    
    private static MarkDelReq[] createArray(int size) {
        return new MarkDelReq[size];
    }
    
    // methods for parcelable
    
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jo = new JceOutputStream();
        this.writeTo(jo);
        parcel.writeByteArray(jo.toByteArray());
    }
    
    public int describeContents() {
        return 0;
    }
    
}
