/*
 * A response that combines a result code, a nickname, a list of shared-game entries and a share
 * code, encoded on JCE tags 0 to 3 in that order. writeTo always emits the int code but skips null
 * strings and a null list. readFrom treats every tag as optional. The list is decoded through a
 * static one-element prototype list of UserShareCloudGameInfo, which readFrom builds on first use.
 * Parcelling reuses the JCE encoding: writeToParcel stores the bytes, and the CREATOR decodes them
 * with readFrom.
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

public class UserShareCloudGameFromUrlRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<UserShareCloudGameFromUrlRsp> CREATOR = new Parcelable.Creator<UserShareCloudGameFromUrlRsp>() {
        @Override // android.os.Parcelable.Creator
        public UserShareCloudGameFromUrlRsp[] newArray(int i) {
            return new UserShareCloudGameFromUrlRsp[i];
        }

        @Override // android.os.Parcelable.Creator
        public UserShareCloudGameFromUrlRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserShareCloudGameFromUrlRsp userShareCloudGameFromUrlRsp = new UserShareCloudGameFromUrlRsp();
            userShareCloudGameFromUrlRsp.readFrom(jceInputStream);
            return userShareCloudGameFromUrlRsp;
        }
    };
    /**
     * Static prototype for decoding tag 2, shared by all instances. Its single element gives the
     * stream the element type of the list.
     */
    public static ArrayList<UserShareCloudGameInfo> cache_vGameInfo;
    public int iCode;
    /**
     * Nickname on tag 1; it is omitted from the encoding while null.
     */
    public String sNickName;
    /**
     * Share code on tag 3; it is omitted from the encoding while null.
     */
    public String sShareCode;
    /**
     * Game entries on tag 2. The list is null by default and left out of the encoding while null.
     */
    public ArrayList<UserShareCloudGameInfo> vGameInfo;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Fields start as 0, two empty strings and a null list.
     */
    public UserShareCloudGameFromUrlRsp() {
        this.iCode = 0;
        this.sNickName = "";
        this.vGameInfo = null;
        this.sShareCode = "";
        setICode(this.iCode);
        setSNickName(this.sNickName);
        setVGameInfo(this.vGameInfo);
        setSShareCode(this.sShareCode);
    }

    public void setICode(int i) {
        this.iCode = i;
    }

    public void setSNickName(String str) {
        this.sNickName = str;
    }

    public void setSShareCode(String str) {
        this.sShareCode = str;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The copy is shallow, so the clone shares the same vGameInfo list object, and
            // changing the list through either object affects both.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void setVGameInfo(ArrayList<UserShareCloudGameInfo> arrayList) {
        this.vGameInfo = arrayList;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.vGameInfo, "vGameInfo");
        jceDisplayer.display(this.sShareCode, "sShareCode");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserShareCloudGameFromUrlRsp.class != obj.getClass()) {
            return false;
        }
        UserShareCloudGameFromUrlRsp userShareCloudGameFromUrlRsp = (UserShareCloudGameFromUrlRsp) obj;
        // All four fields take part, in tag order, each compared with JceUtil.equals.
        return JceUtil.equals(this.iCode, userShareCloudGameFromUrlRsp.iCode) && JceUtil.equals(this.sNickName, userShareCloudGameFromUrlRsp.sNickName) && JceUtil.equals(this.vGameInfo, userShareCloudGameFromUrlRsp.vGameInfo) && JceUtil.equals(this.sShareCode, userShareCloudGameFromUrlRsp.sShareCode);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Four-element Arrays.hashCode: with element hashes a, b, c and d, the result is
        // 31*(31*(31*(31 + a) + b) + c) + d.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.vGameInfo), JceUtil.hashCode(this.sShareCode)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // When tag 0 is absent, the current iCode is kept.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSNickName(jceInputStream.readString(1, false));
        if (cache_vGameInfo == null) {
            cache_vGameInfo = new ArrayList<>();
            // The placeholder element is added once so the prototype list carries an element type
            // for the stream to decode into.
            cache_vGameInfo.add(new UserShareCloudGameInfo());
        }
        // The cast is raw because the stream returns a plain object. The decoded list replaces
        // vGameInfo rather than being merged into it.
        setVGameInfo((ArrayList) jceInputStream.read(cache_vGameInfo, 2, false));
        // The share code is read last, as optional tag 3.
        setSShareCode(jceInputStream.readString(3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The code is written even when 0, so tag 0 is always present in the encoding.
        jceOutputStream.write(this.iCode, 0);
        String str = this.sNickName;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        ArrayList<UserShareCloudGameInfo> arrayList = this.vGameInfo;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 2);
        }
        String str2 = this.sShareCode;
        if (str2 != null) {
            jceOutputStream.write(str2, 3);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
