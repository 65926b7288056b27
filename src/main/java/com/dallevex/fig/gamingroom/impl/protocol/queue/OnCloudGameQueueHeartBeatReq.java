/*
 * Holds a heartbeat request that carries a user id under Jce tag 0 and a queue session id string
 * under tag 1, and lets it cross Android component boundaries as a Parcelable. writeTo and
 * readFrom define the Jce encoding. writeToParcel stores the bytes from writeTo as one byte array.
 * CREATOR reverses this: it wraps that array in a JceInputStream and calls readFrom on a fresh
 * instance. equals and hashCode both go through JceUtil over the same two fields, so they stay
 * consistent.
 */
package com.dallevex.fig.gamingroom.impl.protocol.queue;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OnCloudGameQueueHeartBeatReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared static template that readFrom passes to jis.read so the stream knows which struct
     * type to decode tag 0 into. It is created lazily on the first readFrom and reused by every
     * instance after that.
     */
    static UserId cache_tId;
    // 用户id
    public UserId tId = null;
    // 排队序列id
    public String sQueueSessionId = "";

    /**
     * Routes the field defaults through the setters, so a new instance has tId null and
     * sQueueSessionId "".
     */
    public OnCloudGameQueueHeartBeatReq() {
        this.setTId(this.tId);
        this.setSQueueSessionId(this.sQueueSessionId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setSQueueSessionId(String sQueueSessionId) {
        this.sQueueSessionId = sQueueSessionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OnCloudGameQueueHeartBeatReq that = (OnCloudGameQueueHeartBeatReq) o;

        return JceUtil.equals(tId, that.tId) && JceUtil.equals(sQueueSessionId, that.sQueueSessionId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sQueueSessionId)});
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the same UserId object as the
     * original. The catch branch cannot run because this class implements Cloneable.
     */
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
        // A null field is left out of the encoding entirely, which is why readFrom reads both tags
        // as not required (the false argument).
        if (null != this.tId) {
            jos.write(this.tId, 0);
        }
        if (null != this.sQueueSessionId) {
            jos.write(this.sQueueSessionId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jis) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The cast is needed because the read call is declared with a general struct type, not
        // UserId.
        this.setTId((com.duowan.HUYA.UserId) jis.read(cache_tId, 0, false));

        this.setSQueueSessionId(jis.readString(1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sQueueSessionId, "sQueueSessionId");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel payload is exactly one byte array, so createFromParcelImpl must read it back
        // with a single createByteArray call.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OnCloudGameQueueHeartBeatReq> CREATOR = new Parcelable.Creator<OnCloudGameQueueHeartBeatReq>() {
        @Override
        public OnCloudGameQueueHeartBeatReq createFromParcel(Parcel source) {
            return createFromParcelImpl(source);
        }

        @Override
        public OnCloudGameQueueHeartBeatReq[] newArray(int size) {
            return newArrayImpl(size);
        }

        public OnCloudGameQueueHeartBeatReq createFromParcelImpl(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp is the stream's own method for taking the byte array as its input.
            jceInputStream.warp(bytes);
            OnCloudGameQueueHeartBeatReq tmp = new OnCloudGameQueueHeartBeatReq();
            tmp.readFrom(jceInputStream);
            return tmp;
        }

        public OnCloudGameQueueHeartBeatReq[] newArrayImpl(int size) {
            return new OnCloudGameQueueHeartBeatReq[size];
        }
    };
}
