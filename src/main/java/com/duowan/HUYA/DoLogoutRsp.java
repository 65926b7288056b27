/*
 * Holds a single integer return code, encoded as JCE tag 0 and sent through Android Parcels as the
 * encoded bytes. writeTo always writes the code, and readFrom reads the same tag. CREATOR turns
 * the parcel's byte array back into a new instance through readFrom.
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

public class DoLogoutRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Defaults to 0, and readFrom keeps that value when the stream has no tag 0.
     */
    public int iRetCode = 0;

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public DoLogoutRsp() {
        setIRetCode(this.iRetCode);
    }

    @Override
    public Object clone() {
        Object o = null;
        // The shallow copy is independent, since the only state is a primitive.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // not reached: the class implements Cloneable
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        new JceDisplayer(sb, indent).display(this.iRetCode, "iRetCode");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DoLogoutRsp.class != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iRetCode, ((DoLogoutRsp) o).iRetCode);
    }

    @Override
    public int hashCode() {
        int[] fieldHashes = new int[1];
        fieldHashes[0] = JceUtil.hashCode(this.iRetCode);
        // With one field, the result equals 31 plus the code's hash.
        return Arrays.hashCode(fieldHashes);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The field's own value serves as the fallback for the optional tag, so absence is not an
        // error.
        setIRetCode(_is.read(this.iRetCode, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The code is written unconditionally, so even a 0 code appears in the stream.
        _os.write(this.iRetCode, 0);
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<DoLogoutRsp> CREATOR = new Creator<DoLogoutRsp>() {
        @Override
        public DoLogoutRsp createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            DoLogoutRsp result = new DoLogoutRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public DoLogoutRsp[] newArray(int size) {
            return new DoLogoutRsp[size];
        }
    };
}
