/*
 * Response carrying one int code at JCE tag 0, moved between the JCE stream and Android Parcels as
 * a byte array of that encoding. Unlike the string-only responses, writeTo emits tag 0 on every
 * call, since an int has no null state.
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

public class DelCGUserClientControlConfigRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts at 0, which a fresh object from CREATOR also keeps if tag 0 is missing.
     */
    public int iCode = 0;

    public DelCGUserClientControlConfigRsp() {
        setICode(this.iCode);
    }

    public void setICode(int i) {
        this.iCode = i;
    }

    @Override
    public Object clone() {
        // Returned as null if super.clone throws CloneNotSupportedException.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.iCode, "iCode");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DelCGUserClientControlConfigRsp.class != obj.getClass()) {
            return false;
        }

        DelCGUserClientControlConfigRsp rsp = (DelCGUserClientControlConfigRsp) obj;
        // Compares the two codes as ints; hashCode hashes the same value, keeping the two
        // consistent.
        return JceUtil.equals(this.iCode, rsp.iCode);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current iCode is passed as the fallback for a missing tag 0.
        setICode(_is.read(this.iCode, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Written unconditionally, so even a code of 0 appears in the stream.
        _os.write(this.iCode, 0);
    }

    public static final Parcelable.Creator<DelCGUserClientControlConfigRsp> CREATOR = new Parcelable.Creator<DelCGUserClientControlConfigRsp>() {
        @Override
        public DelCGUserClientControlConfigRsp createFromParcel(Parcel parcel) {
            // Takes the byte array from writeToParcel and decodes it into a new response through
            // readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream fis = new JceInputStream();
            fis.warp(data);
            DelCGUserClientControlConfigRsp rsp = new DelCGUserClientControlConfigRsp();
            rsp.readFrom(fis);
            return rsp;
        }

        @Override
        public DelCGUserClientControlConfigRsp[] newArray(int size) {
            return new DelCGUserClientControlConfigRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes via writeTo and stores the bytes as one array, the form createFromParcel reads.
        JceOutputStream fos = new JceOutputStream();
        writeTo(fos);
        dest.writeByteArray(fos.toByteArray());
    }
}
