/*
 * Pairs a VDCommRsp struct under JCE tag 0 with a sViewId string under tag 1. It converts them to
 * and from a JCE stream, a text dump and an Android Parcel. Both fields are references: writeTo
 * omits whichever is null, and readFrom reads both tags as optional. The VDCommRsp prototype used
 * for decoding is created on the first read and kept in a static field. CREATOR turns the Parcel's
 * byte array back into an instance through readFrom.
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

public class UserViewVideoHeartBeatRsp extends JceStruct implements Parcelable, Cloneable {
    public VDCommRsp tRsp = null;
    public String sViewId = "";

    /**
     * Calls both setters with the field initializers, so a new instance has a null tRsp and an
     * empty sViewId.
     */
    public UserViewVideoHeartBeatRsp() {
        setTRsp(this.tRsp);
        setSViewId(this.sViewId);
    }

    public void setTRsp(VDCommRsp tRsp2) {
        this.tRsp = tRsp2;
    }

    public void setSViewId(String sViewId2) {
        this.sViewId = sViewId2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserViewVideoHeartBeatRsp t = (UserViewVideoHeartBeatRsp) o;
        // Compares tRsp and sViewId, the same two values hashCode combines.
        if (!JceUtil.equals(this.tRsp, t.tRsp) || !JceUtil.equals(this.sViewId, t.sViewId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRsp), JceUtil.hashCode(this.sViewId)});
    }

    public Object clone() {
        Object o = null;
        try {
            // super.clone supplies the copy. The catch only asserts, so with assertions off it
            // would fall through and return null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Each field is guarded separately. With tRsp null but sViewId set, only tag 1 is written.
        if (this.tRsp != null) {
            _os.write((JceStruct) this.tRsp, 0);
        }
        if (this.sViewId != null) {
            _os.write(this.sViewId, 1);
        }
    }

    // Prototype instance that tells the decoder which struct type to read.
    static VDCommRsp defaultTRsp;

    public void readFrom(JceInputStream _is) {
        // The prototype is built lazily and shared across instances through this static field.
        if (defaultTRsp == null) {
            defaultTRsp = new VDCommRsp();
        }
        setTRsp((VDCommRsp) _is.read((JceStruct) defaultTRsp, 0, false));
        // Tag 1 must stay equal to the tag that writeTo uses for sViewId.
        setSViewId(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tRsp, "tRsp");
        _ds.display(this.sViewId, "sViewId");
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The Parcel holds the JCE encoding as a single byte array rather than as separate Parcel
        // fields.
        out.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserViewVideoHeartBeatRsp> CREATOR = new Parcelable.Creator<UserViewVideoHeartBeatRsp>() {
        public UserViewVideoHeartBeatRsp createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public UserViewVideoHeartBeatRsp[] newArray(int size) {
            return newArrayOf(size);
        }

        public UserViewVideoHeartBeatRsp readFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            // A new instance is constructed and filled by readFrom, so decoding never touches an
            // existing object.
            UserViewVideoHeartBeatRsp result = new UserViewVideoHeartBeatRsp();
            result.readFrom(_is);
            return result;
        }

        public UserViewVideoHeartBeatRsp[] newArrayOf(int size) {
            return new UserViewVideoHeartBeatRsp[size];
        }
    };
}
