/*
 * Wraps an integer code and a message as a Jce struct with tags 0 and 1, and crosses Android
 * process boundaries as a Parcel holding the encoded bytes. writeToParcel encodes through writeTo
 * into one byte array. CREATOR decodes that array into a new instance through readFrom, which
 * reads the tags in the order writeTo emits them.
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

public class CGTopMomentRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;

    public String sMsg = "";

    /**
     * Sends the declared defaults through the setters, so a fresh instance has iCode 0 and sMsg
     * empty before readFrom overwrites them.
     */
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

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Any CloneNotSupportedException is swallowed, leaving null as the result.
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

        // Requires the exact runtime class, not just an assignable one.
        if (CGTopMomentRsp.class != obj.getClass()) {
            return false;
        }

        CGTopMomentRsp o = (CGTopMomentRsp) obj;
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
        // Tag 0 is read as optional, with the current iCode as its default.
        setICode(ji.read(this.iCode, 0, false));
        setSMsg(ji.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream jo) {
        jo.write(this.iCode, 0);
        // sMsg is written only when it is non-null, so a null message leaves tag 1 out of the
        // bytes.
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

    public static final Parcelable.Creator<CGTopMomentRsp> CREATOR = new Parcelable.Creator<CGTopMomentRsp>() {

        @Override
        public CGTopMomentRsp createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            CGTopMomentRsp result = new CGTopMomentRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public CGTopMomentRsp[] newArray(int size) {
            return new CGTopMomentRsp[size];
        }
    };
}
