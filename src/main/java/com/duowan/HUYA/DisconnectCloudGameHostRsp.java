/*
 * Carries one text message as a JCE struct and passes it across Android Parcels as the encoded
 * bytes. writeTo puts the message under tag 0, and readFrom reads the same tag back, so both
 * methods must keep that tag. The Parcel methods reuse that pair: writeToParcel stores the encoded
 * bytes, and CREATOR decodes them into a new instance.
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

public class DisconnectCloudGameHostRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMessage = "";

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public DisconnectCloudGameHostRsp() {
        // Runs the field's own initializer through the setter, so a new instance keeps the empty
        // message.
        setSMessage(this.sMessage);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the copy and the original share the same
            // String reference.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // not reached: the class implements Cloneable
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        new JceDisplayer(sb, indent).display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requiring the exact class means a subclass instance never compares equal to this type.
        if (o == null || DisconnectCloudGameHostRsp.class != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sMessage, ((DisconnectCloudGameHostRsp) o).sMessage);
    }

    @Override
    public int hashCode() {
        int[] fieldHashes = new int[1];
        fieldHashes[0] = JceUtil.hashCode(this.sMessage);
        // Arrays.hashCode of a one-element array is 31 plus that element's hash, so equal messages
        // give equal hashes, as equals requires.
        return Arrays.hashCode(fieldHashes);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional, so a stream without it does not fail the read.
        setSMessage(_is.readString(0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String str = this.sMessage;
        // A null message writes nothing, so a reader finds tag 0 absent instead of an empty
        // string.
        if (str != null) {
            _os.write(str, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The byte array is the only thing put in the parcel, and createFromParcel reads it back
        // with createByteArray.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<DisconnectCloudGameHostRsp> CREATOR = new Creator<DisconnectCloudGameHostRsp>() {
        @Override
        public DisconnectCloudGameHostRsp createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            DisconnectCloudGameHostRsp result = new DisconnectCloudGameHostRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public DisconnectCloudGameHostRsp[] newArray(int size) {
            return new DisconnectCloudGameHostRsp[size];
        }
    };
}
