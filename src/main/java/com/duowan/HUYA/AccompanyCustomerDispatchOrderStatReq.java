/*
 * Carries a single user id as a request, encoded under JCE tag 0 for the network and as a JCE byte
 * array inside an Android Parcel. writeTo and readFrom must agree on that tag, and CREATOR decodes
 * exactly the bytes writeToParcel wrote.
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

public class AccompanyCustomerDispatchOrderStatReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Decode template for tag 0, created on the first readFrom and shared by all instances.
     */
    static UserId cache_tId;

    public UserId tId = null;    /// 用户id

    /**
     * Re-assigns the null default, so a new request has no id until setTId is called.
     */
    public AccompanyCustomerDispatchOrderStatReq() {
        setTId(this.tId);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    /**
     * Equality and hashCode both depend only on tId, so two requests with equal ids are
     * interchangeable.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AccompanyCustomerDispatchOrderStatReq tAccompanyCustomerDispatchOrderStatReq = (AccompanyCustomerDispatchOrderStatReq) obj;
        return JceUtil.equals(this.tId, tAccompanyCustomerDispatchOrderStatReq.tId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public Object clone() {
        try {
            // Shallow copy: the clone refers to the same UserId object as the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * A null tId writes nothing, giving an empty encoding.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
    }

    /**
     * The tag is optional, so input without tag 0 does not fail to decode.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.tId, "tId");
    }

    /**
     * Serializes through writeTo and stores the result as one byte array; parseFromParcel reads it
     * back in the same shape.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AccompanyCustomerDispatchOrderStatReq> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }

        // A fresh instance is decoded from the parcel's byte array, so any tag missing from the
        // bytes keeps its default.
        public AccompanyCustomerDispatchOrderStatReq parseFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            AccompanyCustomerDispatchOrderStatReq tAccompanyCustomerDispatchOrderStatReq = new AccompanyCustomerDispatchOrderStatReq();
            tAccompanyCustomerDispatchOrderStatReq.readFrom(is);
            return tAccompanyCustomerDispatchOrderStatReq;
        }

        public AccompanyCustomerDispatchOrderStatReq[] createArray(int i) {
            return new AccompanyCustomerDispatchOrderStatReq[i];
        }
    };
}
