/*
 * Wraps a single opaque byte array as a JCE struct and moves it between processes as an Android
 * Parcelable. writeTo and readFrom are the only codec: writeToParcel encodes the struct with
 * writeTo and stores the result as one byte array, and CREATOR reads that array back and decodes
 * it with readFrom on a fresh instance. The array goes under JCE tag 0 and is left out of the
 * encoding when null.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.control;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CGUserControlConfig extends JceStruct implements Parcelable, Cloneable {

    /**
     * Payload bytes carried under tag 0; null means nothing is written for it.
     */
    public byte[] tCGControlData = null;

    public CGUserControlConfig() {
        setTCGControlData(tCGControlData);
    }

    public void setTCGControlData(byte[] var) {
        this.tCGControlData = var;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && this.getClass() == o.getClass()) {
            CGUserControlConfig other = (CGUserControlConfig)o;
            return JceUtil.equals(this.tCGControlData, other.tCGControlData);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tCGControlData)};
        return Arrays.hashCode(hashes);
    }

    /**
     * The copy comes from super.clone(); the assert branch runs only if cloning is refused, and
     * then null is returned.
     */
    public Object clone() {
        Object result = null;

        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return result;
    }

    public void writeTo(JceOutputStream out) {
        if (null != this.tCGControlData) {
            out.write(this.tCGControlData, 0);
        }

    }

    /**
     * Shared by every instance and made once on the first readFrom; its one-element content only
     * tells the stream to decode tag 0 as a byte array.
     */
    static byte[] cache_tCGControlData = null;

    public void readFrom(JceInputStream in) {
        if (cache_tCGControlData == null) {
            cache_tCGControlData = new byte[1];
            cache_tCGControlData[0] = 0;
        }

        // The read is optional (false), so an encoding without tag 0 does not throw.
        this.setTCGControlData(in.read(cache_tCGControlData, 0, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tCGControlData, "tCGControlData");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Parcelable.Creator<CGUserControlConfig> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel source) {
            return this.parseParcel(source);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        public CGUserControlConfig parseParcel(Parcel parcel) {
            // Must mirror writeToParcel: the parcel holds exactly one byte array with the JCE
            // encoding.
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            CGUserControlConfig config = new CGUserControlConfig();
            config.readFrom(in);
            return config;
        }

        public CGUserControlConfig[] createArray(int size) {
            return new CGUserControlConfig[size];
        }
    };
}
