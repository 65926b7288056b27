/*
 * Wraps one int, the control type a game is currently using, as a JCE struct at tag 0. The two
 * constructors differ only in whether that int starts at 0 or at the argument. writeToParcel
 * encodes the struct to JCE bytes and CREATOR decodes them into a fresh instance, so a Parcel
 * round trip goes through writeTo and readFrom.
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

/**
 *  游戏使用的控制方案的配置
 * 
 */
public class GameConfiguration extends JceStruct  implements Parcelable, Cloneable{

    public GameConfiguration() {
        // The setter receives the field initialiser, which leaves the value at 0.
        setCurrentControlType(this.iCurrentControlType);
    }

    public GameConfiguration(int iCurrentControlType) {
        setCurrentControlType(iCurrentControlType);
    }

    public void setCurrentControlType(int iCurrentControlType) {
        this.iCurrentControlType = iCurrentControlType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        GameConfiguration that = (GameConfiguration) o;

        // Only iCurrentControlType decides equality, and hashCode hashes that same field.
        return (true && JceUtil.equals(this.iCurrentControlType, that.iCurrentControlType));
    }

    @Override
    public int hashCode() {
        return Arrays
                .hashCode(new int[] { JceUtil.hashCode(this.iCurrentControlType) });
    }

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // If cloning is refused, this assert fires only when assertions are enabled; otherwise
            // null is returned.
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.iCurrentControlType, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The current value is the fallback for an absent tag 0, and false marks the tag as
        // optional.
        setCurrentControlType(is.read(this.iCurrentControlType, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.iCurrentControlType, "iCurrentControlType");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        // flags is ignored; only the encoded bytes go into the parcel.
        out.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GameConfiguration> CREATOR = new Parcelable.Creator<GameConfiguration>() {

        @Override
        public GameConfiguration createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            // Built with the no-argument constructor, so decoding starts from 0.
            GameConfiguration gameConfiguration = new GameConfiguration();
            gameConfiguration.readFrom(is);
            return gameConfiguration;
        }

        @Override
        public GameConfiguration[] newArray(int size) {
            return new GameConfiguration[size];
        }
    };

    /**
     * 当前游戏时使用的控制类型
     */
    public int iCurrentControlType = 0;
}
