/*
 * Pairs a game id string with a game name string as a JCE struct for binary encoding, decoding,
 * comparison, printing and Parcel transfer. The id uses tag 0 and the name uses tag 1, in both
 * writeTo and readFrom. writeToParcel stores the encoded bytes, and CREATOR decodes them into a
 * new instance through readFrom.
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

public class CGMonGameInfo extends JceStruct implements Cloneable, Parcelable {
    public String sGameId = "";
    public String sGameName = "";

    /**
     * Both strings start empty rather than null, so a freshly built object writes both tags.
     */
    public CGMonGameInfo() {
        setSGameId("");
        setSGameName(this.sGameName);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i2) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i2);
        jceDisplayer.display(this.sGameId, "sGameId");
        jceDisplayer.display(this.sGameName, "sGameName");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass never compares equal.
        if (obj == null || CGMonGameInfo.class != obj.getClass()) {
            return false;
        }
        CGMonGameInfo cGMonGameInfo = (CGMonGameInfo) obj;
        return JceUtil.equals(this.sGameId, cGMonGameInfo.sGameId) && JceUtil.equals(this.sGameName, cGMonGameInfo.sGameName);
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same two strings that equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.sGameName)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are optional. Whatever readString returns for each tag replaces the empty
        // default.
        setSGameId(jceInputStream.readString(0, false));
        setSGameName(jceInputStream.readString(1, false));
    }

    public void setSGameId(String str) {
        this.sGameId = str;
    }

    public void setSGameName(String str) {
        this.sGameName = str;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.sGameId;
        // Each string is written only when it is non-null. If a decode set a string to null, the
        // next encode omits that tag.
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        String str2 = this.sGameName;
        if (str2 != null) {
            jceOutputStream.write(str2, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<CGMonGameInfo> CREATOR = new Creator<CGMonGameInfo>() {
        @Override // android.os.Parcelable.Creator
        public CGMonGameInfo createFromParcel(Parcel parcel) {
            // Decodes the array written by writeToParcel into a new instance, which starts with
            // both strings empty.
            byte[] bArrCreateByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArrCreateByteArray);
            CGMonGameInfo cGMonGameInfo = new CGMonGameInfo();
            cGMonGameInfo.readFrom(jceInputStream);
            return cGMonGameInfo;
        }

        @Override
        public CGMonGameInfo[] newArray(int i2) {
            return new CGMonGameInfo[i2];
        }
    };


    @Override
    public void writeToParcel(Parcel parcel, int i2) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
