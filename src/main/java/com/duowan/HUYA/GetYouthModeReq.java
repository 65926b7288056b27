/*
 * A request carrying a UserId struct and a device-id string, encoded as JCE tags 0 and 1. writeTo
 * and readFrom mirror each other on those tags. readFrom relies on a lazily created static UserId
 * as the template for decoding tag 0. The Parcelable methods reuse the same JCE bytes, so a parcel
 * round trip behaves like a JCE round trip.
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

public class GetYouthModeReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by every instance and created on the first readFrom. It serves only as the template
     * passed to the stream for the struct at tag 0.
     */
    static UserId cache_tId;
    /**
     * Starts null, so a default request writes no tag 0 at all.
     */
    public UserId tId = null;
    public String sSafeDeviceId = "";

    public GetYouthModeReq() {
        this.setTId(this.tId);
        this.setSSafeDeviceId(this.sSafeDeviceId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setSSafeDeviceId(String sSafeDeviceId) {
        this.sSafeDeviceId = sSafeDeviceId;
    }

    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (null == myObj || this.getClass() != myObj.getClass()) {
            return false;
        }
        GetYouthModeReq rhs = (GetYouthModeReq) myObj;
        return JceUtil.equals(this.tId, rhs.tId) && JceUtil.equals(this.sSafeDeviceId, rhs.sSafeDeviceId);
    }

    public int hashCode() {
        int[] result = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sSafeDeviceId)};
        return Arrays.hashCode(result);
    }

    public Object clone() {
        Object o = null;

        try {
            // This is a shallow copy: the clone and the original share the same UserId object, so
            // changes to tId's contents through one are visible in the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped. The cast selects the stream's JceStruct overload for the nested
        // struct.
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }

        if (null != this.sSafeDeviceId) {
            _os.write(this.sSafeDeviceId, 1);
        }

    }

    public void readFrom(JceInputStream _is) {
        // Created once and then reused across all later calls and instances.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        // The returned struct is cast back to UserId before it is stored. Tag 1 is read after it,
        // matching the order in writeTo.
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        this.setSSafeDeviceId(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.sSafeDeviceId, "sSafeDeviceId");
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Decodes the byte array from writeToParcel into a new request via readFrom.
     */
    public static final Creator<GetYouthModeReq> CREATOR = new Creator() {
        public GetYouthModeReq readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            GetYouthModeReq ret = new GetYouthModeReq();
            ret.readFrom(_is);
            return ret;
        }

        public GetYouthModeReq[] createArray(int size) {
            return new GetYouthModeReq[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }
    };
}
