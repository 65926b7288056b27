/*
 * Carries a query made of a user, a pid and a session id, and converts it both to and from JCE
 * bytes and an Android Parcel. writeTo and readFrom use fixed tags 0, 1 and 2 for tId, lPid and
 * lSessionId. The Parcel path reuses those same bytes: writeToParcel stores writeTo's output as
 * one byte array, and CREATOR decodes that array through readFrom. equals and hashCode cover all
 * three fields.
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

public class GetGuardStateInRadioRoomReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Expects the single byte array written by writeToParcel; it wraps that array in a
     * JceInputStream and fills a fresh instance through readFrom.
     */
    public static final Parcelable.Creator<GetGuardStateInRadioRoomReq> CREATOR = new Parcelable.Creator<GetGuardStateInRadioRoomReq>() {
        public GetGuardStateInRadioRoomReq createFromParcel(Parcel _os) {
            byte[] buf = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            GetGuardStateInRadioRoomReq res = new GetGuardStateInRadioRoomReq();
            res.readFrom(_is);
            return res;
        }

        public GetGuardStateInRadioRoomReq[] newArray(int len) {
            return new GetGuardStateInRadioRoomReq[len];
        }
    };
    /**
     * Static and shared by every instance, created lazily on the first readFrom and then passed to
     * the reader as the struct template for tag 0.
     */
    static UserId cache_tId = null;
    /**
     * 查询人ID
     */
    public UserId tId = null;
    public long lPid = 0;
    public long lSessionId = 0;

    public GetGuardStateInRadioRoomReq() {
        setTId(this.tId);
        setLPid(this.lPid);
        setLSessionId(this.lSessionId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setLSessionId(long lSessionId) {
        this.lSessionId = lSessionId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetGuardStateInRadioRoomReq other = (GetGuardStateInRadioRoomReq) o;
        if (!JceUtil.equals(this.tId, other.tId) || !JceUtil.equals(this.lPid, other.lPid) || !JceUtil.equals(this.lSessionId, other.lSessionId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes each field and mixes the three results in declaration order, so two objects that
        // equals accepts always get the same hash.
        int[] iArr = new int[3];
        iArr[0] = JceUtil.hashCode(this.tId);
        iArr[1] = JceUtil.hashCode(this.lPid);
        iArr[2] = JceUtil.hashCode(this.lSessionId);
        return Arrays.hashCode(iArr);
    }

    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so a clone and its original share one UserId
            // instance.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out, so tag 0 is absent from the output while tags 1 and 2 are always
        // written.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.lSessionId, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tags here must match writeTo; every read is optional, so a stream lacking a primitive
        // tag leaves the current field value in place.
        setTId((UserId) _is.read((JceStruct) cache_tId, 0, false));
        setLPid(_is.read(this.lPid, 1, false));
        setLSessionId(_is.read(this.lSessionId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lSessionId, "lSessionId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the Parcel only ever holds the JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
