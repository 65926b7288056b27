/*
 * Carries a result code iRet and a message sMsg through JCE streams and Android parcels. writeTo
 * and readFrom encode the two fields under tags 1 and 2, and the Parcelable methods reuse them, so
 * a parcel holds one byte array of that encoding. equals, hashCode and display all cover the same
 * two fields in the same order.
 */
package com.duowan.CloudGame;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DelArchiveByIdRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRet = 0;
    public String sMsg = "";

    public DelArchiveByIdRsp() {
        setIRet(0);
        setSMsg(sMsg);
    }

    /**
     * Object.clone makes a shallow field copy, which is a full copy here because both fields are
     * immutable. The method returns null instead of throwing if the copy is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DelArchiveByIdRsp.class != obj.getClass()) {
            return false;
        }
        DelArchiveByIdRsp delArchiveByIdRsp = (DelArchiveByIdRsp) obj;
        // Both fields must match. The exact-class check above keeps a subclass instance from
        // comparing equal.
        return JceUtil.equals(this.iRet, delArchiveByIdRsp.iRet) && JceUtil.equals(this.sMsg, delArchiveByIdRsp.sMsg);
    }

    public int hashCode() {
        // Field hashes are combined in field order, so objects that are equal under equals also
        // get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.sMsg)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current iRet is passed as the value to keep when tag 1 is absent. Both reads are
        // optional.
        setIRet(jceInputStream.read(this.iRet, 1, false));
        // readString gets no fallback value, so sMsg takes whatever the stream returns for a
        // missing tag 2.
        setSMsg(jceInputStream.readString(2, false));
    }

    public void setIRet(int i) {
        this.iRet = i;
    }

    public void setSMsg(String str) {
        this.sMsg = str;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRet, 1);
        String str = this.sMsg;
        // A null sMsg is left out of the output rather than written. readFrom treats tag 2 as
        // optional.
        if (str != null) {
            jceOutputStream.write(str, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as one JCE byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<DelArchiveByIdRsp> CREATOR = new Parcelable.Creator<DelArchiveByIdRsp>() {
        public DelArchiveByIdRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes into a fresh default instance, so an iRet missing from the bytes keeps its
            // constructor value of 0.
            jceInputStream.warp(createByteArray);
            DelArchiveByIdRsp delArchiveByIdRsp = new DelArchiveByIdRsp();
            delArchiveByIdRsp.readFrom(jceInputStream);
            return delArchiveByIdRsp;
        }

        public DelArchiveByIdRsp[] newArray(int i) {
            return new DelArchiveByIdRsp[i];
        }
    };
}
