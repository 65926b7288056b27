/*
 * Packs a subscribe-to-full-list request, made of a user id and a subscriber, as a JCE struct with
 * tag 0 for the id and tag 1 for the subscriber. The Parcelable methods carry it across processes.
 * They write writeTo's output as one byte array and rebuild the object through readFrom in
 * CREATOR, so both transports depend on the same tag layout.
 */
package com.duowan.MLIVE;

import com.duowan.HUYA.UserId;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

//订阅全部列表请求
public class SubscribeToAllListReq extends JceStruct implements Parcelable, Cloneable{
    /**
     * Shared template objects that tell the reader which struct types to decode at tags 0 and 1.
     * They are created lazily on the first readFrom.
     */
    static UserId defaultUserId;
    static Subscriber defaultSubscriber;
    public UserId tId = null;
    public Subscriber tFrom = null;
    
    /**
     * Both fields start as null, so a new request holds neither an id nor a subscriber.
     */
    public SubscribeToAllListReq() {
        setTId(this.tId);
        setTFrom(this.tFrom);
    }
    public void setTId(UserId tId) {
        this.tId = tId;
    }
    public void setTFrom(Subscriber tFrom) {
        this.tFrom = tFrom;
    }

    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        // Only an object of exactly this class can be equal; subclasses are rejected.
        if ((paramObject == null) || (getClass() != paramObject.getClass())) {
            return false;
        }
        SubscribeToAllListReq localSubscribeToAllListReq = (SubscribeToAllListReq) paramObject;
        return (JceUtil.equals(this.tId, localSubscribeToAllListReq.tId)) && (JceUtil.equals(this.tFrom, localSubscribeToAllListReq.tFrom));
    }
    public int hashCode() {
        int[] arr = {
            JceUtil.hashCode(this.tId), 
            JceUtil.hashCode(this.tFrom)
            };
        // Combines the two field hashes as (31 + a)*31 + b. For example, a = 2 and b = 3 give
        // 33*31 + 3 = 1026.
        return Arrays.hashCode(arr);
    }

    public Object clone() {
        Object localObject = null;
        try {
            // The shallow copy shares tId and tFrom with the original.
            localObject = super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            assert (false);
        }
        return localObject;
    }
    /**
     * Each field is written only when set, so a request with neither field set writes nothing at
     * all.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.tId != null) {
            paramJceOutputStream.write(this.tId, 0);
        }
        if (this.tFrom != null) {
            paramJceOutputStream.write(this.tFrom, 1);
        }
    }
    /**
     * Both tags are optional, so a missing id or subscriber does not make decoding fail.
     */
    public void readFrom(JceInputStream paramJceInputStream) {
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }
        this.setTId((UserId) paramJceInputStream.read(defaultUserId, 0, false));
        if (defaultSubscriber == null) {
            defaultSubscriber = new Subscriber();
        }
        this.setTFrom((Subscriber) paramJceInputStream.read(defaultSubscriber, 1, false));
    }
    /**
     * Appends tId and tFrom under their names at the given indentation.
     */
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.tId, "tId");
        localJceDisplayer.display(this.tFrom, "tFrom");
    }
    /**
     * Decodes a request from the byte array written by writeToParcel. The other two methods only
     * delegate to the helpers.
     */
    public static final Creator<SubscribeToAllListReq> CREATOR = new Creator<SubscribeToAllListReq>() {
        public SubscribeToAllListReq[] createArray(int paramAnonymousInt) {
            return new SubscribeToAllListReq[paramAnonymousInt];
        }

        public SubscribeToAllListReq decodeParcel(Parcel paramAnonymousParcel) {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            SubscribeToAllListReq localSubscribeToAllListReq = new SubscribeToAllListReq();
            localSubscribeToAllListReq.readFrom(localJceInputStream);
            return localSubscribeToAllListReq;
        }

        public SubscribeToAllListReq createFromParcel(Parcel paramAnonymousParcel) {
            return decodeParcel(paramAnonymousParcel);
        }

        public SubscribeToAllListReq[] newArray(int paramAnonymousInt) {
            return createArray(paramAnonymousInt);
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are unused. The whole struct goes out as one JCE byte array, which decodeParcel
     * reads back with createByteArray.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }
}
