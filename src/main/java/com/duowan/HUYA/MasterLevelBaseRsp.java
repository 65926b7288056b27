/*
 * Carries one nested MasterLevelBase as a response struct, encoded as JCE tag 0 and also passed
 * through Android parcels. writeTo omits the field when it is null. readFrom decodes it using a
 * static MasterLevelBase, built on first use, as the type template. The Parcelable path wraps
 * those JCE bytes in a byte array.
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

public class MasterLevelBaseRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static and lazily created, so every instance's readFrom passes the same object to the stream
     * as the type to decode.
     */
    static MasterLevelBase cache_tBase;
    public MasterLevelBase tBase = null;

    public MasterLevelBaseRsp() {
        // Starts with tBase null, so a fresh instance writes no fields until setTBase is called.
        this.setTBase(this.tBase);
    }

    public void setTBase(MasterLevelBase tBase) {
        this.tBase = tBase;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            MasterLevelBaseRsp rsp = (MasterLevelBaseRsp)other;
            // With a single field, equality and the hash below depend on tBase alone.
            return JceUtil.equals(this.tBase, rsp.tBase);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tBase)});
    }

    @Override
    public Object clone() {
        Object copy;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            copy = null;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // With tBase null nothing at all is written, so the encoded struct is empty.
        if (this.tBase != null) {
            stream.write(this.tBase, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (cache_tBase == null) {
            cache_tBase = new MasterLevelBase();
        }

        // Tag 0 is optional; the decoded value is cast to MasterLevelBase and replaces tBase.
        this.setTBase((MasterLevelBase)stream.read(cache_tBase, 0, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tBase, "tBase");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The flags argument is ignored; the parcel always gets the complete JCE encoding as one
        // byte array.
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<MasterLevelBaseRsp> CREATOR = new Creator<MasterLevelBaseRsp>() {
        @Override
        public MasterLevelBaseRsp createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public MasterLevelBaseRsp[] newArray(int size) {
            return this.createArray(size);
        }

        public MasterLevelBaseRsp readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MasterLevelBaseRsp rsp = new MasterLevelBaseRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public MasterLevelBaseRsp[] createArray(int size) {
            return new MasterLevelBaseRsp[size];
        }
    };
}
