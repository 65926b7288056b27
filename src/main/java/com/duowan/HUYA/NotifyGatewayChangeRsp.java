/*
 * Wraps a single string and converts it to and from the JCE tagged format under tag 0. writeTo
 * leaves the tag out when the string is null, readFrom reads it back, and the Parcel methods carry
 * the encoded bytes as one byte array.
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

public class NotifyGatewayChangeRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMsg = "";

    /**
     * Calls the setter with the initial empty string.
     */
    public NotifyGatewayChangeRsp() {
        setSMsg(this.sMsg);
    }

    /**
     * Null is returned if the superclass throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMsg, "sMsg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || NotifyGatewayChangeRsp.class != o.getClass()) {
            return false;
        }
        // Only sMsg is compared, and only after the exact-class check has passed.
        if (JceUtil.equals(this.sMsg, ((NotifyGatewayChangeRsp) o).sMsg)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // With one field the result is 31 plus that field's hash, so a field hash of 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    public void readFrom(JceInputStream _is) {
        setSMsg(_is.readString(0, false));
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void writeTo(JceOutputStream _os) {
        // A null sMsg writes nothing at all, leaving an empty encoding.
        if (this.sMsg != null) {
            _os.write(this.sMsg, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the bytes as one array in the Parcel; the flags argument is
     * unused.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream tempOutputStream = new JceOutputStream();
        writeTo(tempOutputStream);
        parcel.writeByteArray(tempOutputStream.toByteArray());
    }

    public final static Creator<NotifyGatewayChangeRsp> CREATOR = new Creator<NotifyGatewayChangeRsp>() {
        public NotifyGatewayChangeRsp createFromParcel(Parcel parcel) {
            byte[] temp = parcel.createByteArray();
            JceInputStream tempInputStream = new JceInputStream();
            // Points the stream at the Parcel's bytes so that readFrom can fill the new instance.
            tempInputStream.warp(temp);
            NotifyGatewayChangeRsp struct = new NotifyGatewayChangeRsp();
            struct.readFrom(tempInputStream);
            return struct;
        }

        public NotifyGatewayChangeRsp[] newArray(int size) {
            return new NotifyGatewayChangeRsp[size];
        }
    };
}
