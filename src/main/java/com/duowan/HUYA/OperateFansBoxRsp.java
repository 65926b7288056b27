/*
 * Carries the reply to a fans-box operation: a return code, a pid, the box level and state, and an
 * item type and count. All six fields are primitives and map to JCE tags 0 to 5, which writeTo and
 * readFrom must keep in the same order. The Parcel support reuses that encoding: writeToParcel
 * stores the writeTo output as one byte array, and CREATOR wraps that array in a JceInputStream
 * and decodes it with readFrom. clone copies every field by value, since none of them is a
 * reference.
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

public class OperateFansBoxRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reads the single byte array that writeToParcel writes, then decodes it into a new instance
     * through readFrom.
     */
    public static final Parcelable.Creator<OperateFansBoxRsp> CREATOR = new Parcelable.Creator<OperateFansBoxRsp>() {

        public OperateFansBoxRsp fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            OperateFansBoxRsp operateFansBoxRsp = new OperateFansBoxRsp();
            operateFansBoxRsp.readFrom(jceInputStream);
            return operateFansBoxRsp;
        }

        @Override // android.os.Parcelable.Creator
        public OperateFansBoxRsp[] newArray(int i) {
            return new OperateFansBoxRsp[i];
        }

        @Override // android.os.Parcelable.Creator
        public OperateFansBoxRsp createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }
    };
    /**
     * Fields are declared alphabetically, but tags follow the constructor order: iRetCode 0, lPid
     * 1, iBoxLevel 2, iBoxState 3, iItemType 4, iItemCount 5.
     */
    public int iBoxLevel = 0;
    public int iBoxState = 0;
    public int iItemCount = 0;
    public int iItemType = 0;
    public int iRetCode = 0;
    public long lPid = 0;

    /**
     * Every setter re-stores 0, so a new reply has all six fields at zero.
     */
    public OperateFansBoxRsp() {
        setIRetCode(this.iRetCode);
        setLPid(this.lPid);
        setIBoxLevel(this.iBoxLevel);
        setIBoxState(this.iBoxState);
        setIItemType(this.iItemType);
        setIItemCount(this.iItemCount);
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setIBoxLevel(int iBoxLevel) {
        this.iBoxLevel = iBoxLevel;
    }

    public void setIBoxState(int iBoxState) {
        this.iBoxState = iBoxState;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OperateFansBoxRsp operateFansBoxRsp = (OperateFansBoxRsp) obj;
        // All six fields must match, in the same order as the tags; getClass keeps subclass
        // instances from matching, since the class is not final.
        return JceUtil.equals(this.iRetCode, operateFansBoxRsp.iRetCode) && JceUtil.equals(this.lPid, operateFansBoxRsp.lPid) && JceUtil.equals(this.iBoxLevel, operateFansBoxRsp.iBoxLevel) && JceUtil.equals(this.iBoxState, operateFansBoxRsp.iBoxState) && JceUtil.equals(this.iItemType, operateFansBoxRsp.iItemType) && JceUtil.equals(this.iItemCount, operateFansBoxRsp.iItemCount);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same six fields as equals, with the long pid going through JceUtil.hashCode
        // like the ints, so equal replies hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iBoxLevel), JceUtil.hashCode(this.iBoxState), JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.iItemCount)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // With no reference fields there is no null check, so all six tags are written every time,
        // even when a value is 0.
        jceOutputStream.write(this.iRetCode, 0);
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iBoxLevel, 2);
        jceOutputStream.write(this.iBoxState, 3);
        jceOutputStream.write(this.iItemType, 4);
        jceOutputStream.write(this.iItemCount, 5);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The reads follow writeTo tag for tag; each passes false, so a reply missing a tag still
        // decodes.
        setIRetCode(jceInputStream.read(this.iRetCode, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setIBoxLevel(jceInputStream.read(this.iBoxLevel, 2, false));
        setIBoxState(jceInputStream.read(this.iBoxState, 3, false));
        setIItemType(jceInputStream.read(this.iItemType, 4, false));
        setIItemCount(jceInputStream.read(this.iItemCount, 5, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        // Appends each field under its own name in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iBoxLevel, "iBoxLevel");
        jceDisplayer.display(this.iBoxState, "iBoxState");
        jceDisplayer.display(this.iItemType, "iItemType");
        jceDisplayer.display(this.iItemCount, "iItemCount");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
