/*
 * Holds a single message string and converts it to and from the JCE tagged binary form under tag
 * 0. The Parcelable support stores the encoding produced by writeTo as one byte array and rebuilds
 * the object through readFrom, so both paths share one format. equals, hashCode and display all
 * cover only sMessage.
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

public class OnCloudGameCommReportActionRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<OnCloudGameCommReportActionRsp> CREATOR = new Creator<OnCloudGameCommReportActionRsp>() {
        public OnCloudGameCommReportActionRsp createFromParcel(Parcel parcel) {
            // Must be the array that writeToParcel wrote, since it is decoded with the tag layout
            // of readFrom.
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            OnCloudGameCommReportActionRsp onCloudGameCommReportActionRsp = new OnCloudGameCommReportActionRsp();
            onCloudGameCommReportActionRsp.readFrom(jceInputStream);
            return onCloudGameCommReportActionRsp;
        }

        public OnCloudGameCommReportActionRsp[] newArray(int i) {
            return new OnCloudGameCommReportActionRsp[i];
        }
    };
    public String sMessage = "";

    public int describeContents() {
        return 0;
    }

    public OnCloudGameCommReportActionRsp() {
        // Stores the initializer value again, so a new response starts with an empty message
        // rather than null.
        setSMessage(this.sMessage);
    }

    public void setSMessage(String str) {
        this.sMessage = str;
    }

    public Object clone() {
        try {
            // The only field is a String, which is immutable. Reassigning it on the copy leaves
            // the original unchanged.
            return (OnCloudGameCommReportActionRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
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
        // The exact class comparison means an instance of a subclass is never equal to this class.
        if (obj == null || OnCloudGameCommReportActionRsp.class != obj.getClass()) {
            return false;
        }
        if (!JceUtil.equals(this.sMessage, ((OnCloudGameCommReportActionRsp) obj).sMessage)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With one field this is 31 + h, where h is the JceUtil hash of sMessage.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional, matching writeTo, which omits it for a null message.
        setSMessage(jceInputStream.readString(0, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.sMessage;
        // With a null message, writeTo emits no field at all.
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
