/*
 * Carries a report request made of a UserId, an action string and a cref string, encoded as JCE
 * tags 0, 1 and 2 in that order. writeTo and readFrom share these tag numbers, and writeToParcel
 * plus CREATOR reuse the same encoding, so a parcel holds only the JCE bytes. Decoding tId relies
 * on the static defaultTId prototype, which readFrom creates on first use and keeps for every
 * later instance. equals and hashCode compare the same three fields.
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

public class HyActionReportReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared, lazily built UserId given to the stream as the type template for tag 0; it is
     * created only once, on the first readFrom of any instance.
     */
    public static UserId defaultTId;

    /**
     * 用户相关信息
     */
    public UserId tId = null;

    public String sAction = "";

    public String sCref = "";

    /**
     * Keeps the declared defaults: tId null and both strings empty.
     */
    public HyActionReportReq() {

        setTId(tId);
        setSAction(sAction);
        setSCref(sCref);

    }

    /**
     * Serializes the struct as JCE bytes into the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the struct back from the JCE bytes stored in a parcel.
     */
    public static final Parcelable.Creator<HyActionReportReq> CREATOR = new Parcelable.Creator<HyActionReportReq>() {

        @Override
        public HyActionReportReq createFromParcel(android.os.Parcel source) {
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            HyActionReportReq o = new HyActionReportReq();
            o.readFrom(is);
            return o;
        }

        @Override
        public HyActionReportReq[] newArray(int size) {
            return new HyActionReportReq[size];
        }
    };

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setSAction(String sAction) {
        this.sAction = sAction;
    }

    public void setSCref(String sCref) {
        this.sCref = sCref;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is written only when non-null, so a request with no tId encodes just the two
        // string tags.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sAction) {
            _os.write(this.sAction, 1);
        }
        if (null != this.sCref) {
            _os.write(this.sCref, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The null check has to run before the read below, because the stream is handed this
        // UserId to know what to decode at tag 0.
        if (null == defaultTId) {
            defaultTId = new UserId();
        }
        this.setTId((UserId) _is.read(defaultTId, 0, false));
        this.setSAction(_is.readString(1, false));
        this.setSCref(_is.readString(2, false));
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.sCref, "sCref");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }

        if (_o == null) {
            return false;
        }
        if (HyActionReportReq.class != _o.getClass()) {
            return false;
        }
        HyActionReportReq _t = (HyActionReportReq) _o;
        return (JceUtil.equals(this.tId, _t.tId))
                && (JceUtil.equals(this.sAction, _t.sAction))
                && (JceUtil.equals(this.sCref, _t.sCref));
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with Arrays.hashCode, so for hashes h0, h1 and h2 the
        // result is 31*(31*(31+h0)+h1)+h2.
        return Arrays
                .hashCode(
                        new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sAction),
                                JceUtil.hashCode(this.sCref)});
    }

}
