/*
 * Wraps a single UserId as a request and converts it between the JCE encoding and Android parcels.
 * writeTo puts tId under tag 0, and readFrom reads tag 0 back using a shared static UserId as the
 * type template. The parcel methods carry the writeTo bytes as one array, which CREATOR hands to
 * readFrom on a fresh instance.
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

public class GetMMyTabDataReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Starts as null; while it stays null, writeTo emits no tag at all.
     */
    public UserId tId = null;

    public GetMMyTabDataReq() {
        setTId(tId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }


    /**
     * Only instances of exactly this class can be equal, and equality then rests entirely on tId.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetMMyTabDataReq t = (GetMMyTabDataReq) o;

        return (JceUtil.equals(this.tId, t.tId));
    }

    @Override
    public int hashCode() {
        int[] array = {
                JceUtil.hashCode(this.tId)
        };

        return Arrays.hashCode(array);
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // impossible
        }

        return o;
    }


    public void writeTo(JceOutputStream os) {
        if (null != this.tId) {
            os.write(this.tId, 0);
        }
    }

    // Template instance that tells the decoder which type tag 0 holds
    static UserId tIdCache;

    /**
     * The template is built lazily on the first decode and then reused by every instance. The
     * result of read is cast to UserId because that read overload is not typed to UserId.
     */
    public void readFrom(JceInputStream is) {
        if (null == tIdCache) {
            tIdCache = new UserId();
        }
        this.setTId((UserId) is.read(tIdCache, 0, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);

        _ds.display(tId, "tId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo bytes as a single array, so the parcel holds nothing but the JCE
     * encoding.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);

        byte[] data = os.toByteArray();
        dest.writeByteArray(data);
    }

    public final static Creator<GetMMyTabDataReq> CREATOR = new Creator<GetMMyTabDataReq>() {
        public GetMMyTabDataReq createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }

        public GetMMyTabDataReq[] newArray(int size) {
            return createArray(size);
        }

        // Rebuilds the request by decoding the parcel's byte array through readFrom.
        protected GetMMyTabDataReq decodeFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.warp(data);

            GetMMyTabDataReq temp = new GetMMyTabDataReq();
            temp.readFrom(is);

            return temp;
        }

        protected GetMMyTabDataReq[] createArray(int size) {
            return new GetMMyTabDataReq[size];
        }
    };
}
