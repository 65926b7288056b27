/*
 * Request holding one UserId under JCE tag 0. writeTo writes the id only when set, readFrom
 * decodes it using a static UserId template, and the parcel methods move the same encoded bytes as
 * one array. Equality and hashing depend on the id alone, and only the no-argument constructor
 * exists, so the id is supplied through setTId.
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

public class GetCloudGameQueueTaskPanelReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decoding template for tag 0, created on the first readFrom call and shared by every
     * instance.
     */
    public static UserId cachedTId;
    public static final Parcelable.Creator<GetCloudGameQueueTaskPanelReq> CREATOR = new Parcelable.Creator<GetCloudGameQueueTaskPanelReq>() {
        public GetCloudGameQueueTaskPanelReq createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetCloudGameQueueTaskPanelReq cls = new GetCloudGameQueueTaskPanelReq();
            cls.readFrom(jis);
            return cls;
        }

        public GetCloudGameQueueTaskPanelReq[] newArray(int size) {
            return new GetCloudGameQueueTaskPanelReq[size];
        }
    };
    public UserId tId = null;

    public GetCloudGameQueueTaskPanelReq() {
        // Passes the field's own null default, so a new request has no id until setTId is called.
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
        // The id is shown as a nested struct labelled "tId".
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
            if (GetCloudGameQueueTaskPanelReq.class == clazz) {
                GetCloudGameQueueTaskPanelReq getCloudGameQueueTaskPanelReq = (GetCloudGameQueueTaskPanelReq) o;
                // Equal only for the exact same class with ids that JceUtil.equals accepts.
                return JceUtil.equals(this.tId, getCloudGameQueueTaskPanelReq.tId);
            }
        }
        return false;
    }

    public int hashCode() {
        int[] iArr = new int[1];
        iArr[0] = JceUtil.hashCode(this.tId);
        // With h as the id's JceUtil hash, the result is 31 + h.
        return Arrays.hashCode(iArr);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cachedTId == null) {
            cachedTId = new UserId();
        }
        // Tag 0 is optional here, in line with writeTo skipping a null id.
        setTId((UserId) jceInputStream.read(cachedTId, 0, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            // No id means no bytes are written for this request.
            jceOutputStream.write((JceStruct) userId, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] data = jos.toByteArray();
        // The parcel carries one byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(data);
    }
}
