/*
 * Carries four numeric values of a ping exchange, a sequence id and three timestamps, as a JCE
 * struct with tags 0 to 3 in field order. writeTo and readFrom use the same tags, and the
 * Parcelable methods rely on them by storing the encoded struct as one byte array. All four fields
 * are primitive longs, so nothing is ever skipped on write.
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

public class CloudGamePing extends JceStruct implements Cloneable, Parcelable {
    /**
     * 序号id
     */
    public long lId;

    /**
     * 客户端发送时间戳
     */
    public long lClientSendTs;

    /**
     * proxy上报时间戳
     */
    public long lProxySendTs;

    /**
     * proxy收到报文时间戳
     */
    public long lPorxyBackTs;

    /**
     * All four values start at zero, and a new instance still encodes all four tags because
     * writeTo has no null checks.
     */
    public CloudGamePing() {
        this.lId = 0L;
        this.lClientSendTs = 0L;
        this.lProxySendTs = 0L;
        this.lPorxyBackTs = 0L;
    }

    @Override
    public void display(StringBuilder stringBuilder, int n2) {
        JceDisplayer jceDisplayer;
        jceDisplayer = new JceDisplayer(stringBuilder, n2);
        jceDisplayer.display(this.lId, "lId");
        jceDisplayer.display(this.lClientSendTs, "lClientSendTs");
        jceDisplayer.display(this.lProxySendTs, "lProxySendTs");
        jceDisplayer.display(this.lPorxyBackTs, "lPorxyBackTs");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other != null && CloudGamePing.class == other.getClass()) {
            CloudGamePing tmp = (CloudGamePing)other;
            // Requires the exact same class and equal values in all four fields. The same four
            // feed hashCode, which keeps the two consistent.
            return JceUtil.equals(this.lId, tmp.lId)
                    && JceUtil.equals(this.lClientSendTs, tmp.lClientSendTs)
                    && JceUtil.equals(this.lProxySendTs, tmp.lProxySendTs)
                    && JceUtil.equals(this.lPorxyBackTs, tmp.lPorxyBackTs);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lId),
                JceUtil.hashCode(this.lClientSendTs),
                JceUtil.hashCode(this.lProxySendTs),
                JceUtil.hashCode(this.lPorxyBackTs)
        });
    }

    /**
     * Each read passes the current long value, which selects the long overload. Tags 0 to 3 must
     * stay aligned with writeTo for a parcel round trip to restore the same values.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.setId(jceInputStream.read(this.lId, 0, false));
        this.setClientSendTs(jceInputStream.read(this.lClientSendTs, 1, false));
        this.setProxySendTs(jceInputStream.read(this.lProxySendTs, 2, false));
        this.setPorxyBackTs(jceInputStream.read(this.lPorxyBackTs, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // For example, an instance with lId 5 and three timestamps of 0 still writes four tags,
        // and decoding them gives an object equal to the original.
        jceOutputStream.write(this.lId, 0);
        jceOutputStream.write(this.lClientSendTs, 1);
        jceOutputStream.write(this.lProxySendTs, 2);
        jceOutputStream.write(this.lPorxyBackTs, 3);
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // A CloneNotSupportedException here is swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setId(long iId) {
        this.lId = iId;
    }

    public void setClientSendTs(long iClientSendTs) {
        this.lClientSendTs = iClientSendTs;
    }

    public void setProxySendTs(long iProxySendTs) {
        this.lProxySendTs = iProxySendTs;
    }

    public void setPorxyBackTs(long iPorxyBackTs) {
        this.lPorxyBackTs = iPorxyBackTs;
    }

    public static final Creator<CloudGamePing> CREATOR = new Creator<CloudGamePing>() {
        @Override
        public CloudGamePing createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jIn = new JceInputStream();
            jIn.warp(data);
            CloudGamePing jRsp = new CloudGamePing();
            jRsp.readFrom(jIn);

            return jRsp;
        }

        @Override
        public CloudGamePing[] newArray(int size) {
            return new CloudGamePing[size];
        }
    };

    /**
     * The flag is not used; the whole struct travels as the byte array that CREATOR reads back
     * with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jOut = new JceOutputStream();
        this.writeTo(jOut);
        byte[] data = jOut.toByteArray();
        parcel.writeByteArray(data);
    }
}
