/*
 * Wraps a single notice text under JCE tag 0 and carries it through the JCE tagged binary form and
 * through Android parcels. writeToParcel stores the writeTo bytes as one array, and CREATOR
 * decodes that array back through readFrom.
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

public class GetCloudGameStartNoticeInfoRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Each parcel entry is one byte array, decoded into a new instance by readFrom.
     */
    public static final Parcelable.Creator<GetCloudGameStartNoticeInfoRsp> CREATOR = new Parcelable.Creator<GetCloudGameStartNoticeInfoRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetCloudGameStartNoticeInfoRsp[] newArray(int i) {
            return new GetCloudGameStartNoticeInfoRsp[i];
        }

        @Override // android.os.Parcelable.Creator
        public GetCloudGameStartNoticeInfoRsp createFromParcel(Parcel parcel) {
            byte[] bArrCreateByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArrCreateByteArray);
            GetCloudGameStartNoticeInfoRsp getCloudGameStartNoticeInfoRsp = new GetCloudGameStartNoticeInfoRsp();
            getCloudGameStartNoticeInfoRsp.readFrom(jceInputStream);
            return getCloudGameStartNoticeInfoRsp;
        }
    };
    public String sNoticeDesc = "";

    /**
     * Passing the initializer through the setter leaves sNoticeDesc as an empty string.
     */
    public GetCloudGameStartNoticeInfoRsp() {
        setSNoticeDesc(this.sNoticeDesc);
    }

    public void setSNoticeDesc(String str) {
        this.sNoticeDesc = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetCloudGameStartNoticeInfoRsp.class != obj.getClass()) {
            return false;
        }
        // Two responses are equal when they are of the exact same class and their notice texts
        // match through JceUtil.equals.
        return JceUtil.equals(this.sNoticeDesc, ((GetCloudGameStartNoticeInfoRsp) obj).sNoticeDesc);
    }

    public int hashCode() {
        // Hashes the single field through a one-element array, which keeps it consistent with
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sNoticeDesc)});
    }

    @Override
    public Object clone() {
        try {
            // Returns null instead of throwing when CloneNotSupportedException occurs.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.sNoticeDesc, "sNoticeDesc");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Reads tag 0 as a string, and false marks it optional; this is the only tag this struct
        // reads.
        setSNoticeDesc(jceInputStream.readString(0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null notice is left out, so the encoding is then empty; an empty string is still
        // written under tag 0.
        String str = this.sNoticeDesc;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because the parcel carries only a byte array.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes via writeTo into a fresh stream; the flags argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
