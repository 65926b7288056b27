/*
 * Holds a response with one message string under JCE tag 0. writeTo and readFrom define this
 * one-field layout, and the Parcelable methods wrap it. writeToParcel stores the encoded bytes as
 * one array, and CREATOR decodes that array with readFrom. equals, hashCode and display depend
 * only on sMessage.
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

public class DelCloudGameMomentRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<DelCloudGameMomentRsp> CREATOR = new Parcelable.Creator<DelCloudGameMomentRsp>() {
        @Override
        public DelCloudGameMomentRsp createFromParcel(Parcel parcel) {
            // Reads the byte array written by writeToParcel and decodes it into a fresh instance
            // through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            DelCloudGameMomentRsp jceStruct = new DelCloudGameMomentRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public DelCloudGameMomentRsp[] newArray(int i) {
            return new DelCloudGameMomentRsp[i];
        }
    };
    public String sMessage = "";

    public DelCloudGameMomentRsp() {
        // Sets the same empty string the initializer gave, so a new response starts with a
        // non-null, empty message.
        setSMessage("");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setSMessage(String str) {
        this.sMessage = str;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies the single String reference, and Strings are immutable, so
            // sharing it is harmless.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DelCloudGameMomentRsp.class != obj.getClass()) {
            return false;
        }
        // The class must match exactly, so an instance of a subclass never compares equal to this
        // class.
        return JceUtil.equals(this.sMessage, ((DelCloudGameMomentRsp) obj).sMessage);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as optional, which matches writeTo omitting a null message.
        setSMessage(jceInputStream.readString(0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.sMessage;
        // A null message writes nothing at all, which gives an empty encoding.
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The encoded message becomes one byte array in the parcel, which is the layout
        // createFromParcel expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
