/*
 * Holds a request made of a user reference, three long identifiers, a start index and a count, and
 * moves it between JCE binary form and Android Parcels. writeTo and readFrom use the same tag
 * numbers, 0 to 5, one per field, so the two must change together. writeToParcel encodes through
 * writeTo into one byte array, and CREATOR decodes that array back through readFrom into a fresh
 * instance. All instances share a lazily made static UserId template, which is used only when
 * decoding.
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

public class VipListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created on the first readFrom call, then reused by every instance as the type template for
     * decoding tag 0.
     */
    static UserId userIdTemplate;
    public UserId tUserId;
    public long lTid;
    public long lSid;
    public int iStart;
    public int iCount;
    public long lPid;


    /**
     * A new request starts with a null user and zero for every number.
     */
    public VipListReq() {

        this.tUserId = null;
        setTUserId(this.tUserId);

        this.lTid = 0L;
        setLTid(this.lTid);

        this.lSid = 0L;
        setLSid(this.lSid);

        this.iStart = 0;
        setIStart(this.iStart);

        this.iCount = 0;
        setICount(this.iCount);

        this.lPid = 0L;
        setLPid(this.lPid);
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setLTid(long lTid) {
        this.lTid = lTid;
    }

    public void setLSid(long lSid) {
        this.lSid = lSid;
    }

    public void setIStart(int iStart) {
        this.iStart = iStart;
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because exact classes are compared, a subclass instance never equals a VipListReq, even
        // with the same field values.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        VipListReq that = (VipListReq) other;
        return (JceUtil.equals(this.tUserId, that.tUserId))
                && (JceUtil.equals(this.lTid, that.lTid))
                && (JceUtil.equals(this.lSid, that.lSid))
                && (JceUtil.equals(this.iStart, that.iStart))
                && (JceUtil.equals(this.iCount, that.iCount))
                && (JceUtil.equals(this.lPid, that.lPid))
                ;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, in the same order, so equal requests
        // get equal hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tUserId)
                , JceUtil.hashCode(lTid)
                , JceUtil.hashCode(lSid)
                , JceUtil.hashCode(iStart)
                , JceUtil.hashCode(iCount)
                , JceUtil.hashCode(lPid)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies fields shallowly, so the clone and the original share the same
            // tUserId object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this path is not expected; if it were taken, null
            // would be returned.
            assert false;
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // The user is written at tag 0 only when set, while the numeric fields are always written,
        // even when zero.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lTid, 1);
        _os.write(this.lSid, 2);
        _os.write(this.iStart, 3);
        _os.write(this.iCount, 4);
        _os.write(this.lPid, 5);
    }

    public static final Parcelable.Creator<VipListReq> CREATOR = new Parcelable.Creator<VipListReq>() {
        @Override
        public VipListReq createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel stored, so both sides must keep
            // that one-array layout.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            VipListReq req = new VipListReq();
            req.readFrom(stream);
            return req;
        }

        @Override
        public VipListReq[] newArray(int size) {
            return new VipListReq[size];
        }
    };

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == userIdTemplate) {
            userIdTemplate = new UserId();
        }
        // Each read names the tag that writeTo used and passes false as the required flag; the
        // primitive reads pass the current field value as the default.
        setTUserId((UserId) _is.read(userIdTemplate, 0, false));
        setLTid(_is.read(this.lTid, 1, false));
        setLSid(_is.read(this.lSid, 2, false));
        setIStart(_is.read(this.iStart, 3, false));
        setICount(_is.read(this.iCount, 4, false));
        setLPid(_is.read(this.lPid, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints each field with its name at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.iStart, "iStart");
        _ds.display(this.iCount, "iCount");
        _ds.display(this.lPid, "lPid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        // Encodes through writeTo, so the Parcel holds exactly the JCE bytes that CREATOR decodes.
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
