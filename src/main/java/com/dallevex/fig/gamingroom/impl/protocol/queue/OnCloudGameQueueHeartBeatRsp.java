/*
 * Holds a heartbeat response that carries only an integer return code under Jce tag 0, and makes
 * it Parcelable. Parcel round trips reuse the Jce encoding: writeToParcel writes the writeTo bytes
 * as one array, and CREATOR wraps that array and calls readFrom on a new instance. equals and
 * hashCode depend only on iRetCode.
 */
package com.dallevex.fig.gamingroom.impl.protocol.queue;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OnCloudGameQueueHeartBeatRsp extends JceStruct implements Parcelable, Cloneable {
    // 错误码
    public int iRetCode = 0;

    public OnCloudGameQueueHeartBeatRsp() {
        this.setIRetCode(this.iRetCode);
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OnCloudGameQueueHeartBeatRsp that = (OnCloudGameQueueHeartBeatRsp) o;

        // Two responses compare equal exactly when their return codes match, since there is no
        // other state.
        return JceUtil.equals(iRetCode, that.iRetCode);
    }

    @Override
    public int hashCode() {
        // The hash is built from a one-element array, mirroring the multi-field structs, and stays
        // consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iRetCode)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // The primitive is always written, unlike the nullable object fields in the request
        // struct.
        jos.write(this.iRetCode, 0);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // The current iRetCode is passed in as the first argument, and it is 0 on an instance just
        // built by CREATOR. Tag 0 is read as not required.
        this.setIRetCode(jis.read(this.iRetCode, 0, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.iRetCode, "iRetCode");
    }

    /**
     * The bytes are framed as one byte array, so createFromParcelImpl must read them back with
     * createByteArray.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OnCloudGameQueueHeartBeatRsp> CREATOR = new Parcelable.Creator<OnCloudGameQueueHeartBeatRsp>() {
        @Override
        public OnCloudGameQueueHeartBeatRsp createFromParcel(Parcel source) {
            return createFromParcelImpl(source);
        }

        @Override
        public OnCloudGameQueueHeartBeatRsp[] newArray(int size) {
            return newArrayImpl(size);
        }

        public OnCloudGameQueueHeartBeatRsp createFromParcelImpl(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            OnCloudGameQueueHeartBeatRsp tmp = new OnCloudGameQueueHeartBeatRsp();
            tmp.readFrom(jceInputStream);
            return tmp;
        }

        public OnCloudGameQueueHeartBeatRsp[] newArrayImpl(int size) {
            return new OnCloudGameQueueHeartBeatRsp[size];
        }
    };
}
