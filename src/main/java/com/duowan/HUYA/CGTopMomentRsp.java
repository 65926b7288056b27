/*
 * Response holding an integer code at JCE tag 0 and a message string at tag 1. writeTo always
 * emits the code but emits the message only when it is non-null. readFrom reads both as optional,
 * so an encoded response with no message still decodes. Parcel support wraps the same JCE bytes in
 * a single byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class CGTopMomentRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;

    public String sMsg = "";

    public CGTopMomentRsp() {
        setICode(iCode);
        setSMsg(sMsg);
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public Object clone() {
        Object o = null;
        // Object.clone copies fields shallowly, so the copy and the original refer to the same
        // sMsg String, which cannot change.
        try { o = super.clone(); } catch (CloneNotSupportedException ignored) {}
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(iCode, "iCode");
        jceDisplayer.display(sMsg, "sMsg");
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (CGTopMomentRsp.class != obj.getClass())
            return false;
        CGTopMomentRsp tmp = (CGTopMomentRsp) obj;
        return JceUtil.equals(iCode, tmp.iCode) && JceUtil.equals(sMsg, tmp.sMsg);
    }

    /**
     * Starting from 1 and folding in tag order, the result is 31*(31+h(iCode))+h(sMsg), where h is
     * JceUtil.hashCode.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(iCode);
        result = 31 * result + JceUtil.hashCode(sMsg);
        return result;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Reads tag 0 before tag 1, matching the order in which writeTo emits them.
        setICode(jceInputStream.read(iCode, 0, false));
        setSMsg(jceInputStream.readString(1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(iCode, 0);
        if (null != sMsg)
            jceOutputStream.write(sMsg, 1);
    }

    public static final Creator<CGTopMomentRsp> CREATOR = new Creator<CGTopMomentRsp>() {
        public CGTopMomentRsp createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buffer);
            // The fresh instance starts with the constructor defaults, then readFrom replaces both
            // fields from the decoded bytes.
            CGTopMomentRsp value = new CGTopMomentRsp();
            value.readFrom(input);
            return value;
        }
        public CGTopMomentRsp[] newArray(int size) {
            return new CGTopMomentRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] buffer = output.toByteArray();
        parcel.writeByteArray(buffer);
    }

}
