/*
 * Holds two longs, an id and a ts value, as JCE tags 0 and 1, and moves them across Parcels as one
 * JCE-encoded byte array. CREATOR uses the no-argument constructor and then readFrom, while the
 * two-argument constructor sets both fields directly.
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

public class CloudGameHeartbeat extends JceStruct implements Cloneable, Parcelable {

    public long lId = 0L;
    public long lTs = 0L;

    /**
     * Sets lId from the literal 0L and lTs from its field, which in both cases matches the
     * initializer value of zero.
     */
    public CloudGameHeartbeat() {
        this.setLId(0L);
        this.setLTs(this.lTs);
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public void setLTs(long lTs) {
        this.lTs = lTs;
    }

    /**
     * Returns null when super.clone throws CloneNotSupportedException, since the exception is
     * swallowed.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lId, "lId");
        displayer.display(this.lTs, "lTs");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && CloudGameHeartbeat.class == o.getClass()) {
            CloudGameHeartbeat other = (CloudGameHeartbeat) o;
            // Only an instance of exactly this class can match; the ts values are compared only
            // after the ids agree.
            return !JceUtil.equals(this.lId, other.lId) ?
                            false :
                            JceUtil.equals(this.lTs, other.lTs);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // With field hashes a and b the result is 31*(31+a)+b; for example a = 3 and b = 7 give
        // 31*34+7 = 1061.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lId), JceUtil.hashCode(this.lTs)});
    }

    public void readFrom(JceInputStream stream) {
        // The current values go to the reader with each tag, and false marks both tags as
        // optional.
        this.setLId(stream.read(this.lId, 0, false));
        this.setLTs(stream.read(this.lTs, 1, false));
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.lId, 0);
        // Both longs are written every time, so tags 0 and 1 are always present in the encoding.
        stream.write(this.lTs, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The byte array in the Parcel must be read back with createByteArray, as CREATOR does.
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Sets both fields in one step, for callers that already know the id and ts.
     */
    public CloudGameHeartbeat(long lId, long lTs) {
        this.setLId(lId);
        this.setLTs(lTs);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<CloudGameHeartbeat> CREATOR = new Creator<CloudGameHeartbeat>() {
        public CloudGameHeartbeat createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            // The new instance holds zeros until readFrom overwrites both fields from the decoded
            // bytes.
            CloudGameHeartbeat heartbeat = new CloudGameHeartbeat();
            heartbeat.readFrom(stream);
            return heartbeat;
        }

        public CloudGameHeartbeat[] newArray(int size) {
            return new CloudGameHeartbeat[size];
        }
    };
}
