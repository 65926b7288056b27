/*
 * Holds a response with an int code at tag 0 and three strings at tags 1 to 3 (sMsg, sAvatar,
 * sHdAvatar), converted to and from the Jce tagged form. writeTo emits the code on every call and
 * writes each string only when it is non-null; readFrom reads the four tags back in the same
 * order. The Parcelable methods carry writeTo's bytes as one array and rebuild the struct through
 * readFrom, so the parcel and the Jce form share one layout.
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

public class SetCloudGameUserAvatarRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public String sAvatar = "";
    public String sHdAvatar = "";
    public String sMsg = "";

    /**
     * Sets iCode to 0 and the strings to empty in tag order; sMsg is set before the two avatar
     * strings, which matches its tag 1.
     */
    public SetCloudGameUserAvatarRsp() {
        setICode(this.iCode);
        setSMsg(this.sMsg);
        setSAvatar(this.sAvatar);
        setSHdAvatar(this.sHdAvatar);
    }

    public void setICode(int i) {
        this.iCode = i;
    }

    public void setSAvatar(String str) {
        this.sAvatar = str;
    }

    public void setSHdAvatar(String str) {
        this.sHdAvatar = str;
    }

    public Object clone() {
        try {
            return (SetCloudGameUserAvatarRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.sAvatar, "sAvatar");
        jceDisplayer.display(this.sHdAvatar, "sHdAvatar");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetCloudGameUserAvatarRsp.class != obj.getClass()) {
            return false;
        }
        SetCloudGameUserAvatarRsp setCloudGameUserAvatarRsp = (SetCloudGameUserAvatarRsp) obj;
        // All four fields must match, checked in tag order; the chain stops at the first field
        // that differs.
        return JceUtil.equals(this.iCode, setCloudGameUserAvatarRsp.iCode) && JceUtil.equals(this.sMsg, setCloudGameUserAvatarRsp.sMsg) && JceUtil.equals(this.sAvatar, setCloudGameUserAvatarRsp.sAvatar) && JceUtil.equals(this.sHdAvatar, setCloudGameUserAvatarRsp.sHdAvatar);
    }

    public int hashCode() {
        // Hashes the same four fields as equals, in the same order, so equal responses get equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.sHdAvatar)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current iCode is passed as the int argument of the read for tag 0, and the value the
        // read returns replaces it.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMsg(jceInputStream.readString(1, false));
        setSAvatar(jceInputStream.readString(2, false));
        setSHdAvatar(jceInputStream.readString(3, false));
    }

    public void setSMsg(String str) {
        this.sMsg = str;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // An int cannot be null, so tag 0 is written on every call, even when iCode is 0.
        jceOutputStream.write(this.iCode, 0);
        // The local str is reused for each string, and any null string leaves its tag out of the
        // output.
        String str = this.sMsg;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        str = this.sAvatar;
        if (str != null) {
            jceOutputStream.write(str, 2);
        }
        str = this.sHdAvatar;
        if (str != null) {
            jceOutputStream.write(str, 3);
        }
    }

    /**
     * Parcels the response as its Jce bytes instead of writing each field to the Parcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<SetCloudGameUserAvatarRsp> CREATOR = new Creator<SetCloudGameUserAvatarRsp>() {
        // Decodes the parceled byte array with readFrom; any tag missing from those bytes is
        // simply not read, because all four reads are optional.
        public SetCloudGameUserAvatarRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SetCloudGameUserAvatarRsp setCloudGameUserAvatarRsp = new SetCloudGameUserAvatarRsp();
            setCloudGameUserAvatarRsp.readFrom(jceInputStream);
            return setCloudGameUserAvatarRsp;
        }

        public SetCloudGameUserAvatarRsp[] newArray(int i) {
            return new SetCloudGameUserAvatarRsp[i];
        }
    };
}
