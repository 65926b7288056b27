/*
 * Carries a UserId and a numeric uid as a Jce request struct, encoded under tags 0 and 1, and can
 * also pass through an Android Parcel as one Jce byte array. readFrom decodes the UserId by
 * handing the stream a shared static prototype, which is created on the first read. The Parcel
 * creator rebuilds an instance by feeding the parcel's bytes to readFrom.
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

public class PresenterDirectorListReq extends JceStruct
        implements Parcelable, Cloneable {

    public static final Creator<PresenterDirectorListReq> CREATOR
            = new Creator<PresenterDirectorListReq>() {
        @Override
        public PresenterDirectorListReq[] newArray(int len) {
            return new PresenterDirectorListReq[len];
        }

        @Override
        public PresenterDirectorListReq createFromParcel(Parcel parcel) {
            byte[] cache = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(cache);
            PresenterDirectorListReq result = new PresenterDirectorListReq();
            result.readFrom(stream);
            return result;
        }
    };
    /**
     * Prototype instance shared by all objects of this class. Only readFrom uses it, to tell the
     * stream which struct type tag 0 holds.
     */
    static UserId defaultUserId;
    //用户id
    public UserId tId = null;

    public long lUid = 0;

    public PresenterDirectorListReq() {
        // tId starts null and lUid starts at 0, and the setters only assign.
        setTId(this.tId);
        setLUid(this.lUid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PresenterDirectorListReq that = (PresenterDirectorListReq) o;

        if (!JceUtil.equals(this.tId, that.tId))
            return false;
        if (!JceUtil.equals(this.lUid, that.lUid))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lUid),
        });
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With tId null, tag 0 is skipped, so the stream then holds only lUid under tag 1.
        if (null != tId)
            _os.write(this.tId, 0);
        _os.write(this.lUid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The prototype is built on the first call only and reused afterwards. The value returned
        // by read is what gets stored in tId.
        if (null == defaultUserId) {
            defaultUserId = new UserId();
        }

        setTId((UserId) _is.read(defaultUserId, 0, false));
        setLUid(_is.read(this.lUid, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.tId, "tId");
        ds.display(this.lUid, "lUid");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream stream = new JceOutputStream();
        // Encodes through writeTo, so a null tId is also absent from the parcel's bytes.
        writeTo(stream);
        out.writeByteArray(stream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
