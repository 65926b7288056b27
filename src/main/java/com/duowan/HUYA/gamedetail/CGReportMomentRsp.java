/*
 * Holds an integer code and a message string as a Jce struct under tags 0 and 1, and carries it
 * across Android process boundaries inside a Parcel. writeToParcel calls writeTo and stores the
 * encoded bytes as one byte array. CREATOR reads that array back, wraps it in a JceInputStream and
 * fills a fresh instance through readFrom. For that reason writeTo and readFrom must keep the same
 * tags and types.
 */
package com.duowan.HUYA.gamedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CGReportMomentRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;

    public String sMsg = "";

    /**
     * Sends the field initialisers through the setters, so a new instance starts with iCode 0 and
     * sMsg empty; CREATOR relies on this before calling readFrom.
     */
    public CGReportMomentRsp() {
        setICode(iCode);
        setSMsg(sMsg);
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws, the exception is dropped and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iCode, "iCode");
        jd.display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (null == obj) {
            return false;
        }

        // Exact class match, so an instance of a subclass is never equal to this type.
        if (CGReportMomentRsp.class != obj.getClass()) {
            return false;
        }

        CGReportMomentRsp o = (CGReportMomentRsp) obj;
        return JceUtil.equals(this.iCode, o.iCode) &&
                JceUtil.equals(this.sMsg, o.sMsg);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {
                JceUtil.hashCode(this.iCode),
                JceUtil.hashCode(this.sMsg)
        });
    }

    @Override
    public void readFrom(JceInputStream ji) {
        // Reads tag 0 as not required, passing the current iCode as its default.
        setICode(ji.read(this.iCode, 0, false));
        setSMsg(ji.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream jo) {
        jo.write(this.iCode, 0);
        // A null sMsg is skipped, so tag 1 is simply absent from the bytes rather than written
        // empty.
        if (null != this.sMsg) {
            jo.write(this.sMsg, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream qos = new JceOutputStream();
        writeTo(qos);
        out.writeByteArray(qos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CGReportMomentRsp> CREATOR = new Parcelable.Creator<CGReportMomentRsp>() {

        @Override
        public CGReportMomentRsp createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            CGReportMomentRsp result = new CGReportMomentRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public CGReportMomentRsp[] newArray(int numReports) {
            return new CGReportMomentRsp[numReports];
        }
    };

}
