/*
 * Holds a response with one string, sMessage, and converts it to and from the tagged Jce form at
 * tag 0. writeTo and readFrom mirror each other. The Parcelable methods move the struct as the
 * byte array that writeTo produces, and createFromParcel rebuilds it with readFrom.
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

public class SetCGUserGameIdentityItemRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMessage = "";

    /**
     * sMessage stays the empty string; the setter call only assigns the value the field already
     * has.
     */
    public SetCGUserGameIdentityItemRsp() {
        setSMessage(this.sMessage);
    }

    public void setSMessage(String str) {
        this.sMessage = str;
    }

    public Object clone() {
        try {
            return (SetCGUserGameIdentityItemRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.sMessage, "sMessage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetCGUserGameIdentityItemRsp.class != obj.getClass()) {
            return false;
        }
        // Only sMessage is compared, and only an object of exactly this class can match.
        return JceUtil.equals(this.sMessage, ((SetCGUserGameIdentityItemRsp) obj).sMessage);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional, which matches writeTo leaving the tag out when sMessage is
        // null.
        setSMessage(jceInputStream.readString(0, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.sMessage;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The parcel carries the Jce encoding of tag 0, not a Parcel string, so the reader must
        // decode it with readFrom through CREATOR.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<SetCGUserGameIdentityItemRsp> CREATOR = new Creator<SetCGUserGameIdentityItemRsp>() {
        public SetCGUserGameIdentityItemRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SetCGUserGameIdentityItemRsp setCGUserGameIdentityItemRsp = new SetCGUserGameIdentityItemRsp();
            setCGUserGameIdentityItemRsp.readFrom(jceInputStream);
            return setCGUserGameIdentityItemRsp;
        }

        public SetCGUserGameIdentityItemRsp[] newArray(int i) {
            return new SetCGUserGameIdentityItemRsp[i];
        }
    };
}
