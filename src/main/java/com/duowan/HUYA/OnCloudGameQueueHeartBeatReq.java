/*
 * Bundles a user identifier, a queue session string and a proxy address string, and converts them
 * to and from the JCE tagged binary form under tags 0, 1 and 2 in that order. writeTo skips any
 * null field, and readFrom treats every tag as optional, so the two sides agree when a field is
 * absent. The Parcelable methods carry the JCE bytes unchanged. equals, hashCode and display each
 * cover the same three fields in tag order.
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

public class OnCloudGameQueueHeartBeatReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared by all instances. It serves only as the decode prototype for tag 0 and is
     * filled in on the first readFrom.
     */
    public static UserId cache_tId = null;
    public static final Creator<OnCloudGameQueueHeartBeatReq> CREATOR = new Creator<OnCloudGameQueueHeartBeatReq>() {
        public OnCloudGameQueueHeartBeatReq createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the bytes from writeToParcel so that readFrom can decode them.
            jceInputStream.warp(readByteArray);
            OnCloudGameQueueHeartBeatReq onCloudGameQueueHeartBeatReq = new OnCloudGameQueueHeartBeatReq();
            onCloudGameQueueHeartBeatReq.readFrom(jceInputStream);
            return onCloudGameQueueHeartBeatReq;
        }

        public OnCloudGameQueueHeartBeatReq[] newArray(int i) {
            return new OnCloudGameQueueHeartBeatReq[i];
        }
    };
    public String sProxyIp = "";
    public String sQueueSessionId = "";
    public UserId tId = null;

    public int describeContents() {
        return 0;
    }

    /**
     * Each setter gets the value its field already holds from its initializer, so tId stays null
     * and both strings stay empty.
     */
    public OnCloudGameQueueHeartBeatReq() {
        setTId(this.tId);
        setSQueueSessionId(this.sQueueSessionId);
        setSProxyIp(this.sProxyIp);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setSQueueSessionId(String str) {
        this.sQueueSessionId = str;
    }

    public void setSProxyIp(String str) {
        this.sProxyIp = str;
    }

    public Object clone() {
        try {
            // Shallow copy: tId refers to the same UserId object in both copies.
            return (OnCloudGameQueueHeartBeatReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sQueueSessionId, "sQueueSessionId");
        jceDisplayer.display(this.sProxyIp, "sProxyIp");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can compare equal.
        if (obj == null || OnCloudGameQueueHeartBeatReq.class != obj.getClass()) {
            return false;
        }
        OnCloudGameQueueHeartBeatReq onCloudGameQueueHeartBeatReq = (OnCloudGameQueueHeartBeatReq) obj;
        if (!JceUtil.equals(this.tId, onCloudGameQueueHeartBeatReq.tId) || !JceUtil.equals(this.sQueueSessionId, onCloudGameQueueHeartBeatReq.sQueueSessionId) || !JceUtil.equals(this.sProxyIp, onCloudGameQueueHeartBeatReq.sProxyIp)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the three field hashes in tag order. For hashes a, b and c the result is
        // 31*(31*(31+a)+b)+c.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sQueueSessionId), JceUtil.hashCode(this.sProxyIp)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            // Created lazily and kept static, so one object is the decode prototype for every
            // later call.
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        // Reads the tags in ascending order, the same order in which writeTo emits them, and
        // passes required as false for each.
        setSQueueSessionId(jceInputStream.readString(1, false));
        setSProxyIp(jceInputStream.readString(2, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null field is omitted rather than encoded. readFrom accepts its absence because none
        // of its reads is required.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String str = this.sQueueSessionId;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        String str2 = this.sProxyIp;
        if (str2 != null) {
            jceOutputStream.write(str2, 2);
        }
    }

    /**
     * The flags argument is unused. The Parcel stores just the JCE-encoded bytes.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
