/*
 * Holds a Jce struct made of a UserId and two numbers, lVId and lMomId, and moves them through a
 * Jce stream under tags 0, 1 and 2. writeTo and readFrom must agree on those tag numbers. For
 * Android parcelling, the Jce bytes are stored as one byte array in the Parcel, and the Creator
 * decodes them back into a new instance.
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

public class GetLuckyDrawInfoReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tId = null;
    public long lVId = 0;
    public long lMomId = 0;

    /**
     * The setters get the initial values, so a fresh instance has a null tId and zeros for both
     * numbers.
     */
    public GetLuckyDrawInfoReq() {
        setTId(this.tId);
        setLVId(this.lVId);
        setLMomId(this.lMomId);
    }

    public void setTId(UserId tId2) {
        this.tId = tId2;
    }

    public void setLVId(long lVId2) {
        this.lVId = lVId2;
    }

    public void setLMomId(long lMomId2) {
        this.lMomId = lMomId2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetLuckyDrawInfoReq other = (GetLuckyDrawInfoReq) o;
        // Equal only when tId, lVId and lMomId all match under JceUtil.equals; hashCode mixes the
        // same three fields.
        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lVId, other.lVId) && JceUtil.equals(this.lMomId, other.lMomId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lVId), JceUtil.hashCode(this.lMomId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream, while both longs are always written, even when
        // they are 0.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lVId, 1);
        _os.write(this.lMomId, 2);
    }

    // Lazily built prototype that tells the Jce reader which type to decode.
    static UserId defaultUserId;

    public void readFrom(JceInputStream _is) {
        // The UserId prototype is made on the first decode and is then shared by all instances; it
        // only tells the reader which struct to build.
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }
        setTId((UserId) _is.read(defaultUserId, 0, false));
        // Each long read is given the field's current value as its fallback for a missing tag.
        setLVId(_is.read(this.lVId, 1, false));
        setLMomId(_is.read(this.lMomId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lVId, "lVId");
        _ds.display(this.lMomId, "lMomId");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _oos = new JceOutputStream();
        // Encodes through writeTo, so the Parcel form and the Jce form of this struct stay
        // byte-for-byte the same.
        writeTo(_oos);
        parcel.writeByteArray(_oos.toByteArray());
    }

    public static final Creator<GetLuckyDrawInfoReq> CREATOR = new Creator<GetLuckyDrawInfoReq>() {
        public GetLuckyDrawInfoReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetLuckyDrawInfoReq[] newArray(int i) {
            return newReqArray(i);
        }

        // Undoes writeToParcel: it takes the byte array, wraps it in a Jce stream and decodes it
        // into a new instance.
        public GetLuckyDrawInfoReq readFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream _ois = new JceInputStream();
            _ois.warp(b);
            GetLuckyDrawInfoReq result = new GetLuckyDrawInfoReq();
            result.readFrom(_ois);
            return result;
        }

        public GetLuckyDrawInfoReq[] newReqArray(int size) {
            return new GetLuckyDrawInfoReq[size];
        }
    };
}
