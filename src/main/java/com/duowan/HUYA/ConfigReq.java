/*
 * Carries a configuration request of one long and three int fields as a JCE struct, tagged 0 to 3
 * in field order, and moves it across Android parcels as JCE bytes. writeTo and readFrom must keep
 * the same tag for each field. writeToParcel encodes through writeTo, and fromParcel decodes a
 * fresh instance through readFrom. equals, hashCode and display each cover all four fields.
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

/**
 * @brief 配置请求
 */
public class ConfigReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Android rebuilds instances through this creator, which calls fromParcel.
     */
    public static final Parcelable.Creator<ConfigReq> CREATOR = new Parcelable.Creator<ConfigReq>() {
        @Override
        public ConfigReq createFromParcel(Parcel parcel) {
            return ConfigReq.fromParcel(parcel);
        }

        @Override
        public ConfigReq[] newArray(int i) {
            return ConfigReq.createArray(i);
        }
    };

    public long presenterId = 0;

    public int os = 0;

    public int from = 0;

    public int gameId = 0;

    /**
     * Each setter gets the field's initial value, so a new instance has all four fields at zero.
     */
    public ConfigReq() {
        setPresenterId(presenterId);
        setOs(os);
        setFrom(from);
        setGameId(gameId);
    }

    public void setPresenterId(long j) {
        presenterId = j;
    }

    public void setOs(int i) {
        os = i;
    }

    public void setFrom(int i) {
        from = i;
    }

    public void setGameId(int i) {
        gameId = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }

        ConfigReq other = (ConfigReq) obj;
        // Two requests are equal only when all four fields match, and the class check rejects
        // subclasses and other types.
        return (JceUtil.equals(presenterId, other.presenterId))
                && (JceUtil.equals(os, other.os))
                && (JceUtil.equals(from, other.from))
                && (JceUtil.equals(gameId, other.gameId));
    }

    @Override
    public int hashCode() {
        int[] arrData = new int[4];
        arrData[0] = JceUtil.hashCode(presenterId);
        arrData[1] = JceUtil.hashCode(os);
        arrData[2] = JceUtil.hashCode(from);
        arrData[3] = JceUtil.hashCode(gameId);

        // The four field hashes are combined in order, so for hashes a, b, c, d the result is
        // (((31 + a) * 31 + b) * 31 + c) * 31 + d.
        return Arrays.hashCode(arrData);
    }

    @Override
    public Object clone() {
        Object clone = null;
        try {
            // Because the class is Cloneable, this is a shallow field copy, which is complete here
            // since every field is primitive.
            clone = super.clone();

        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return clone;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // long
        jceOutputStream.write(presenterId, 0);
        // int
        jceOutputStream.write(os, 1);
        // int
        jceOutputStream.write(from, 2);
        // int
        jceOutputStream.write(gameId, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // long
        setPresenterId(jceInputStream.read(presenterId, 0, false));
        // int
        setOs(jceInputStream.read(os, 1, false));
        // int
        setFrom(jceInputStream.read(from, 2, false));
        // int
        setGameId(jceInputStream.read(gameId, 3, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        // long
        jceDisplayer.display(presenterId, "presenterId");
        // int
        jceDisplayer.display(os, "os");
        // int
        jceDisplayer.display(from, "from");
        // int
        jceDisplayer.display(gameId, "gameId");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        // The parcel carries only the JCE bytes, so its content follows the tag layout in writeTo.
        parcel.writeByteArray(bos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static ConfigReq fromParcel(Parcel parcel) {

        byte[] bytes = parcel.createByteArray();
        JceInputStream bis = new JceInputStream();
        // The bytes are wrapped into the input stream before readFrom decodes them into a new
        // instance.
        bis.warp(bytes);
        ConfigReq bean = new ConfigReq();
        bean.readFrom(bis);
        return bean;
    }

    public static ConfigReq[] createArray(int size) {
        return new ConfigReq[size];
    }
}
