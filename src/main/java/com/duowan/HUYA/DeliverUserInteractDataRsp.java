/*
 * Holds a response with one message string under JCE tag 0. writeTo and readFrom handle that one
 * tag. The Parcelable methods pass the encoded bytes through the parcel as a single array, using
 * the same two methods. equals, hashCode and display use only sMsg.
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

public class DeliverUserInteractDataRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<DeliverUserInteractDataRsp> CREATOR = new Parcelable.Creator<DeliverUserInteractDataRsp>() {
        @Override
        public DeliverUserInteractDataRsp createFromParcel(Parcel parcel) {
            // Reads back the byte array from writeToParcel and decodes it into a new instance with
            // readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            DeliverUserInteractDataRsp jceStruct = new DeliverUserInteractDataRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public DeliverUserInteractDataRsp[] newArray(int i) {
            return new DeliverUserInteractDataRsp[i];
        }
    };
    public String sMsg = "";

    public DeliverUserInteractDataRsp() {
        // This assigns the same empty string as the initializer, so a new response has a non-null
        // message.
        setSMsg("");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setSMsg(String str) {
        this.sMsg = str;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies the one String reference, and sharing an immutable string
            // between copies is harmless.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is required, so an instance of any subclass compares unequal.
        if (obj == null || DeliverUserInteractDataRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sMsg, ((DeliverUserInteractDataRsp) obj).sMsg);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is optional here, in step with writeTo, which leaves a null message out.
        setSMsg(jceInputStream.readString(0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.sMsg;
        // A null sMsg produces an empty encoding with no tags.
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The encoded message goes into the parcel as one byte array, matching createFromParcel.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
