/*
 * Carries a single integer result code as a JCE struct on tag 0, written by writeTo and read back
 * by readFrom. Android parcelling does not flatten the field itself. writeToParcel encodes the
 * struct with writeTo into a JCE byte array, and the CREATOR rebuilds it by wrapping that array in
 * a JceInputStream and calling readFrom. The two paths stay in step only while writeTo and
 * readFrom use the same tag.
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

public class UserSetupShareCloudGameRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<UserSetupShareCloudGameRsp> CREATOR = new Parcelable.Creator<UserSetupShareCloudGameRsp>() {
        @Override // android.os.Parcelable.Creator
        public UserSetupShareCloudGameRsp[] newArray(int i) {
            return new UserSetupShareCloudGameRsp[i];
        }

        @Override // android.os.Parcelable.Creator
        public UserSetupShareCloudGameRsp createFromParcel(Parcel parcel) {
            // Reads back the byte array stored by writeToParcel, so the parcel must have been
            // filled by that method for the JCE decode to line up.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserSetupShareCloudGameRsp userSetupShareCloudGameRsp = new UserSetupShareCloudGameRsp();
            userSetupShareCloudGameRsp.readFrom(jceInputStream);
            return userSetupShareCloudGameRsp;
        }
    };
    /**
     * Result code on JCE tag 0; it starts at 0.
     */
    public int iCode;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public UserSetupShareCloudGameRsp() {
        this.iCode = 0;
        setICode(this.iCode);
    }

    public void setICode(int i) {
        this.iCode = i;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone makes a field-by-field copy, which for this int-only struct is a full
            // copy.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserSetupShareCloudGameRsp.class != obj.getClass()) {
            return false;
        }
        UserSetupShareCloudGameRsp userSetupShareCloudGameRsp = (UserSetupShareCloudGameRsp) obj;
        // Only iCode is compared, and the exact-class check means a subclass instance never equals
        // this one.
        return JceUtil.equals(this.iCode, userSetupShareCloudGameRsp.iCode);
    }

    @Override // java.lang.Object
    public int hashCode() {
        int[] iArr = new int[1];
        iArr[0] = JceUtil.hashCode(this.iCode);
        // With one element, Arrays.hashCode yields 31 + h, where h is JceUtil's hash of iCode, so
        // equal codes give equal hashes, consistent with equals.
        return Arrays.hashCode(iArr);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is optional, and the current iCode is passed as the value to keep when the tag is
        // missing, so decoding into a fresh object leaves 0.
        setICode(jceInputStream.read(this.iCode, 0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The int is written unconditionally, so every encoded response carries tag 0.
        jceOutputStream.write(this.iCode, 0);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
