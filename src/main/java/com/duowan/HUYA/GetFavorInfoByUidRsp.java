/*
 * Carries two long counters as a JCE struct, lUidCount at tag 0 and lLiveIdCount at tag 1, and
 * also crosses Android Parcels as one encoded byte array. Both fields are primitives, so writeTo
 * emits both tags every time and readFrom reads them back in the same order.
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

public class GetFavorInfoByUidRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<GetFavorInfoByUidRsp> CREATOR = new ParcelCreator();
    /**
     * The tag numbers follow writeTo, not the order of declaration: lLiveIdCount is declared first
     * yet travels at tag 1.
     */
    public long lLiveIdCount = 0;
    public long lUidCount = 0;

    static class ParcelCreator implements Creator<GetFavorInfoByUidRsp> {
        ParcelCreator() {
        }

        public GetFavorInfoByUidRsp[] newArray(int i) {
            return new GetFavorInfoByUidRsp[i];
        }

        /**
         * Decodes the one byte array that writeToParcel stored back into a new reply through
         * readFrom.
         */
        public GetFavorInfoByUidRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetFavorInfoByUidRsp getFavorInfoByUidRsp = new GetFavorInfoByUidRsp();
            getFavorInfoByUidRsp.readFrom(jceInputStream);
            return getFavorInfoByUidRsp;
        }
    }

    /**
     * The setters receive the fields' own initializers, so both counters start at 0.
     */
    public GetFavorInfoByUidRsp() {
        setLUidCount(this.lUidCount);
        setLLiveIdCount(this.lLiveIdCount);
    }

    public void setLUidCount(long j) {
        this.lUidCount = j;
    }

    public void setLLiveIdCount(long j) {
        this.lLiveIdCount = j;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetFavorInfoByUidRsp getFavorInfoByUidRsp = (GetFavorInfoByUidRsp) obj;
        if (JceUtil.equals(this.lUidCount, getFavorInfoByUidRsp.lUidCount) && JceUtil.equals(this.lLiveIdCount, getFavorInfoByUidRsp.lLiveIdCount)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the two counters in the same order that equals compares them. Swapping the values
     * between the fields usually changes the hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUidCount), JceUtil.hashCode(this.lLiveIdCount)});
    }

    public Object clone() {
        try {
            return (GetFavorInfoByUidRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Example: lUidCount 5 and lLiveIdCount 2 encode as tag 0 holding 5, then tag 1 holding 2,
        // and readFrom must keep that same tag pairing.
        jceOutputStream.write(this.lUidCount, 0);
        jceOutputStream.write(this.lLiveIdCount, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current value with required set to false, so a missing tag leaves
        // that counter unchanged.
        setLUidCount(jceInputStream.read(this.lUidCount, 0, false));
        setLLiveIdCount(jceInputStream.read(this.lLiveIdCount, 1, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.lUidCount, "lUidCount");
        jceDisplayer.display(this.lLiveIdCount, "lLiveIdCount");
    }

    /**
     * Writes the reply as a single JCE byte array, the same form that createFromParcel expects.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
