/*
 * Holds an integer code and a message as a Jce struct with tags 0 and 1, and travels through
 * Android Parcels as one encoded byte array. writeToParcel encodes through writeTo. CREATOR builds
 * a new instance and decodes it through readFrom, so both methods must use matching tags and
 * types.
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

public class GetCGMomentAuthRsp extends JceStruct implements Cloneable, Parcelable {

    public int iAuthCode = 0;

    public String sMsg = "";

    /**
     * Passes the declared defaults through the setters, so iAuthCode starts at 0 and sMsg starts
     * empty.
     */
    public GetCGMomentAuthRsp() {
        setIAuthCode(iAuthCode);
        setSMsg(sMsg);
    }

    public void setIAuthCode(int iAuthCode) {
        this.iAuthCode = iAuthCode;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is dropped, and null is returned instead.
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iAuthCode, "iAuthCode");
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

        // Requires the exact runtime class, so subclasses never compare equal.
        if (GetCGMomentAuthRsp.class != obj.getClass()) {
            return false;
        }

        GetCGMomentAuthRsp o = (GetCGMomentAuthRsp) obj;
        return JceUtil.equals(this.iAuthCode, o.iAuthCode) &&
                JceUtil.equals(this.sMsg, o.sMsg);
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares, so equal instances share a hash.
        return Arrays.hashCode(new Object[] {
                JceUtil.hashCode(this.iAuthCode),
                JceUtil.hashCode(this.sMsg)
        });
    }

    @Override
    public void readFrom(JceInputStream ji) {
        // Tag 0 is optional and is read with the current iAuthCode as its default; tag 1 is read
        // as an optional string.
        setIAuthCode(ji.read(this.iAuthCode, 0, false));
        setSMsg(ji.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream jo) {
        jo.write(this.iAuthCode, 0);
        // A null sMsg is omitted, so tag 1 is absent from the encoded bytes.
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

    /**
     * Creator here is the nested Parcelable.Creator, reached through the implemented Parcelable
     * interface.
     */
    public static final Creator<GetCGMomentAuthRsp> CREATOR = new Creator<GetCGMomentAuthRsp>() {

        @Override
        public GetCGMomentAuthRsp createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetCGMomentAuthRsp result = new GetCGMomentAuthRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetCGMomentAuthRsp[] newArray(int size) {
            return new GetCGMomentAuthRsp[size];
        }
    };
}
