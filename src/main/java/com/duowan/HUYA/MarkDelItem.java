/*
 * Holds one conversation id and the id of its last message before deletion, as an element of a
 * batch delete request, encoded in the JCE tag format and passed through an Android Parcel.
 * writeTo always writes both longs at tags 0 and 1, and readFrom reads the same tags back. Parcel
 * transfer wraps those two methods around a single byte array.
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
public class MarkDelItem extends JceStruct implements Parcelable ,Cloneable {
    
    /**
     * @Desc 会话ID
     */
    public long lId = 0L;
    
    /**
     * @Desc 该会话标记为删除前最后一条消息
     */
    public long lLatestMsgId = 0L;
    
    /**
     * Both ids start at 0; the constructor only reassigns those values through the setters.
     */
    public MarkDelItem() {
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
        // Requires the exact same class, so a subclass instance never compares equal even with
        // matching ids.
        if (o == null || getClass() != o.getClass()) return false;
        MarkDelItem that = (MarkDelItem)o;
    return
        (
            JceUtil.equals(this.lId, that.lId)     &&
            JceUtil.equals(this.lLatestMsgId, that.lLatestMsgId)    
        );
    }
    
    @Override
    public int hashCode() {
        // With field hashes 3 and 4 the result is 31*(31*1+3)+4 = 1058.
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
        // Written without a null check since longs cannot be null, so zero ids also appear in the
        // output.
        os.write(this.lId, 0);
        os.write(this.lLatestMsgId, 1);
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        // Each read passes the field's current value as the fallback for an absent tag, so a fresh
        // object keeps 0.
        this.setLId(is.read(this.lId, 0, false));
        this.setLLatestMsgId(is.read(this.lLatestMsgId, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lId , "lId");
        _os.display(this.lLatestMsgId , "lLatestMsgId");
    }
    
    public static final Creator<MarkDelItem> CREATOR = new Creator<MarkDelItem>() {
        public MarkDelItem createFromParcel(Parcel parcel) {
            return MarkDelItem.create(parcel);
        }
        
        public MarkDelItem[] newArray(int size) {
            return createArray(size);
        }
    };
    
    private static MarkDelItem create(Parcel parcel) {
        // Decodes the JCE bytes that writeToParcel stored back into a new item.
        byte[] data  =  parcel.createByteArray();
        JceInputStream jceInputStream = new JceInputStream();
        jceInputStream.warp(data);
        MarkDelItem obj = new MarkDelItem();
        obj.readFrom(jceInputStream);
        return obj;
    }
    
    private static MarkDelItem[] createArray(int size) {
        return new MarkDelItem[size];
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
