/*
 * Holds a request with a UserId, a presenter uid and a password string, and converts it to and
 * from the JCE tagged binary form. writeTo and readFrom share tags 0 to 2. The Parcelable path
 * reuses them: writeToParcel stores the JCE bytes as one byte array, and CREATOR decodes those
 * bytes through readFrom into a fresh instance.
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

public class MeetingAuthReq extends JceStruct implements Parcelable, Cloneable{
    public static final Parcelable.Creator<MeetingAuthReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Reads back the single byte array written by writeToParcel and decodes it with readFrom,
        // so both directions must keep the same tags.
        public MeetingAuthReq fromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            MeetingAuthReq st = new MeetingAuthReq();
            st.readFrom(jis);
            return st;
        }

        public MeetingAuthReq[] createArray(int size) {
            return new MeetingAuthReq[size];
        }
    };
    /**
     * Tag 0. It stays null until set or read, and a null value is left out of the encoded bytes.
     */
    public UserId tId = null;

    /**
     * 主持人uid
     */
    public long lPresenterUid = 0L;

    /**
     * 暗号
     */
    public String sPassword = "";

    /**
     * Assigns the declared defaults through the setters, so a new request starts with a null tId,
     * uid 0 and an empty password.
     */
    public MeetingAuthReq() {
        this.setTId(tId);
        this.setLPresenterUid(lPresenterUid);
        this.setSPassword(sPassword);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public void setSPassword(String sPassword) {
        this.sPassword = sPassword;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        MeetingAuthReq that = (MeetingAuthReq) o;

        return JceUtil.equals(this.tId, that.tId) &&
                JceUtil.equals(this.lPresenterUid, that.lPresenterUid) &&
                JceUtil.equals(this.sPassword, that.sPassword);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lPresenterUid),
                JceUtil.hashCode(this.sPassword)
        });
    }

    /**
     * Shallow copy, so the copy shares the same UserId object. The catch cannot run because the
     * class implements Cloneable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * The uid is always written. tId and sPassword are skipped when null, so a reader finds those
     * tags absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPresenterUid, 1);
        if (this.sPassword != null) {
            _os.write(this.sPassword, 2);
        }
    }

    /**
     * Template given to the stream when reading tag 0. It is built on the first readFrom and
     * shared by every instance.
     */
    static UserId defaultTId;

    public void readFrom(JceInputStream _is) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        this.setTId((UserId) _is.read(defaultTId, 0, false));
        // The current value is passed as the fallback, so a missing tag 1 leaves the uid unchanged
        // (0 on a fresh object).
        this.setLPresenterUid(_is.read(this.lPresenterUid, 1, false));
        this.setSPassword(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.sPassword, "sPassword");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
