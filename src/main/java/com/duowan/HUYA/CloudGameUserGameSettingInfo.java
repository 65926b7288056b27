/*
 * Holds one user's per-game control and video preferences as nine numeric fields and moves them
 * between a Jce binary stream and an Android Parcel. writeTo emits each field under a fixed tag
 * from 0 to 8, and readFrom reads the same tags back, so these two methods and any peer decoder
 * must agree on that numbering. The Parcel path reuses this: writeToParcel stores the Jce bytes as
 * one byte array, and CREATOR wraps those bytes, builds a fresh instance and calls readFrom.
 * equals, hashCode and display all walk the same nine fields in the same order.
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
 * 用户对游戏设置的偏好设置
 */
public class CloudGameUserGameSettingInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Every field starts at -1 (or -1.0f for the two floats). readFrom passes the current value as
     * the fallback for each optional tag, so a setting absent from the stream stays at -1 instead
     * of becoming 0.
     */
    public int iMouseMoveMode;
    public int iMouseClickMode;
    public float fControlAlpha;
    public float fMouseSensitivity;
    public int iInputKeyboard;
    public int iKeyShake;
    public int iVideoQualitySetting;
    public int iDisplayDelay;
    public int iVideoScale;

    /**
     * Assigns the -1 defaults first and then routes each one through its setter, so a fresh object
     * already holds the values readFrom falls back to.
     */
    public CloudGameUserGameSettingInfo() {
        this.iMouseMoveMode = -1;
        this.iMouseClickMode = -1;
        this.fControlAlpha = -1.0f;
        this.fMouseSensitivity = -1.0f;
        this.iInputKeyboard = -1;
        this.iKeyShake = -1;
        this.iVideoQualitySetting = -1;
        this.iDisplayDelay = -1;
        this.iVideoScale = -1;
        setIMouseMoveMode(this.iMouseMoveMode);
        setIMouseClickMode(this.iMouseClickMode);
        setFControlAlpha(this.fControlAlpha);
        setFMouseSensitivity(this.fMouseSensitivity);
        setIInputKeyboard(this.iInputKeyboard);
        setIKeyShake(this.iKeyShake);
        setIVideoQualitySetting(this.iVideoQualitySetting);
        setIDisplayDelay(this.iDisplayDelay);
        setIVideoScale(this.iVideoScale);
    }

    public void setIMouseMoveMode(int iMouseMoveMode) {
        this.iMouseMoveMode = iMouseMoveMode;
    }

    public void setIMouseClickMode(int iMouseClickMode) {
        this.iMouseClickMode = iMouseClickMode;
    }

    public void setFControlAlpha(float fControlAlpha) {
        this.fControlAlpha = fControlAlpha;
    }

    public void setFMouseSensitivity(float fMouseSensitivity) {
        this.fMouseSensitivity = fMouseSensitivity;
    }

    public void setIInputKeyboard(int iInputKeyboard) {
        this.iInputKeyboard = iInputKeyboard;
    }

    public void setIKeyShake(int iKeyShake) {
        this.iKeyShake = iKeyShake;
    }

    public void setIVideoQualitySetting(int iVideoQualitySetting) {
        this.iVideoQualitySetting = iVideoQualitySetting;
    }

    public void setIDisplayDelay(int iDisplayDelay) {
        this.iDisplayDelay = iDisplayDelay;
    }

    public void setIVideoScale(int iVideoScale) {
        this.iVideoScale = iVideoScale;
    }

    /**
     * Object.clone makes a field-by-field copy, and because every field is a primitive the copy
     * shares nothing with the source. The class implements Cloneable, so the null branch is
     * reached only if that interface is removed from the declaration.
     */
    @Override
    public Object clone() {
        try {
            return (CloudGameUserGameSettingInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends each field with its name through JceDisplayer at the given indent level, in tag
     * order, to build readable debug text.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iMouseMoveMode, "iMouseMoveMode");
        jceDisplayer.display(this.iMouseClickMode, "iMouseClickMode");
        jceDisplayer.display(this.fControlAlpha, "fControlAlpha");
        jceDisplayer.display(this.fMouseSensitivity, "fMouseSensitivity");
        jceDisplayer.display(this.iInputKeyboard, "iInputKeyboard");
        jceDisplayer.display(this.iKeyShake, "iKeyShake");
        jceDisplayer.display(this.iVideoQualitySetting, "iVideoQualitySetting");
        jceDisplayer.display(this.iDisplayDelay, "iDisplayDelay");
        jceDisplayer.display(this.iVideoScale, "iVideoScale");
    }

    /**
     * Requires exactly the same runtime class, so an instance of a subclass never equals an
     * instance of this class even when all nine fields match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CloudGameUserGameSettingInfo.class == obj.getClass()) {
            CloudGameUserGameSettingInfo cloudGameUserGameSettingInfo = (CloudGameUserGameSettingInfo) obj;
            return JceUtil.equals(this.iMouseMoveMode, cloudGameUserGameSettingInfo.iMouseMoveMode) && JceUtil.equals(this.iMouseClickMode, cloudGameUserGameSettingInfo.iMouseClickMode) && JceUtil.equals(this.fControlAlpha, cloudGameUserGameSettingInfo.fControlAlpha) && JceUtil.equals(this.fMouseSensitivity, cloudGameUserGameSettingInfo.fMouseSensitivity) && JceUtil.equals(this.iInputKeyboard, cloudGameUserGameSettingInfo.iInputKeyboard) && JceUtil.equals(this.iKeyShake, cloudGameUserGameSettingInfo.iKeyShake) && JceUtil.equals(this.iVideoQualitySetting, cloudGameUserGameSettingInfo.iVideoQualitySetting) && JceUtil.equals(this.iDisplayDelay, cloudGameUserGameSettingInfo.iDisplayDelay) && JceUtil.equals(this.iVideoScale, cloudGameUserGameSettingInfo.iVideoScale);
        }
        return false;
    }

    /**
     * Hashes the same nine fields that equals compares, in the same order, so any two equal
     * objects produce equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iMouseMoveMode), JceUtil.hashCode(this.iMouseClickMode), JceUtil.hashCode(this.fControlAlpha), JceUtil.hashCode(this.fMouseSensitivity), JceUtil.hashCode(this.iInputKeyboard), JceUtil.hashCode(this.iKeyShake), JceUtil.hashCode(this.iVideoQualitySetting), JceUtil.hashCode(this.iDisplayDelay), JceUtil.hashCode(this.iVideoScale)});
    }

    /**
     * Each read passes false for required, so a missing tag does not fail. The field's current
     * value is handed in as the fallback, which is -1 on an object just built by CREATOR; for
     * example, a stream carrying only tag 0 leaves the other eight fields at -1. The tag numbers
     * must match those in writeTo.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setIMouseMoveMode(jceInputStream.read(this.iMouseMoveMode, 0, false));
        setIMouseClickMode(jceInputStream.read(this.iMouseClickMode, 1, false));
        setFControlAlpha(jceInputStream.read(this.fControlAlpha, 2, false));
        setFMouseSensitivity(jceInputStream.read(this.fMouseSensitivity, 3, false));
        setIInputKeyboard(jceInputStream.read(this.iInputKeyboard, 4, false));
        setIKeyShake(jceInputStream.read(this.iKeyShake, 5, false));
        setIVideoQualitySetting(jceInputStream.read(this.iVideoQualitySetting, 6, false));
        setIDisplayDelay(jceInputStream.read(this.iDisplayDelay, 7, false));
        setIVideoScale(jceInputStream.read(this.iVideoScale, 8, false));
    }

    /**
     * All nine fields are primitives and are written unconditionally, so tags 0 to 8 are always
     * present in the output, including fields still at -1.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iMouseMoveMode, 0);
        jceOutputStream.write(this.iMouseClickMode, 1);
        jceOutputStream.write(this.fControlAlpha, 2);
        jceOutputStream.write(this.fMouseSensitivity, 3);
        jceOutputStream.write(this.iInputKeyboard, 4);
        jceOutputStream.write(this.iKeyShake, 5);
        jceOutputStream.write(this.iVideoQualitySetting, 6);
        jceOutputStream.write(this.iDisplayDelay, 7);
        jceOutputStream.write(this.iVideoScale, 8);
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted. The whole struct is first flattened to Jce bytes and then written as
     * a single byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<CloudGameUserGameSettingInfo> CREATOR = new Parcelable.Creator<CloudGameUserGameSettingInfo>() {

        @Override // android.os.Parcelable.Creator
        public CloudGameUserGameSettingInfo createFromParcel(Parcel parcel) {
            // createByteArray reads back the single array written by writeToParcel, so the two
            // sides must stay paired.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // A new instance starts from the -1 defaults, and readFrom keeps those for any tag
            // absent from the bytes.
            CloudGameUserGameSettingInfo cloudGameUserGameSettingInfo = new CloudGameUserGameSettingInfo();
            cloudGameUserGameSettingInfo.readFrom(jceInputStream);
            return cloudGameUserGameSettingInfo;
        }

        @Override // android.os.Parcelable.Creator
        public CloudGameUserGameSettingInfo[] newArray(int size) {
            return new CloudGameUserGameSettingInfo[size];
        }
    };
}
