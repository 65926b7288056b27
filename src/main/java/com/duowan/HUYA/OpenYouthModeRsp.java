/*
 * Carries the reply to a youth-mode enable request, a status number and a message string, in the
 * JCE format and in Android Parcels. The Parcel route wraps the JCE route: writeToParcel encodes
 * with writeTo into a byte array, and CREATOR decodes that array with readFrom into a new
 * instance. Tag 0 holds the status and tag 1 the message, so writeTo and readFrom must agree on
 * both.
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

public class OpenYouthModeRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reads back the single byte array that writeToParcel writes, wraps it in a JceInputStream,
     * then fills a fresh instance through readFrom.
     */
    public static final Parcelable.Creator<OpenYouthModeRsp> CREATOR = new Parcelable.Creator<OpenYouthModeRsp>() {

        public OpenYouthModeRsp fromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            OpenYouthModeRsp openYouthModeRsp = new OpenYouthModeRsp();
            openYouthModeRsp.readFrom(jceInputStream);
            return openYouthModeRsp;
        }

        @Override // android.os.Parcelable.Creator
        public OpenYouthModeRsp[] newArray(int i) {
            return new OpenYouthModeRsp[i];
        }

        @Override // android.os.Parcelable.Creator
        public OpenYouthModeRsp createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }
    };
    /**
     * Starts at 0 and is stored unchanged from tag 0; the code attaches no meaning to particular
     * values.
     */
    public int iSuccess = 0;
    public String sMessage = "";

    /**
     * Re-stores the initializers, leaving a new reply with 0 and an empty message.
     */
    public OpenYouthModeRsp() {
        setISuccess(this.iSuccess);
        setSMessage(this.sMessage);
    }

    public void setISuccess(int iSuccess) {
        this.iSuccess = iSuccess;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OpenYouthModeRsp openYouthModeRsp = (OpenYouthModeRsp) obj;
        // getClass limits matches to this exact class, which matters since the class is not final.
        return JceUtil.equals(this.iSuccess, openYouthModeRsp.iSuccess) && JceUtil.equals(this.sMessage, openYouthModeRsp.sMessage);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Built from the same two fields as equals, so equal replies hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iSuccess), JceUtil.hashCode(this.sMessage)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iSuccess, 0);
        // A null message is left out, so the encoded reply then carries tag 0 alone.
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are optional; the int read passes the current field value alongside its tag,
        // while the string is read by tag only.
        setISuccess(jceInputStream.read(this.iSuccess, 0, false));
        setSMessage(jceInputStream.readString(1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iSuccess, "iSuccess");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
