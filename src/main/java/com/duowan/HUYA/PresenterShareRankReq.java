/*
 * Carries a request made of a UserId and a long lUid, and encodes them with JCE tags 0 and 1. The
 * same encoding also backs the Parcel form. readFrom decodes tId through a shared prototype UserId
 * and reads lUid with its current value as the default. writeToParcel and CREATOR pass the encoded
 * bytes through a Parcel byte array.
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

public class PresenterShareRankReq extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<PresenterShareRankReq> CREATOR = new Creator() {
        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public Object createFromParcel(Parcel p) {
            return fromParcel(p);
        }

        public PresenterShareRankReq fromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            PresenterShareRankReq _jce_obj = new PresenterShareRankReq();
            _jce_obj.readFrom(_is);
            return _jce_obj;
        }

        public PresenterShareRankReq[] createArray(int size) {
            return new PresenterShareRankReq[size];
        }
    };
    /**
     * Created on the first readFrom and shared by every instance afterwards; it tells the decoder
     * which struct type tag 0 holds.
     */
    static UserId cache_tId;
    public long lUid = 0;
    public UserId tId = null;

    public PresenterShareRankReq() {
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
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PresenterShareRankReq t = (PresenterShareRankReq) o;
        // Both tId and lUid must match. A request with a null tId equals only another request
        // whose tId is also null and whose lUid is the same.
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.lUid, t.lUid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    @Override
    public Object clone() {
        Object o;
        try {
            // The copy is shallow, so the clone and the original share the same UserId object, and
            // changes to its fields show through both.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            o = null;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is omitted, while lUid is always written, even when it is 0.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lUid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional here, which matches writeTo, where it may be left out.
        setTId((UserId) _is.read(cache_tId, 0, false));
        // If tag 1 is missing, lUid keeps the value it had before the read.
        setLUid(_is.read(this.lUid, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lUid, "lUid");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
