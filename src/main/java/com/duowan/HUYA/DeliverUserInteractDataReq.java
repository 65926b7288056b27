/*
 * Holds a request with a UserId at JCE tag 0, a machine id string at tag 1 and a raw byte array at
 * tag 2. writeTo emits the fields that are non-null, and readFrom reads the same tags back. The
 * Parcelable methods carry the whole encoding through a parcel as one byte array. readFrom lazily
 * creates two static templates, a UserId and a one-byte array, on its first call, and every
 * instance shares them.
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

public class DeliverUserInteractDataReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<DeliverUserInteractDataReq> CREATOR = new Parcelable.Creator<DeliverUserInteractDataReq>() {
        @Override
        public DeliverUserInteractDataReq createFromParcel(Parcel parcel) {
            // Expects the byte array written by writeToParcel and fills a new instance from it
            // through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            DeliverUserInteractDataReq jceStruct = new DeliverUserInteractDataReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public DeliverUserInteractDataReq[] newArray(int i) {
            return new DeliverUserInteractDataReq[i];
        }
    };
    // Template values passed to the stream when reading tags 0 and 2
    public static UserId cache_tId;
    public static byte[] cache_vData;
    public String sMachineId = "";
    public UserId tId = null;
    public byte[] vData = null;

    /**
     * The setters reassign the initializer values, so a new instance has tId null, sMachineId
     * empty and vData null.
     */
    public DeliverUserInteractDataReq() {
        setTId(null);
        setSMachineId(sMachineId);
        setVData(vData);
    }

    public DeliverUserInteractDataReq(UserId userId, String str, byte[] data) {
        setTId(userId);
        setSMachineId(str);
        setVData(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setSMachineId(String str) {
        this.sMachineId = str;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    /**
     * The caller's array reference is kept without copying, so later changes the caller makes to
     * that array show up in this request.
     */
    public void setVData(byte[] data) {
        this.vData = data;
    }

    @Override
    public Object clone() {
        // The copy is shallow, so the clone shares both the UserId object and the vData array with
        // the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sMachineId, "sMachineId");
        jceDisplayer.display(this.vData, "vData");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DeliverUserInteractDataReq.class != obj.getClass()) {
            return false;
        }
        DeliverUserInteractDataReq deliverUserInteractDataReq = (DeliverUserInteractDataReq) obj;
        // All three fields must match. hashCode hashes the same three fields in tag order.
        return JceUtil.equals(this.tId, deliverUserInteractDataReq.tId) && JceUtil.equals(this.sMachineId, deliverUserInteractDataReq.sMachineId) && JceUtil.equals(this.vData, deliverUserInteractDataReq.vData);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sMachineId), JceUtil.hashCode(this.vData)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is created only on the first read and is then shared by every instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        setSMachineId(jceInputStream.readString(1, false));
        // The array is built once with length 1 and is reused for every read. It is only the
        // template argument of the tag 2 read, and vData receives whatever that read returns.
        if (cache_vData == null) {
            byte[] template = new byte[1];
            cache_vData = template;
            template[0] = 0;
        }
        setVData(jceInputStream.read(cache_vData, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Each null field is skipped. For example, tId null, sMachineId "m" and vData null encode
        // tag 1 only.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String str = this.sMachineId;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        byte[] data = this.vData;
        // Only null skips tag 2. An empty array is non-null, so it is still written.
        if (data != null) {
            jceOutputStream.write(data, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The full encoding is stored as one parcel byte array, the form createFromParcel decodes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
