/*
 * Response struct holding a single message string, encoded with JCE under tag 0 and passed through
 * Android Parcels as that encoding. writeToParcel stores the writeTo output as one byte array, and
 * CREATOR reads it back and decodes it with readFrom into a new instance.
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

public class SaveCGControlConfigRsp extends JceStruct implements Parcelable, Cloneable{

    /**
     * Message at tag 0; a null value is left out of the encoding.
     */
    public String sMsg = "";

    public SaveCGControlConfigRsp() {
        this.setSMsg(this.sMsg);
    }

    public void setSMsg(String var) {
        this.sMsg = var;
    }

    /**
     * Exact-class equality on sMsg alone, matching hashCode.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && this.getClass() == o.getClass()) {
            SaveCGControlConfigRsp other = (SaveCGControlConfigRsp)o;
            return JceUtil.equals(this.sMsg, other.sMsg);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.sMsg)};
        return Arrays.hashCode(hashes);
    }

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
        if (null != this.sMsg) {
            out.write(this.sMsg, 0);
        }

    }

    /**
     * The read is optional, so an encoding without tag 0 does not throw; no cache template is
     * needed because strings are read directly.
     */
    public void readFrom(JceInputStream in) {
        this.setSMsg(in.readString(0, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.sMsg, "sMsg");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());

    }

    /**
     * newArray and createFromParcel delegate to the typed helpers below, which build single
     * objects or arrays when Android unparcels this type.
     */
    public static final Parcelable.Creator<SaveCGControlConfigRsp> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return parseParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public SaveCGControlConfigRsp parseParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            SaveCGControlConfigRsp rsp = new SaveCGControlConfigRsp();
            rsp.readFrom(in);
            return rsp;
        }

        public SaveCGControlConfigRsp[] createArray(int size) {
            return new SaveCGControlConfigRsp[size];
        }
    };
}
