/*
 * Holds one integer status as a JCE struct under tag 0 and moves it across Android parcels as JCE
 * bytes. writeTo and readFrom set the wire form, and writeToParcel and fromParcel wrap that form
 * in a single parcel byte array.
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

public class ComplainVideoMessageRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Android rebuilds instances through this creator, which hands off to fromParcel and
     * createArray.
     */
    public static final Parcelable.Creator<ComplainVideoMessageRsp> CREATOR = new Parcelable.Creator<ComplainVideoMessageRsp>() {
        @Override
        public ComplainVideoMessageRsp createFromParcel(Parcel parcel) {
            return ComplainVideoMessageRsp.fromParcel(parcel);
        }

        @Override
        public ComplainVideoMessageRsp[] newArray(int i) {
            return ComplainVideoMessageRsp.createArray(i);
        }
    };

    public int iStatus = 0;

    public ComplainVideoMessageRsp() {
        setIStatus(iStatus);
    }

    public void setIStatus(int i) {
        iStatus = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }

        ComplainVideoMessageRsp other = (ComplainVideoMessageRsp) obj;
        // Equality rests on iStatus alone, matching the single value hashed below.
        return (JceUtil.equals(iStatus, other.iStatus));
    }

    @Override
    public int hashCode() {
        int[] arrData = new int[1];
        arrData[0] = JceUtil.hashCode(iStatus);

        // Arrays.hashCode over one element gives 31 + h, where h is the hash of iStatus.
        return Arrays.hashCode(arrData);
    }

    @Override
    public Object clone() {
        Object clone = null;
        try {
            // The class implements Cloneable, so Object.clone returns a field-by-field copy and
            // the catch is not reached.
            clone = super.clone();

        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return clone;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Integer
        jceOutputStream.write(iStatus, 0);

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Integer
        setIStatus(jceInputStream.read(iStatus, 0, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        // Integer
        jceDisplayer.display(iStatus, "iStatus");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        // The whole JCE encoding goes into the parcel as one length-prefixed byte array, which
        // fromParcel reads back with createByteArray.
        parcel.writeByteArray(bos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static ComplainVideoMessageRsp fromParcel(Parcel parcel) {

        byte[] bytes = parcel.createByteArray();
        JceInputStream bis = new JceInputStream();
        bis.warp(bytes);
        ComplainVideoMessageRsp bean = new ComplainVideoMessageRsp();
        // Fields start at their defaults and are then overwritten from the decoded bytes.
        bean.readFrom(bis);
        return bean;
    }

    public static ComplainVideoMessageRsp[] createArray(int size) {
        return new ComplainVideoMessageRsp[size];
    }
}
