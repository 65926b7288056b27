/*
 * Wraps a single VDCommRsp struct under JCE tag 0. It converts that struct to and from a JCE
 * stream, a text dump and an Android Parcel. When tRsp is null, writeTo emits no tags at all.
 * readFrom decodes tag 0 against a lazily built VDCommRsp prototype. CREATOR rebuilds an instance
 * by feeding the Parcel's byte array back into readFrom.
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

public class UserViewVideoEndRsp extends JceStruct implements Parcelable, Cloneable {
    public VDCommRsp tRsp = null;

    public UserViewVideoEndRsp() {
        setTRsp(this.tRsp);
    }

    public void setTRsp(VDCommRsp tRsp2) {
        this.tRsp = tRsp2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The only state is tRsp, so equality rests entirely on it, matching the single value
        // hashed below.
        if (!JceUtil.equals(this.tRsp, ((UserViewVideoEndRsp) o).tRsp)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRsp)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Without this guard a null tRsp would reach the stream. Here it simply leaves tag 0 out.
        if (this.tRsp != null) {
            _os.write((JceStruct) this.tRsp, 0);
        }
    }

    // Prototype instance that tells the decoder which struct type to read.
    static VDCommRsp defaultTRsp;

    public void readFrom(JceInputStream _is) {
        // The prototype is created on the first decode and then shared, through this static field,
        // by all later decodes.
        if (defaultTRsp == null) {
            defaultTRsp = new VDCommRsp();
        }
        setTRsp((VDCommRsp) _is.read((JceStruct) defaultTRsp, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display((JceStruct) this.tRsp, "tRsp");
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The Parcel payload is exactly the JCE encoding produced by writeTo.
        out.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserViewVideoEndRsp> CREATOR = new Parcelable.Creator<UserViewVideoEndRsp>() {
        public UserViewVideoEndRsp createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public UserViewVideoEndRsp[] newArray(int size) {
            return newArrayOf(size);
        }

        // Reads back the byte array that writeToParcel stored, then decodes it with the same tag 0
        // that writeTo used.
        public UserViewVideoEndRsp readFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            UserViewVideoEndRsp result = new UserViewVideoEndRsp();
            result.readFrom(_is);
            return result;
        }

        public UserViewVideoEndRsp[] newArrayOf(int size) {
            return new UserViewVideoEndRsp[size];
        }
    };
}
