/*
 * Carries a request made of a UserId plus two strings, sSafeDeviceId and sPassword, encoded in the
 * JCE tagged format. It crosses an Android Parcel as one byte array. writeToParcel runs writeTo,
 * and CREATOR.parse runs readFrom on a new instance, with tags 0, 1 and 2 in the same order on
 * both paths. The static defaultTId is shared by every instance and is created on the first
 * readFrom.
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

public class CheckYouthModeReq extends JceStruct implements Parcelable, Cloneable {
    // Template instance used when reading tId from a stream.
    static UserId defaultTId;
    public static final Creator<CheckYouthModeReq> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parse(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public CheckYouthModeReq parse(Parcel parcel) {
            // Reads the single byte array that writeToParcel stored and decodes it through
            // readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            CheckYouthModeReq req = new CheckYouthModeReq();
            req.readFrom(stream);
            return req;
        }

        public CheckYouthModeReq[] createArray(int size) {
            return new CheckYouthModeReq[size];
        }
    };
    public UserId tId;
    public String sSafeDeviceId;
    public String sPassword;

    /**
     * tId starts as null and both strings start empty, so a fresh request encodes only tags 1 and
     * 2 until setTId is called.
     */
    public CheckYouthModeReq() {
        this.tId = null;
        this.sSafeDeviceId = "";
        this.sPassword = "";
        setTId(this.tId);
        setSSafeDeviceId(this.sSafeDeviceId);
        setSPassword(this.sPassword);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setSSafeDeviceId(String sSafeDeviceId) {
        this.sSafeDeviceId = sSafeDeviceId;
    }

    public void setSPassword(String sPassword) {
        this.sPassword = sPassword;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            CheckYouthModeReq req = (CheckYouthModeReq)other;
            return !JceUtil.equals(this.tId, req.tId) ? false : (!JceUtil.equals(this.sSafeDeviceId, req.sSafeDeviceId) ? false : JceUtil.equals(this.sPassword, req.sPassword));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the UserId and the two strings into three ints; requests that are equal give the
        // same array and so the same result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sSafeDeviceId), JceUtil.hashCode(this.sPassword)});
    }

    public Object clone() {
        Object copy = null;

        try {
            // Object.clone copies references, so the clone and the original share the same UserId
            // object; the two strings are immutable.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        // Each field is written only when it is non-null, so a null tId or string leaves its tag
        // out of the output entirely.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        if (this.sSafeDeviceId != null) {
            stream.write(this.sSafeDeviceId, 1);
        }

        if (this.sPassword != null) {
            stream.write(this.sPassword, 2);
        }

    }

    public void readFrom(JceInputStream stream) {
        // Created once and then reused by every later readFrom on any instance, since the field is
        // static.
        if (defaultTId == null) {
            defaultTId = new UserId();
        }

        // The result is cast to UserId because the template passed in for tag 0 is a UserId.
        this.setTId((UserId)stream.read(defaultTId, 0, false));
        // Tags 1 and 2 are read as optional strings with no default argument, matching the two
        // string writes in writeTo.
        this.setSSafeDeviceId(stream.readString(1, false));
        this.setSPassword(stream.readString(2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sSafeDeviceId, "sSafeDeviceId");
        displayer.display(this.sPassword, "sPassword");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
