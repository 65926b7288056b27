/*
 * Holds a state code, a message and an optional byte payload as a JCE struct, using tag 0 for
 * iState, tag 1 for sMsg and tag 2 for vBytes. writeTo and readFrom share these tags. Android
 * parcels carry the struct as one JCE-encoded byte array, produced by writeToParcel and decoded by
 * CREATOR through readFrom. equals and hashCode cover all three fields.
 */
package com.dallevex.fig.gamingroom.impl.protocol.mobile;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PhoneCloudGameState extends JceStruct implements Cloneable, Parcelable {

    public int iState = 0;
    public String sMsg = "";
    /**
     * Null until it is set; while it is null, writeTo skips it and tag 2 is absent from the
     * encoded bytes.
     */
    public byte[] vBytes = null;

    public PhoneCloudGameState() {
        setIState(iState);
        setSMsg(sMsg);
        setVBytes(vBytes);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void setVBytes(byte[] vBytes) {
        this.vBytes = vBytes;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    /**
     * iState is always written; sMsg and vBytes are written only when they are non-null.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iState, 0);
        if(null != this.sMsg) {
            stream.write(this.sMsg, 1);
        }

        if(null != this.vBytes) {
            stream.write(this.vBytes, 2);
        }

    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iState, "iState");
        displayer.display(this.sMsg, "sMsg");
        displayer.display(this.vBytes, "vBytes");
    }

    /**
     * Equal only to an object of exactly this class with a matching state, message and byte
     * payload, each compared through JceUtil.
     */
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(object == null) {
            return false;
        } else if(PhoneCloudGameState.class != object.getClass()) {
            return false;
        } else {
            PhoneCloudGameState other = (PhoneCloudGameState)object;
            return !JceUtil.equals(this.iState, other.iState)?false:(!JceUtil.equals(this.sMsg, other.sMsg)?false:JceUtil.equals(this.vBytes, other.vBytes));
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.iState), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.vBytes)};
        return Arrays.hashCode(hashes);
    }

    public static final Parcelable.Creator<PhoneCloudGameState> CREATOR = new Parcelable.Creator<PhoneCloudGameState>() {
        public PhoneCloudGameState createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            PhoneCloudGameState result = new PhoneCloudGameState();
            result.readFrom(stream);
            return result;
        }

        public PhoneCloudGameState[] newArray(int size) {
            return new PhoneCloudGameState[size];
        }
    };
    /**
     * A one-element byte array created on the first readFrom and shared by all instances. Passing
     * it to read for tag 2 selects the byte-array overload of read.
     */
    public static byte[] defaultVBytes;

    /**
     * Reads all three tags as optional; a missing tag 0 keeps the current iState, which is 0 right
     * after construction.
     */
    public void readFrom(JceInputStream stream) {
        this.setIState(stream.read(this.iState, 0, false));
        this.setSMsg(stream.readString(1, false));
        // The null check means the shared array is built only once while the class stays loaded.
        if(null == defaultVBytes) {
            defaultVBytes = new byte[1];
            defaultVBytes[0] = 0;
        }

        this.setVBytes(stream.read(defaultVBytes, 2, false));
    }

    public int describeContents() {
        return 0;
    }
}
