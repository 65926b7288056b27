/*
 * Wraps a list of queue privilege entries under JCE tag 0. readFrom decodes the list using a
 * static one-element sample list, and writeTo encodes it when present. The Parcelable methods
 * carry the struct as a JCE byte array produced by writeTo and rebuilt through readFrom. The list
 * starts as null, and equality and hashing compare only that list.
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

public class EnterCloudGameQueuePrivilegeDetail extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<EnterCloudGameQueuePrivilegeInfo> vPrivilege;
    /**
     * Sample list shared by all instances and created on the first readFrom; its single
     * EnterCloudGameQueuePrivilegeInfo element shows the reader which element type to build.
     */
    public static ArrayList<EnterCloudGameQueuePrivilegeInfo> defaultPrivilege = null;
    public static final Parcelable.Creator<EnterCloudGameQueuePrivilegeDetail> CREATOR = new Parcelable.Creator<EnterCloudGameQueuePrivilegeDetail>() {
        @Override // android.os.Parcelable.Creator
        public EnterCloudGameQueuePrivilegeDetail createFromParcel(Parcel parcel) {
            // Pairs with writeToParcel: the parcel holds only the JCE bytes for tag 0.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            EnterCloudGameQueuePrivilegeDetail enterCloudGameQueuePrivilegeDetail = new EnterCloudGameQueuePrivilegeDetail();
            enterCloudGameQueuePrivilegeDetail.readFrom(jceInputStream);
            return enterCloudGameQueuePrivilegeDetail;
        }

        @Override // android.os.Parcelable.Creator
        public EnterCloudGameQueuePrivilegeDetail[] newArray(int i) {
            return new EnterCloudGameQueuePrivilegeDetail[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * vPrivilege starts as null rather than empty, so code reading it must handle null, and
     * writeTo will emit no tag 0.
     */
    public EnterCloudGameQueuePrivilegeDetail() {
        this.vPrivilege = null;
        setVPrivilege(null);
    }

    public void setVPrivilege(ArrayList<EnterCloudGameQueuePrivilegeInfo> arrayList) {
        this.vPrivilege = arrayList;
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.vPrivilege, "vPrivilege");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EnterCloudGameQueuePrivilegeDetail.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vPrivilege, ((EnterCloudGameQueuePrivilegeDetail) obj).vPrivilege);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vPrivilege)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The sample must hold one element rather than be empty, because the reader takes its
        // element type from the first entry.
        if (defaultPrivilege == null) {
            defaultPrivilege = new ArrayList<>();
            defaultPrivilege.add(new EnterCloudGameQueuePrivilegeInfo());
        }
        // The decoded list replaces the field outright; it is not merged with the previous list.
        setVPrivilege((ArrayList) jceInputStream.read(defaultPrivilege, 0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<EnterCloudGameQueuePrivilegeInfo> arrayList = this.vPrivilege;
        // A null list is skipped and leaves no tag 0, while an empty but non-null list is still
        // written.
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
