/*
 * Holds one integer result code, encoded under JCE tag 0 and carried across Android Parcels as the
 * encoded bytes. writeTo always writes the code, and readFrom reads it back from the same tag. The
 * Parcel creator rebuilds a new instance by running readFrom over the bytes that writeToParcel
 * stored.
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

public class DoLoginRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts at 0, which is also the fallback readFrom passes for a new instance whose stream
     * lacks tag 0.
     */
    public int iRetCode = 0;

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public DoLoginRsp() {
        setIRetCode(this.iRetCode);
    }

    @Override
    public Object clone() {
        Object o = null;
        // Because the only field is an int, the shallow copy is fully independent of the original.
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
        if (o == null || DoLoginRsp.class != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iRetCode, ((DoLoginRsp) o).iRetCode);
    }

    @Override
    public int hashCode() {
        int[] fieldHashes = new int[1];
        fieldHashes[0] = JceUtil.hashCode(this.iRetCode);
        // Arrays.hashCode of one element gives 31 plus that element's hash.
        return Arrays.hashCode(fieldHashes);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is passed as the default, so a missing optional tag leaves the code
        // unchanged instead of failing.
        setIRetCode(_is.read(this.iRetCode, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // An int has no null case, so tag 0 is written on every call, even when the code is 0.
        _os.write(this.iRetCode, 0);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<DoLoginRsp> CREATOR = new Creator<DoLoginRsp>() {
        @Override
        public DoLoginRsp createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            DoLoginRsp result = new DoLoginRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public DoLoginRsp[] newArray(int size) {
            return new DoLoginRsp[size];
        }
    };
}
