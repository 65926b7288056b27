/*
 * Request carrying a UserId under tag 0 and an int panel type under tag 1. writeTo encodes it,
 * readFrom decodes it, and the parcel path wraps those same calls around one byte array. equals
 * and hashCode cover both fields, so two requests with an equal id and type behave as one key. The
 * two-argument constructor fills both fields through the setters, while the no-argument one leaves
 * tId null and iPannelType at 0.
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

public class GetCloudGamePayCreateOrderPannelReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared template that tells readFrom which struct type to decode for tag 0. It is created on
     * the first read and reused afterwards by all instances.
     */
    public static UserId cachedTId;
    public static final Parcelable.Creator<GetCloudGamePayCreateOrderPannelReq> CREATOR = new Parcelable.Creator<GetCloudGamePayCreateOrderPannelReq>() {
        public GetCloudGamePayCreateOrderPannelReq createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetCloudGamePayCreateOrderPannelReq cls = new GetCloudGamePayCreateOrderPannelReq();
            cls.readFrom(jis);
            return cls;
        }

        public GetCloudGamePayCreateOrderPannelReq[] newArray(int size) {
            return new GetCloudGamePayCreateOrderPannelReq[size];
        }
    };
    public UserId tId = null;
    /**
     * 0 is what an unset request sends, since writeTo writes this field every time.
     */
    public int iPannelType = 0;

    public GetCloudGamePayCreateOrderPannelReq() {
        this.setTId(tId);
        this.setIPannelType(iPannelType);
    }

    public void setIPannelType(int iPannelType) {
        this.iPannelType = iPannelType;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        // Fields are printed in tag order, the struct first and then the int.
        jceDisplayer.display(this.iPannelType, "iPannelType");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class<?> clazz = o.getClass();
            if (GetCloudGamePayCreateOrderPannelReq.class == clazz) {
                GetCloudGamePayCreateOrderPannelReq getCloudGamePayCreateOrderPannelReq = (GetCloudGamePayCreateOrderPannelReq) o;
                // Both fields must match, and the other object must be exactly this class, so
                // subclasses never compare equal.
                return JceUtil.equals(this.tId, getCloudGamePayCreateOrderPannelReq.tId) && JceUtil.equals(this.iPannelType, getCloudGamePayCreateOrderPannelReq.iPannelType);
            }
        }
        return false;
    }

    public int hashCode() {
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(this.tId);
        iArr[1] = JceUtil.hashCode(this.iPannelType);
        // With hashes a for tId and b for iPannelType, this gives 31 * (31 + a) + b. For example,
        // a = 0 and b = 2 give 963.
        return Arrays.hashCode(iArr);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cachedTId == null) {
            cachedTId = new UserId();
        }
        // Tags 0 and 1 here must stay identical to those in writeTo. Otherwise a round trip
        // through a parcel would drop fields or mix them up.
        setTId((UserId) jceInputStream.read(cachedTId, 0, false));
        setIPannelType(jceInputStream.read(this.iPannelType, 1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is left out of the encoding, while iPannelType below is written every time,
        // even when it is 0.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.iPannelType, 1);
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] data = jos.toByteArray();
        parcel.writeByteArray(data);
    }

    /**
     * The argument order follows tag order: tId is tag 0 and iPannelType is tag 1.
     */
    public GetCloudGamePayCreateOrderPannelReq(UserId tId, int iPannelType) {
        this.setTId(tId);
        this.setIPannelType(iPannelType);
    }
}
