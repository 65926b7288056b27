/*
 * Holds a request made of a user id and three long identifiers, and converts it to and from the
 * JCE tagged binary form. writeTo and readFrom give each field a fixed tag from 0 to 3. The
 * Parcelable methods reuse that same encoding and carry it in the Parcel as one byte array.
 * equals, hashCode and display all cover the same four fields.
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

public class GetAuditorRoleReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Template UserId shared by every instance; readFrom creates it on first use and passes it to
     * the stream to say which struct type tag 0 holds.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public long lPresenterUid = 0;
    public long lSubcid = 0;
    public long lTid = 0;

    /**
     * Each setter receives the field's own initializer value, so a new request holds null and
     * three zeros.
     */
    public GetAuditorRoleReq() {
        setTId(tId);
        setLPresenterUid(lPresenterUid);
        setLSubcid(lSubcid);
        setLTid(lTid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public void setLSubcid(long lSubcid) {
        this.lSubcid = lSubcid;
    }

    public void setLTid(long lTid) {
        this.lTid = lTid;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        GetAuditorRoleReq p = (GetAuditorRoleReq) obj;
        return (JceUtil.equals(this.tId, p.tId) && JceUtil.equals(this.lPresenterUid, p.lPresenterUid) && JceUtil.equals(this.lSubcid, p.lSubcid) && JceUtil
                .equals(this.lTid, p.lTid));
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal requests give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid),
                JceUtil.hashCode(this.lSubcid), JceUtil.hashCode(this.lTid)});
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies fields shallowly, so the copy shares the same UserId object as
            // tId.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out, so the encoded form then holds only tags 1 to 3.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPresenterUid, 1);
        _os.write(this.lSubcid, 2);
        _os.write(this.lTid, 3);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        // Each read is optional: if its tag is absent, the current value passed in is returned, so
        // a fresh object keeps 0.
        setLPresenterUid(_is.read(this.lPresenterUid, 1, false));
        setLSubcid(_is.read(this.lSubcid, 2, false));
        setLTid(_is.read(this.lTid, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.lSubcid, "lSubcid");
        _ds.display(this.lTid, "lTid");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel carries only this JCE byte array, so createFromParcel must decode it with
        // readFrom rather than read the fields one by one.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetAuditorRoleReq> CREATOR = new Parcelable.Creator<GetAuditorRoleReq>() {
        @Override
        public GetAuditorRoleReq[] newArray(int size) {
            return new GetAuditorRoleReq[size];
        }

        @Override
        public GetAuditorRoleReq createFromParcel(Parcel source) {
            GetAuditorRoleReq t = new GetAuditorRoleReq();
            byte[] body = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(body);
            t.readFrom(is);
            return t;
        }
    };

    public int describeContents() {
        return 0;
    }

}
