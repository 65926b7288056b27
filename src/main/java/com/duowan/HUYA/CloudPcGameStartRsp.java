/*
 * Response struct holding only a user id, written as a long under JCE tag 0. writeTo and readFrom
 * handle that one tag. writeToParcel stores the JCE bytes in a Parcel, and CREATOR decodes them
 * into a new instance. equals and hashCode compare just lUid.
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

public class CloudPcGameStartRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts at 0 and keeps that value when a decoded stream has no tag 0, since readFrom passes
     * it as the default.
     */
    public long lUid = 0;

    public CloudPcGameStartRsp() {
        setLUid(this.lUid);
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CloudPcGameStartRsp.class != o.getClass()) {
            return false;
        }
        // An exact-class check comes before the comparison, so subclasses never compare equal.
        return JceUtil.equals(this.lUid, ((CloudPcGameStartRsp) o).lUid);
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        new JceDisplayer(sb, indent).display(this.lUid, "lUid");
    }

    @Override
    public int hashCode() {
        // A one-element array still goes through Arrays.hashCode, giving 31 plus the JceUtil hash
        // of lUid.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.read(this.lUid, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The long is always written, so the encoded form never lacks tag 0.
        jceOutputStream.write(this.lUid, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<CloudPcGameStartRsp> CREATOR = new Creator<CloudPcGameStartRsp>() {

        @Override
        public CloudPcGameStartRsp createFromParcel(Parcel parcel) {
            // The Parcel must hold a byte array produced by writeToParcel; it is unwrapped and
            // decoded with readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudPcGameStartRsp myClass = new CloudPcGameStartRsp();
            myClass.readFrom(jceInputStream);
            return myClass;
        }

        @Override
        public CloudPcGameStartRsp[] newArray(int i) {
            return new CloudPcGameStartRsp[i];
        }
    };
}
