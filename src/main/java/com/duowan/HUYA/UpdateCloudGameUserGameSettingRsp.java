/*
 * Holds the reply to a game-settings update: a result code and its message, as tags 0 and 1. It
 * moves between JCE bytes and an Android Parcel. writeToParcel stores writeTo's bytes, and CREATOR
 * rebuilds an instance by running readFrom over them. iCode is always written, while sMsg is
 * written only when non-null.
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

/** 更新用户的游戏配置响应参数
 */
public class UpdateCloudGameUserGameSettingRsp extends JceStruct implements Cloneable, Parcelable
{

    /**
     * 错误码
     */
    public int iCode = 0;
    /**
     * 错误码描述 
     */
    public String sMsg = "";

    /**
     * Passes both declared initial values through their setters, so a new object starts from them
     * before readFrom runs.
     */
    public UpdateCloudGameUserGameSettingRsp() {
        setICode(this.iCode);
        setSMsg(this.sMsg);
    }

    public void setICode(int iCode) { this.iCode = iCode; }

    public void setSMsg(String sMsg) { this.sMsg = sMsg; }

    /**
     * Wraps the Parcel's byte array in a JceInputStream and decodes it with readFrom into a fresh
     * response.
     */
    public static final Creator<UpdateCloudGameUserGameSettingRsp> CREATOR = new Creator<UpdateCloudGameUserGameSettingRsp>() {
        @Override
        public UpdateCloudGameUserGameSettingRsp createFromParcel(Parcel in) {
            byte[] barr = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(barr);
            UpdateCloudGameUserGameSettingRsp _o = new UpdateCloudGameUserGameSettingRsp();
            _o.readFrom(jis);
            return _o;
        }

        @Override
        public UpdateCloudGameUserGameSettingRsp[] newArray(int size) { return new UpdateCloudGameUserGameSettingRsp[size]; }
    };

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCode, "iCode");
        _ds.display(sMsg, "sMsg");
    }

    /**
     * Equal only to the exact same class with the same code and message; hashCode combines the
     * same two fields.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (UpdateCloudGameUserGameSettingRsp.class != other.getClass()) return false;
        UpdateCloudGameUserGameSettingRsp o = (UpdateCloudGameUserGameSettingRsp)other;
        return JceUtil.equals(iCode, o.iCode)
        && JceUtil.equals(sMsg, o.sMsg);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
        JceUtil.hashCode(iCode),
        JceUtil.hashCode(sMsg)
        });
    }

    @Override
    public Object clone() {
        try { return super.clone(); } catch(CloneNotSupportedException e) {}
        return null;
    }

    /**
     * Reads tag 0 and then tag 1, neither required; the current iCode is passed as the default for
     * a missing tag 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setICode(_is.read(iCode, 0, false));
        setSMsg(_is.readString(1, false));
    }

    /**
     * A null sMsg leaves tag 1 out, so the encoding then holds tag 0 alone.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Serializes through writeTo into one byte array, the form CREATOR expects.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
