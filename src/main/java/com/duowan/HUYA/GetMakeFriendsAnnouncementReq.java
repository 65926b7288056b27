/*
 * Builds a request with a UserId and a long uid for the announcement lookup and converts it
 * between the JCE encoding and Android parcels. tId goes under tag 0 only when non-null, and lUid
 * always goes under tag 1. readFrom decodes both with a lazily built static UserId template. The
 * parcel path wraps writeTo and readFrom around a single byte array.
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

public class GetMakeFriendsAnnouncementReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Default null means a new request carries only lUid until tId is set.
     */
    public UserId tId = null;
    public long lUid = 0;

    public GetMakeFriendsAnnouncementReq() {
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
     * Equal only when both fields match and the other object has exactly this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetMakeFriendsAnnouncementReq t = (GetMakeFriendsAnnouncementReq) o;

        return (JceUtil.equals(this.tId, t.tId))
                && (JceUtil.equals(this.lUid, t.lUid));
    }

    /**
     * Hashes tId and lUid in that order through JceUtil, consistent with equals.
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
     * The tag numbers here must stay in step with readFrom. A request with lUid 42 and tId null
     * encodes just tag 1 holding 42.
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
     * The template is created on the first call and reused afterwards. The lUid read passes the
     * current field so the long overload is chosen.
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
     * Encodes with writeTo and writes the bytes as a single array, the only thing decodeFromParcel
     * expects to find.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);

        byte[] data = os.toByteArray();
        dest.writeByteArray(data);
    }

    public final static Creator<GetMakeFriendsAnnouncementReq> CREATOR = new Creator<GetMakeFriendsAnnouncementReq>() {
        public GetMakeFriendsAnnouncementReq createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }

        public GetMakeFriendsAnnouncementReq[] newArray(int size) {
            return createArray(size);
        }

        // Wraps the array, decodes it into a new request and returns it.
        protected GetMakeFriendsAnnouncementReq decodeFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            is.warp(data);

            GetMakeFriendsAnnouncementReq temp = new GetMakeFriendsAnnouncementReq();
            temp.readFrom(is);

            return temp;
        }

        protected GetMakeFriendsAnnouncementReq[] createArray(int size) {
            return new GetMakeFriendsAnnouncementReq[size];
        }
    };
}
