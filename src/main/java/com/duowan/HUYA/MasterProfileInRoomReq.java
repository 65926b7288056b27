/*
 * Holds two values, a UserId struct at tag 0 and a presenter uid at tag 1, and converts them to
 * and from JCE bytes and an Android Parcel. writeTo leaves tId out while it is null. readFrom
 * decodes it with the help of a shared UserId template and treats both tags as optional. For
 * parcels, the JCE encoding is stored as a single byte array, and CREATOR reads it back through
 * readFrom into a new instance.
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

public class MasterProfileInRoomReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Null by default and omitted from the stream until set.
     */
    public UserId tId = null;
    public long lPresenterUid = 0;

    public MasterProfileInRoomReq() {
        setTId(this.tId);
        setLPresenterUid(this.lPresenterUid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MasterProfileInRoomReq that = (MasterProfileInRoomReq) o;

        // Compares tId through JceUtil.equals, so two null ids match, then compares the uid.
        if (!JceUtil.equals(this.tId, that.tId)) return false;
        return JceUtil.equals(this.lPresenterUid, that.lPresenterUid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Shallow: the clone shares the same tId object unless the superclass copies it.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        // The uid is always written, even when it is zero.
        _os.write(this.lPresenterUid, 1);
    }

    /**
     * Created on the first readFrom call and reused by every later one. It only shows the reader
     * which struct type tag 0 holds.
     */
    static UserId cache_tId ;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.setTId((UserId)_is.read(cache_tId, 0, false));
        // An absent tag 1 returns the uid already held, which is zero on a freshly built instance.
        this.setLPresenterUid(_is.read(this.lPresenterUid, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disPlayer = new JceDisplayer(_os, _level);
        _disPlayer.display(this.tId, "tId");
        _disPlayer.display(this.lPresenterUid, "lPresenterUid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel content is exactly the JCE encoding from writeTo, written as one byte array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MasterProfileInRoomReq> CREATOR = new Creator<MasterProfileInRoomReq>() {
        @Override
        public MasterProfileInRoomReq createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        @Override
        public MasterProfileInRoomReq[] newArray(int size) {
            return createArray(size);
        }

        public MasterProfileInRoomReq parseFromParcel(Parcel p) {
            byte[] _ba = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ba);
            // The new instance starts with null tId and zero uid, which remain in place for any
            // tag the bytes lack.
            MasterProfileInRoomReq _t = new MasterProfileInRoomReq();
            _t.readFrom(_is);
            return _t;
        }

        public MasterProfileInRoomReq[] createArray(int size) {
            return new MasterProfileInRoomReq[size];
        }
    };
}
