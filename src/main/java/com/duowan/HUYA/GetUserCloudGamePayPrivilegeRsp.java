/*
 * Carries a list of pay privilege entries as a JCE response under tag 0, which can be encoded for
 * the wire or passed as a Parcelable. readFrom decodes the list against a shared sample list, and
 * writeTo encodes it under the same tag. The Parcelable methods carry those JCE bytes as one byte
 * array, so both forms come from the same code.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetUserCloudGamePayPrivilegeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Built on the first decode with a single sample element and then shared by all instances. The
     * sample tells the stream what type each list entry has.
     */
    public static ArrayList<UserCloudGamePayPrivilege> vPayPrivilegeDefault;
    public ArrayList<UserCloudGamePayPrivilege> vPayPrivilege = null;

    public GetUserCloudGamePayPrivilegeRsp() {
        // A new response holds a null list, not an empty one, until readFrom or the setter fills
        // it.
        setVPayPrivilege(this.vPayPrivilege);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.vPayPrivilege, "vPayPrivilege");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, and then the two lists are compared with JceUtil.equals.
        return obj != null && GetUserCloudGamePayPrivilegeRsp.class == obj.getClass() && JceUtil.equals(this.vPayPrivilege, ((GetUserCloudGamePayPrivilegeRsp) obj).vPayPrivilege);
    }

    @Override
    public int hashCode() {
        // Hashes the list with the same helper family equals uses, so equal responses hash the
        // same.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vPayPrivilege)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (vPayPrivilegeDefault == null) {
            vPayPrivilegeDefault = new ArrayList<>();
            vPayPrivilegeDefault.add(new UserCloudGamePayPrivilege());
        }
        // The raw ArrayList cast skips the generic check, so the element type depends on the
        // sample in the template list.
        setVPayPrivilege((ArrayList) jceInputStream.read(vPayPrivilegeDefault, 0, false));
    }

    public void setVPayPrivilege(ArrayList<UserCloudGamePayPrivilege> arrayList) {
        this.vPayPrivilege = arrayList;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<UserCloudGamePayPrivilege> arrayList = this.vPayPrivilege;
        if (arrayList != null) {
            // A null list writes nothing, while an empty list is passed to the stream like any
            // other list.
            jceOutputStream.write(arrayList, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Serialises through writeTo and stores the result as one byte array; the flags argument
        // is unused.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserCloudGamePayPrivilegeRsp> CREATOR = new Parcelable.Creator<GetUserCloudGamePayPrivilegeRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetUserCloudGamePayPrivilegeRsp[] newArray(int i) {
            return new GetUserCloudGamePayPrivilegeRsp[i];
        }

        public GetUserCloudGamePayPrivilegeRsp createFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Unwraps the bytes and decodes them into a new response through readFrom.
            jceInputStream.warp(bArr);
            GetUserCloudGamePayPrivilegeRsp getUserCloudGamePayPrivilegeRsp = new GetUserCloudGamePayPrivilegeRsp();
            getUserCloudGamePayPrivilegeRsp.readFrom(jceInputStream);
            return getUserCloudGamePayPrivilegeRsp;
        }
    };
}
