/*
 * Holds a user, two strings, a long pid, a key string and a common request header, and converts
 * them between JCE tagged bytes and Android parcels. writeTo and readFrom map each field to a
 * fixed tag from 0 to 5. The parcel path reuses that encoding: writeToParcel encodes with writeTo
 * and stores the bytes as one byte array, and CREATOR unwraps that array and decodes it with
 * readFrom. The two static template fields are shared by all instances and are created on the
 * first decode.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class DelStorageKeyReq extends JceStruct implements Parcelable, Cloneable {
    // Template instances used when reading tags 0 and 5
    static UserId cache_tId;
    static ExtCommonRequest cache_request;
    /**
     * Inverse of writeToParcel: the parcel's next item must be the single byte array that method
     * wrote. It is wrapped in a fresh stream and decoded into a new default instance.
     */
    public static final Parcelable.Creator<DelStorageKeyReq> CREATOR = new Parcelable.Creator<DelStorageKeyReq>() {
        public DelStorageKeyReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            DelStorageKeyReq req = new DelStorageKeyReq();
            req.readFrom(stream);
            return req;
        }

        public DelStorageKeyReq[] newArray(int size) {
            return new DelStorageKeyReq[size];
        }
    };
    public UserId tId = null;
    public String appId = "";
    public String extUuid = "";
    public long pid = 0L;
    public String dataKey = "";
    public ExtCommonRequest request = null;

    /**
     * Each setter gets the field's own initializer value, so a new instance holds null for tId and
     * request, empty strings for the three text fields, and 0 for pid.
     */
    public DelStorageKeyReq() {
        this.setTId(this.tId);
        this.setAppId(this.appId);
        this.setExtUuid(this.extUuid);
        this.setPid(this.pid);
        this.setDataKey(this.dataKey);
        this.setRequest(this.request);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public void setRequest(ExtCommonRequest request) {
        this.request = request;
    }

    /**
     * Equal only when the other object has exactly the same runtime class and all six fields match
     * through JceUtil.equals. Because getClass is compared instead of instanceof, a subclass
     * instance is never equal to a plain one.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null) {
                if (this.getClass() == o.getClass()) {
                    DelStorageKeyReq other = (DelStorageKeyReq) o;
                    if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.appId, other.appId) && JceUtil.equals(this.extUuid, other.extUuid) && JceUtil.equals(this.pid, other.pid) && JceUtil.equals(this.dataKey, other.dataKey) && JceUtil.equals(this.request, other.request)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Folds the six field hashes in declaration order with the usual 31 multiplier. It covers the
     * same fields as equals, which keeps the two consistent.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.tId);
        result = 31 * result + JceUtil.hashCode(this.appId);
        result = 31 * result + JceUtil.hashCode(this.extUuid);
        result = 31 * result + JceUtil.hashCode(this.pid);
        result = 31 * result + JceUtil.hashCode(this.dataKey);
        result = 31 * result + JceUtil.hashCode(this.request);
        return result;
    }

    /**
     * If super.clone throws, the assert fires only when assertions are enabled; otherwise null is
     * returned.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    /**
     * Null references are skipped, so their tag is simply absent from the output. pid is a
     * primitive and is written on every call. These tag numbers must stay in step with readFrom
     * and with any peer that decodes the bytes.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        if (this.appId != null) {
            stream.write(this.appId, 1);
        }

        if (this.extUuid != null) {
            stream.write(this.extUuid, 2);
        }

        stream.write(this.pid, 3);
        if (this.dataKey != null) {
            stream.write(this.dataKey, 4);
        }

        if (this.request != null) {
            stream.write(this.request, 5);
        }

    }

    public void readFrom(JceInputStream stream) {
        // Created once and then reused by every later decode of any instance, as the struct
        // template passed to stream.read for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) stream.read(cache_tId, 0, false));
        this.setAppId(stream.readString(1, false));
        this.setExtUuid(stream.readString(2, false));
        // pid is read with its current value passed in. The false on every read here marks that
        // tag as optional rather than required.
        this.setPid(stream.read(this.pid, 3, false));
        this.setDataKey(stream.readString(4, false));
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        this.setRequest((ExtCommonRequest) stream.read(cache_request, 5, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.appId, "appId");
        displayer.display(this.extUuid, "extUuid");
        displayer.display(this.pid, "pid");
        displayer.display(this.dataKey, "dataKey");
        displayer.display(this.request, "request");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
