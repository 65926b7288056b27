/*
 * Carries a request naming one user and a list of conversations to mark as read, encoded in the
 * JCE tag format and moved through an Android Parcel. Encoding writes tUserId at tag 0 and vItem
 * at tag 1; decoding reads those tags using the static prototypes as type templates. The Parcel
 * methods call writeTo and readFrom around one byte array, so both paths share the same layout.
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

public class MarkReadBatchReq extends JceStruct implements Parcelable ,Cloneable {
    
    /**
     * Type template for tag 0, created on the first readFrom and then shared by all instances.
     */
    static UserId defaultUserId;
    
    /**
     * Type template for tag 1; it holds one MarkReadItem because the stream needs a sample element
     * to build the list entries.
     */
    static ArrayList<MarkReadItem> defaultItems;
    
    /**
     * @Desc 用户标识
     */
    public UserId tUserId = null;
    
    /**
     * @Desc 要标记为已读的会话列表
     */
    public ArrayList<MarkReadItem> vItem = null;
    
    /**
     * Fields stay null after construction; set them before writeTo or neither tag is written.
     */
    public MarkReadBatchReq() {
        setTUserId(this.tUserId);
        setVItem(this.vItem);
    }
    
    
    public void setTUserId(UserId tUserId){
        this.tUserId = tUserId;
    }
    
    public void setVItem(ArrayList<MarkReadItem> vItem){
        this.vItem = vItem;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MarkReadBatchReq that = (MarkReadBatchReq)o;
    return
        (
            JceUtil.equals(this.tUserId, that.tUserId)     &&
            JceUtil.equals(this.vItem, that.vItem)    
        );
    }
    
    @Override
    public int hashCode() {
        // With hashes 0 and 7 this yields 31*(31*1+0)+7 = 968.
        return java.util.Arrays.hashCode(new int[] { 
                JceUtil.hashCode(this.tUserId), 
                JceUtil.hashCode(this.vItem)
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
        if(null != this.tUserId) {
            os.write(tUserId, 0);
        }
        // Only null is checked, so an empty list passes and is still handed to the stream for tag
        // 1.
        if(null != this.vItem) {
            os.write(vItem, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        if(null == defaultUserId) {
            defaultUserId = new UserId();
        }
        this.setTUserId((UserId)is.read(defaultUserId, 0, false));
        if(null == defaultItems) {
            defaultItems = new ArrayList< MarkReadItem >();
            MarkReadItem _tmp_1 = new MarkReadItem();
            defaultItems.add(_tmp_1);
        }
        // The cast is unchecked; the element type comes from the prototype list, and tag 1 must
        // match writeTo.
        this.setVItem((ArrayList< MarkReadItem >)is.read(defaultItems, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tUserId , "tUserId");
        _os.display(this.vItem , "vItem");
    }
    
    public static final Creator<MarkReadBatchReq> CREATOR = new Creator<MarkReadBatchReq>() {
        public MarkReadBatchReq createFromParcel(Parcel parcel) {
            return MarkReadBatchReq.create(parcel);
        }
        
        public MarkReadBatchReq[] newArray(int size) {
            return createArray(size);
        }
    };
    
    private static MarkReadBatchReq create(Parcel parcel) {
        byte[] data  =  parcel.createByteArray();
        JceInputStream jceInputStream = new JceInputStream();
        jceInputStream.warp(data);
        MarkReadBatchReq obj = new MarkReadBatchReq();
        obj.readFrom(jceInputStream);
        return obj;
    }
    
    private static MarkReadBatchReq[] createArray(int size) {
        return new MarkReadBatchReq[size];
    }
    
    // methods for parcelable
    
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes into a fresh stream so the parcel receives exactly the bytes that create later
        // decodes.
        JceOutputStream jo = new JceOutputStream();
        this.writeTo(jo);
        parcel.writeByteArray(jo.toByteArray());
    }
    
    public int describeContents() {
        return 0;
    }
    
}
