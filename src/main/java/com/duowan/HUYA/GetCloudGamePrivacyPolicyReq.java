/*
 * Request made of a single UserId, encoded under JCE tag 0 when present. readFrom decodes tag 0
 * into tId using a shared UserId template, and the parcel methods pass the same encoding through
 * as a byte array. A constructor taking the UserId sets it directly, while the no-argument one
 * leaves it null.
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

public class GetCloudGamePrivacyPolicyReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * UserId instance kept only to tell the stream what struct type tag 0 holds. It is built on
     * the first readFrom call and shared by every instance.
     */
    public static UserId cachedTId;
    public static final Parcelable.Creator<GetCloudGamePrivacyPolicyReq> CREATOR = new Parcelable.Creator<GetCloudGamePrivacyPolicyReq>() {
        public GetCloudGamePrivacyPolicyReq createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetCloudGamePrivacyPolicyReq cls = new GetCloudGamePrivacyPolicyReq();
            cls.readFrom(jis);
            return cls;
        }

        public GetCloudGamePrivacyPolicyReq[] newArray(int size) {
            return new GetCloudGamePrivacyPolicyReq[size];
        }
    };
    public UserId tId = null;

    public GetCloudGamePrivacyPolicyReq() {
        // The setter receives the null the field already holds, so tId stays null here.
        this.setTId(tId);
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
        // The id is cast to JceStruct so the displayer prints it as a nested struct.
        jceDisplayer.display((JceStruct) this.tId, "tId");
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
            if (GetCloudGamePrivacyPolicyReq.class == clazz) {
                GetCloudGamePrivacyPolicyReq getCloudGamePrivacyPolicyReq = (GetCloudGamePrivacyPolicyReq) o;
                // Two requests are equal only when both are this exact class and their ids match
                // under JceUtil.equals.
                return JceUtil.equals(this.tId, getCloudGamePrivacyPolicyReq.tId);
            }
        }
        return false;
    }

    public int hashCode() {
        int[] iArr = new int[1];
        iArr[0] = JceUtil.hashCode(this.tId);
        // The result is 31 + h, where h is the JceUtil hash of tId.
        return Arrays.hashCode(iArr);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cachedTId == null) {
            cachedTId = new UserId();
        }
        // Tag 0 is read as not required, which matches writeTo omitting it for a null id.
        setTId((UserId) jceInputStream.read(cachedTId, 0, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // When tId is null nothing is written, so the encoded request is empty.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        // The parcel gets the same bytes a JCE send would use, produced by writeTo.
        this.writeTo(jos);
        byte[] data = jos.toByteArray();
        parcel.writeByteArray(data);
    }

    /**
     * Sets the id through the setter, just as readFrom does.
     */
    public GetCloudGamePrivacyPolicyReq(UserId tId) {
        this.setTId(tId);
    }
}
