/*
 * Carries three int settings: a current control type, a config id and a gamepad config id. They
 * are JCE-encoded under tags 0, 1 and 2, and the Parcelable methods wrap that encoding in one byte
 * array. Every field is a primitive int, so clone, equals and hashCode need no null handling, and
 * a clone shares nothing with its source.
 */
package com.duowan.CloudGame;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameConfiguration extends JceStruct implements Cloneable, Parcelable {
    public int iCurrentControlType = 0;
    public int iConfigId = 0;
    public int iGamePadConfigId = 0;

    public void setIConfigId(int i) {
        this.iConfigId = i;
    }

    public void setICurrentControlType(int i) {
        this.iCurrentControlType = i;
    }

    public void setIGamePadConfigId(int i) {
        this.iGamePadConfigId = i;
    }

    /**
     * Sets the fields in argument order: control type, config id, then gamepad config id. For
     * example, new GameConfiguration(1, 5, 9) encodes 1 under tag 0, 5 under tag 1 and 9 under tag
     * 2.
     */
    public GameConfiguration(int i, int i2, int i3) {
        setICurrentControlType(i);
        setIConfigId(i2);
        setIGamePadConfigId(i3);
    }

    /**
     * Leaves all three fields at 0. createFromParcel starts from this state before readFrom runs.
     */
    public GameConfiguration() {
        setICurrentControlType(0);
        setIConfigId(this.iConfigId);
        setIGamePadConfigId(this.iGamePadConfigId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCurrentControlType, "iCurrentControlType");
        jceDisplayer.display(this.iConfigId, "iConfigId");
        jceDisplayer.display(this.iGamePadConfigId, "iGamePadConfigId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GameConfiguration.class != obj.getClass()) {
            return false;
        }
        GameConfiguration gameConfiguration = (GameConfiguration) obj;
        // Compares the three ints in field order and stops at the first difference.
        return JceUtil.equals(this.iCurrentControlType, gameConfiguration.iCurrentControlType) && JceUtil.equals(this.iConfigId, gameConfiguration.iConfigId) && JceUtil.equals(this.iGamePadConfigId, gameConfiguration.iGamePadConfigId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCurrentControlType), JceUtil.hashCode(this.iConfigId), JceUtil.hashCode(this.iGamePadConfigId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tags start at 0 here. Each read passes the current value as the fallback, so a stream
        // that omits tag 2 leaves iGamePadConfigId unchanged.
        setICurrentControlType(jceInputStream.read(this.iCurrentControlType, 0, false));
        setIConfigId(jceInputStream.read(this.iConfigId, 1, false));
        setIGamePadConfigId(jceInputStream.read(this.iGamePadConfigId, 2, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // All three ints are always written, under tags that match readFrom one to one.
        jceOutputStream.write(this.iCurrentControlType, 0);
        jceOutputStream.write(this.iConfigId, 1);
        jceOutputStream.write(this.iGamePadConfigId, 2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GameConfiguration> CREATOR = new Parcelable.Creator<GameConfiguration>() {
        public GameConfiguration createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Starts from the no-argument constructor's zeros before decoding.
            GameConfiguration gameConfiguration = new GameConfiguration();
            gameConfiguration.readFrom(jceInputStream);
            return gameConfiguration;
        }

        public GameConfiguration[] newArray(int i) {
            return new GameConfiguration[i];
        }
    };
}
