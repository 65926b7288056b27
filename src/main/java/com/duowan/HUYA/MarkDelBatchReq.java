/*
 * Carries a request naming one user and a list of conversations to mark as deleted, encoded in the
 * JCE tag format and passed through an Android Parcel. writeTo puts tUserId at tag 0 and vItem at
 * tag 1, and readFrom reads the same tags back, using the static prototypes to tell the stream
 * which types to build. writeToParcel and CREATOR both go through these two methods, so a parcel
 * holds a single JCE byte array and nothing else.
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

public class MarkDelBatchReq extends JceStruct implements Parcelable ,Cloneable {
    
    /**
     * Prototype shared by every instance, built on the first readFrom call and passed to the
     * stream only to give the type for tag 0.
     */
    static UserId defaultUserId;
    
    /**
     * Prototype list for tag 1; readFrom puts one MarkDelItem in it so the stream can see the
     * element type, which the erased generic type cannot give.
     */
    static ArrayList<MarkDelItem> defaultItems;
    
    /**
     * @Desc 用户标识
     */
    public UserId tUserId = null;
    
    /**
     * @Desc 要标记为删除的会话列表
     */
    public ArrayList<MarkDelItem> vItem = null;
    
    /**
     * Both fields stay null after construction, so a fresh object writes no tags until they are
     * set.
     */
    public MarkDelBatchReq() {
        setTUserId(this.tUserId);
        setVItem(this.vItem);
    }
    
    
    public void setTUserId(UserId tUserId){
        this.tUserId = tUserId;
    }
    
    public void setVItem(ArrayList<MarkDelItem> vItem){
        this.vItem = vItem;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MarkDelBatchReq that = (MarkDelBatchReq)o;
    return
        (
            JceUtil.equals(this.tUserId, that.tUserId)     &&
            JceUtil.equals(this.vItem, that.vItem)    
        );
    }
    
    @Override
    public int hashCode() {
        // Combines the field hashes as Arrays.hashCode does: hashes 2 and 5 give 31*(31*1+2)+5 =
        // 1028.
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
        // A null field is skipped, so its tag is absent from the output rather than encoded as
        // empty.
        if(null != this.tUserId) {
            os.write(tUserId, 0);
        }
        if(null != this.vItem) {
            os.write(vItem, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        if(null == defaultUserId) {
            defaultUserId = new UserId();
        }
        // false marks the tag as not required; the tags here must match writeTo or a round trip
        // drops the field.
        this.setTUserId((UserId)is.read(defaultUserId, 0, false));
        if(null == defaultItems) {
            defaultItems = new ArrayList< MarkDelItem >();
            MarkDelItem _tmp_1 = new MarkDelItem();
            defaultItems.add(_tmp_1);
        }
        this.setVItem((ArrayList< MarkDelItem >)is.read(defaultItems, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tUserId , "tUserId");
        _os.display(this.vItem , "vItem");
    }
    
    public static final Creator<MarkDelBatchReq> CREATOR = new Creator<MarkDelBatchReq>() {
        public MarkDelBatchReq createFromParcel(Parcel parcel) {
            return MarkDelBatchReq.create(parcel);
        }
        
        public MarkDelBatchReq[] newArray(int size) {
            return createArray(size);
        }
    };
    
    private static MarkDelBatchReq create(Parcel parcel) {
        // Takes the byte array written by writeToParcel and decodes it into a new instance through
        // readFrom.
        byte[] data  =  parcel.createByteArray();
        JceInputStream jceInputStream = new JceInputStream();
        jceInputStream.warp(data);
        MarkDelBatchReq obj = new MarkDelBatchReq();
        obj.readFrom(jceInputStream);
        return obj;
    }
    
    private static MarkDelBatchReq[] createArray(int size) {
        return new MarkDelBatchReq[size];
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
