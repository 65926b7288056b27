/*
 * Holds a request of three tagged values, a UserId at JCE tag 0, a long at tag 1 and an int at tag
 * 2, and converts it to and from the JCE binary form. readFrom and writeTo fix the wire layout.
 * The Parcelable path reuses them by storing the whole JCE encoding in a Parcel as one byte array,
 * so both directions must keep the same tag numbers.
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

public class AdminOperateToCGMomentUserReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for decoding tag 0. It is built on the first readFrom and shared by every
     * instance, and is only passed to the stream, never assigned as a field here.
     */
    public static UserId defaultTId = null;
    public UserId tId;
    public long lUid;
    public int iOptType;

    /**
     * Leaves tId null, so writeTo omits tag 0 until one is set. The two numbers start at zero and
     * are always written.
     */
    public AdminOperateToCGMomentUserReq() {
        this.tId = null;
        this.lUid = 0L;
        this.iOptType = 0;
        this.setTId(this.tId);
        this.setLUid(this.lUid);
        this.setIOptType(this.iOptType);
    }

    /**
     * The fields are reset before the setters run, so a null tId argument leaves tag 0 out of the
     * encoding.
     */
    public AdminOperateToCGMomentUserReq(UserId tId, long lUid, int iOptType) {
        this.tId = null;
        this.lUid = 0L;
        this.iOptType = 0;
        this.setTId(tId);
        this.setLUid(lUid);
        this.setIOptType(iOptType);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setIOptType(int iOptType) {
        this.iOptType = iOptType;
    }

    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException.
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

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.lUid, "lUid");
        _os.display(this.iOptType, "iOptType");
    }

    /**
     * Requires the exact same class, so a subclass instance never compares equal. The three fields
     * compared here are the same three that hashCode combines, which keeps the two consistent.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o || AdminOperateToCGMomentUserReq.class != o.getClass()) {
            return false;
        } else {
            AdminOperateToCGMomentUserReq pReq = (AdminOperateToCGMomentUserReq)o;
            return JceUtil.equals(this.tId, pReq.tId) && JceUtil.equals(this.lUid, pReq.lUid) && JceUtil.equals(this.iOptType, pReq.iOptType);
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iOptType)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Every tag is optional. For lUid and iOptType the current value is passed as the default, so
     * a missing tag keeps what the object held, for example 0 after the no-argument constructor.
     */
    public void readFrom(JceInputStream _is) {
        if (null == defaultTId) {
            defaultTId = new UserId();
        }

        this.setTId((UserId)_is.read(defaultTId, 0, false));
        this.setLUid(_is.read(this.lUid, 1, false));
        this.setIOptType(_is.read(this.iOptType, 2, false));
    }

    /**
     * tId is written only when non-null, while lUid and iOptType are always written. A default
     * instance therefore encodes tags 1 and 2 only.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lUid, 1);
        _os.write(this.iOptType, 2);
    }

    public int describeContents() {
        return 0;
    }

    static {
        // Rebuilds an instance from the byte array that writeToParcel stored. It wraps the bytes
        // in a JceInputStream, creates a default instance and lets readFrom fill it, so any tag
        // absent from the bytes keeps its constructor value.
        CREATOR = new Parcelable.Creator<AdminOperateToCGMomentUserReq>() {
            public AdminOperateToCGMomentUserReq createFromParcel(Parcel _in) {
                byte[] _buf = _in.createByteArray();
                JceInputStream _is = new JceInputStream();
                _is.warp(_buf);
                AdminOperateToCGMomentUserReq _jce = new AdminOperateToCGMomentUserReq();
                _jce.readFrom(_is);
                return _jce;
            }

            public AdminOperateToCGMomentUserReq[] newArray(int _size) {
                return new AdminOperateToCGMomentUserReq[_size];
            }
        };
    }

    /**
     * Encodes through writeTo and writes the result as one length-prefixed byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel _out, int _flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AdminOperateToCGMomentUserReq> CREATOR;
}
