/*
 * Builds a request carrying a UserId and a long uid, encodes them under JCE tags 0 and 1, and
 * carries that encoding through Android parcels. readFrom reads both tags back, using a shared
 * static UserId template for tag 0. writeToParcel and CREATOR wrap writeTo and readFrom around one
 * byte array.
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

public class GetMUserFavorSectionReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Null by default; writeTo then leaves out tag 0 but still writes lUid.
     */
    public UserId tId = null;
    public long lUid = 0;

    public GetMUserFavorSectionReq() {
        setTId(tId);
        setLUid(lUid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * Both tId and lUid must match, and only between objects of exactly this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetMUserFavorSectionReq t = (GetMUserFavorSectionReq) o;

        return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.lUid, t.lUid));
    }

    /**
     * Combines the hashes of the same two fields equals checks, keeping equal requests on equal
     * hashes.
     */
    @Override
    public int hashCode() {
        int[] array = {
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lUid)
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


    /**
     * Tag 1 is written unconditionally, so even a default request, with tId null and lUid 0,
     * produces tag 1 holding 0.
     */
    public void writeTo(JceOutputStream os) {
        if (null != this.tId) {
            os.write(this.tId, 0);
        }

        os.write(this.lUid, 1);
    }

    // Template instance that tells the decoder which type tag 0 holds
    static UserId tIdCache;

    /**
     * Reads tag 0 and then tag 1, the order writeTo emits them. Passing lUid picks the long
     * overload of read, and both tags are optional.
     */
    public void readFrom(JceInputStream is) {
        if (null == tIdCache) {
            tIdCache = new UserId();
        }

        this.setTId((UserId) is.read(tIdCache, 0, false));
        this.setLUid(is.read(this.lUid, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);

        _ds.display(tId, "tId");

        _ds.display(lUid, "lUid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel receives only the bytes from writeTo, so both fields survive only as far as the
     * JCE encoding carries them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);

        byte[] data = os.toByteArray();
        dest.writeByteArray(data);
    }

    public final static Creator<GetMUserFavorSectionReq> CREATOR = new Creator<GetMUserFavorSectionReq>() {
        public GetMUserFavorSectionReq createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }

        public GetMUserFavorSectionReq[] newArray(int size) {
            return createArray(size);
        }

        // Decodes the parcel's byte array into a fresh request through readFrom.
        protected GetMUserFavorSectionReq decodeFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.warp(data);

            GetMUserFavorSectionReq temp = new GetMUserFavorSectionReq();
            temp.readFrom(is);

            return temp;
        }

        protected GetMUserFavorSectionReq[] createArray(int size) {
            return new GetMUserFavorSectionReq[size];
        }
    };
}
