/*
 * Carries a list of UserMachineListItem structs at tag 0 and an int flag at tag 1, in the Jce
 * tagged format and inside Android parcels. writeTo skips a null list but always writes iHasMore.
 * readFrom decodes both as optional tags, using a shared one-element template list to tell the
 * stream how to decode list elements. Parcels store the writeTo bytes as one array, and CREATOR
 * decodes them through readFrom on a fresh instance, so a change to either tag affects both
 * transports.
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

public class GetUserOnlineMachineListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared by every instance. It is built on the first readFrom and holds one default
     * UserMachineListItem, never real response data.
     */
    public static ArrayList<UserMachineListItem> defaultVMachineList;
    public static final Parcelable.Creator<GetUserOnlineMachineListRsp> CREATOR = new Parcelable.Creator<GetUserOnlineMachineListRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetUserOnlineMachineListRsp createFromParcel(Parcel source) {
            // Must read the same single byte array that writeToParcel wrote. The new instance
            // starts with a null list and flag 0 before readFrom fills it.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetUserOnlineMachineListRsp _object = new GetUserOnlineMachineListRsp();
            _object.readFrom(jis);
            return _object;
        }

        @Override // android.os.Parcelable.Creator
        public GetUserOnlineMachineListRsp[] newArray(int size) {
            return new GetUserOnlineMachineListRsp[size];
        }
    };
    public int iHasMore;
    public ArrayList<UserMachineListItem> vMachineList;

    /**
     * A fresh response has no list and iHasMore 0, so encoding it writes only tag 1.
     */
    public GetUserOnlineMachineListRsp() {
        this.vMachineList = null;
        this.iHasMore = 0;
        setVMachineList(this.vMachineList);
        setIHasMore(this.iHasMore);
    }

    public void setVMachineList(ArrayList<UserMachineListItem> vMachineList) {
        this.vMachineList = vMachineList;
    }

    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vMachineList, "vMachineList");
        _ds.display(this.iHasMore, "iHasMore");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserOnlineMachineListRsp.class != o.getClass()) {
            return false;
        }
        GetUserOnlineMachineListRsp t = (GetUserOnlineMachineListRsp) o;
        // The list comparison is delegated to JceUtil.equals, and the same two fields feed
        // hashCode, so equal responses hash the same.
        return JceUtil.equals(this.vMachineList, t.vMachineList) && JceUtil.equals(this.iHasMore, t.iHasMore);
    }

    @Override // java.lang.Object
    public int hashCode() {
        int[] iArr = new int[2];
        iArr[0] = JceUtil.hashCode(this.vMachineList);
        iArr[1] = JceUtil.hashCode(this.iHasMore);
        // With list hash a and flag hash b, the combined value is 31*(31+a)+b.
        return Arrays.hashCode(iArr);
    }

    @Override
    public Object clone() {
        try {
            return (GetUserOnlineMachineListRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // template list with one element telling the stream the element type
        if (defaultVMachineList == null) {
            defaultVMachineList = new ArrayList<>();
            defaultVMachineList.add(new UserMachineListItem());
        }
        // The raw ArrayList cast takes whatever list the stream returns. Its element type is
        // stated only by the field declaration.
        setVMachineList((ArrayList) _is.read(defaultVMachineList, 0, false));
        // The current iHasMore is passed as the fallback, so after construction a missing tag 1
        // leaves it at 0.
        setIHasMore(_is.read(this.iHasMore, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.vMachineList != null) {
            // A null list is omitted, but an empty list is still written at tag 0. Readers can
            // distinguish the two only by whether the tag appears.
            _os.write(this.vMachineList, 0);
        }
        _os.write(this.iHasMore, 1);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] data = jos.toByteArray();
        parcel.writeByteArray(data);
    }
}
