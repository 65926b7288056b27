/*
 * Holds one conversation id and the id of its last message before being marked read, as an element
 * of a batch read request, encoded in the JCE tag format and passed through an Android Parcel.
 * writeTo and readFrom use tags 0 and 1 for the two longs, and the Parcel methods wrap them around
 * one byte array.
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
public class MarkReadItem extends JceStruct implements Parcelable ,Cloneable {
    
    /**
     * @Desc 会话ID
     */
    public long lId = 0L;
    
    /**
     * @Desc 该会话标记为已读前最后一条消息
     */
    public long lLatestMsgId = 0L;
    
    /**
     * Ids start at 0, and the setter calls keep them at 0.
     */
    public MarkReadItem() {
        setLId(this.lId);
        setLLatestMsgId(this.lLatestMsgId);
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
        // Equality needs the exact class and equal ids, the same fields that hashCode combines.
        if (o == null || getClass() != o.getClass()) return false;
        MarkReadItem that = (MarkReadItem)o;
    return
        (
            JceUtil.equals(this.lId, that.lId)     &&
            JceUtil.equals(this.lLatestMsgId, that.lLatestMsgId)    
        );
    }
    
    @Override
    public int hashCode() {
        // Hashes 10 and 20 give 31*(31*1+10)+20 = 1291.
        return java.util.Arrays.hashCode(new int[] { 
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
        // Both longs are always written, so output from this method never lacks either tag.
        os.write(this.lId, 0);
        os.write(this.lLatestMsgId, 1);
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        // A missing tag leaves the field's current value in place, since that value is passed as
        // the fallback.
        this.setLId(is.read(this.lId, 0, false));
        this.setLLatestMsgId(is.read(this.lLatestMsgId, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lId , "lId");
        _os.display(this.lLatestMsgId , "lLatestMsgId");
    }
    
    public static final Creator<MarkReadItem> CREATOR = new Creator<MarkReadItem>() {
        public MarkReadItem createFromParcel(Parcel parcel) {
            return MarkReadItem.create(parcel);
        }
        
        public MarkReadItem[] newArray(int size) {
            return createArray(size);
        }
    };
    
    private static MarkReadItem create(Parcel parcel) {
        // Reads the byte array that writeToParcel stored and decodes it with readFrom into a new
        // item.
        byte[] data  =  parcel.createByteArray();
        JceInputStream jceInputStream = new JceInputStream();
        jceInputStream.warp(data);
        MarkReadItem obj = new MarkReadItem();
        obj.readFrom(jceInputStream);
        return obj;
    }
    
    private static MarkReadItem[] createArray(int size) {
        return new MarkReadItem[size];
    }
    
    // methods for parcelable
    
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jo = new JceOutputStream();
        this.writeTo(jo);
        parcel.writeByteArray(jo.toByteArray());
    }
    
    /**
     * 0 means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
    
}
