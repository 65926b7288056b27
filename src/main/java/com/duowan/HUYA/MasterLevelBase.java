/*
 * Holds a master's uid, level and light-up value as a JCE struct and moves it across two
 * encodings. writeTo emits the three fields under tags 0, 1 and 2, and readFrom reads the same
 * tags back. writeToParcel wraps that JCE byte output in a Parcel byte array, and CREATOR unwraps
 * it into a fresh instance, so both paths share one wire layout. equals, hashCode and display walk
 * the fields in the same order.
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

public class MasterLevelBase extends JceStruct implements Parcelable, Cloneable {
    public long lMasterUid = 0L;
    public int iLevel = 0;
    public int iLightUp = 0;

    /**
     * Passes each field's initializer back through its setter, so a new instance starts as uid 0,
     * level 0 and light-up 0.
     */
    public MasterLevelBase() {
        this.setLMasterUid(this.lMasterUid);
        this.setILevel(this.iLevel);
        this.setILightUp(this.iLightUp);
    }

    public void setLMasterUid(long lMasterUid) {
        this.lMasterUid = lMasterUid;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public void setILightUp(int iLightUp) {
        this.iLightUp = iLightUp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            MasterLevelBase base = (MasterLevelBase)other;
            // Requires exact class equality, so a subclass instance never equals a base instance
            // even when its fields match.
            return JceUtil.equals(this.lMasterUid, base.lMasterUid) && JceUtil.equals(this.iLevel, base.iLevel) && JceUtil.equals(this.iLightUp, base.iLightUp);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lMasterUid), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.iLightUp)});
    }

    @Override
    public Object clone() {
        Object copy;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // If cloning is refused, the assertion fails only when assertions are enabled;
            // otherwise null is returned.
            assert false;
            copy = null;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Tag numbers here must match readFrom and the peer's schema; primitives are written every
        // time, even at 0.
        stream.write(this.lMasterUid, 0);
        stream.write(this.iLevel, 1);
        stream.write(this.iLightUp, 2);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The current field value is passed as the fallback and false marks each tag optional, so
        // a missing tag leaves the field at its present value.
        this.setLMasterUid(stream.read(this.lMasterUid, 0, false));
        this.setILevel(stream.read(this.iLevel, 1, false));
        this.setILightUp(stream.read(this.iLightUp, 2, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lMasterUid, "lMasterUid");
        displayer.display(this.iLevel, "iLevel");
        displayer.display(this.iLightUp, "iLightUp");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<MasterLevelBase> CREATOR = new Creator<MasterLevelBase>() {
        @Override
        public MasterLevelBase createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public MasterLevelBase[] newArray(int size) {
            return this.createArray(size);
        }

        public MasterLevelBase readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MasterLevelBase base = new MasterLevelBase();
            base.readFrom(stream);
            return base;
        }

        public MasterLevelBase[] createArray(int size) {
            return new MasterLevelBase[size];
        }
    };
}
