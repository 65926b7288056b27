/*
 * Response wrapping a single VDCommRsp struct under JCE tag 0, with the same Parcelable bridge as
 * the request. writeToParcel encodes the struct through writeTo into one byte array, and CREATOR
 * decodes that array through readFrom into a new instance. equals and hashCode both depend only on
 * tRsp.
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

public class UserRealPlayVideoRsp extends JceStruct implements Parcelable, Cloneable {
    static VDCommRsp vdCommRspDefault;
    /**
     * Must mirror writeToParcel: the parcel holds one byte array containing the JCE encoding,
     * which is wrapped and decoded here.
     */
    public static final Creator<UserRealPlayVideoRsp> CREATOR = new Creator<UserRealPlayVideoRsp>() {
        public UserRealPlayVideoRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public UserRealPlayVideoRsp[] newArray(int i) {
            return allocateArray(i);
        }

        public UserRealPlayVideoRsp readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserRealPlayVideoRsp userRealPlayVideoRsp = new UserRealPlayVideoRsp();
            userRealPlayVideoRsp.readFrom(jceInputStream);
            return userRealPlayVideoRsp;
        }

        public UserRealPlayVideoRsp[] allocateArray(int i) {
            return new UserRealPlayVideoRsp[i];
        }
    };
    public VDCommRsp tRsp;

    public int describeContents() {
        return 0;
    }

    /**
     * tRsp starts null, so a fresh response encodes to no bytes at all until it is set.
     */
    public UserRealPlayVideoRsp() {
        this.tRsp = null;
        setTRsp(this.tRsp);
    }

    public void setTRsp(VDCommRsp vDCommRsp) {
        this.tRsp = vDCommRsp;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tRsp, ((UserRealPlayVideoRsp) obj).tRsp);
    }

    public int hashCode() {
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.tRsp);
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        try {
            // Shallow copy, so the clone and the original share the same VDCommRsp object.
            return (UserRealPlayVideoRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The only field, so when tRsp is null nothing is written and the reader will find tag 0
        // absent.
        if (this.tRsp != null) {
            jceOutputStream.write(this.tRsp, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Prototype created once and shared; it tells the stream to decode a VDCommRsp at tag 0.
        if (vdCommRspDefault == null) {
            vdCommRspDefault = new VDCommRsp();
        }
        setTRsp((VDCommRsp) jceInputStream.read(vdCommRspDefault, 0, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.tRsp, "tRsp");
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
