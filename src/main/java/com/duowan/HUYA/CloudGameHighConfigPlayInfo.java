/*
 * Holds eleven fields of display and pricing data for a machine type: nine strings, one double and
 * two ints, encoded as JCE tags 0, 2 to 7 and 10 to 13. readFrom and writeTo walk these tags in
 * the same ascending order and never touch tags 1, 8 or 9, so adding a field means picking a tag
 * and updating both methods, along with equals, hashCode and display. Parcels carry the JCE
 * encoding as a single byte array, which CREATOR decodes into a fresh instance through readFrom.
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
 * 高配机型玩法信息
 */
public class CloudGameHighConfigPlayInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Written as tag 0 when non-null; the next field jumps to tag 2, and this class uses no tag 1.
     */
    public String sMachineType = "";

    public String sGameConfigMd5 = "";

    /**
     * The only double field, carried as tag 3 and written even when it is zero.
     */
    public double dTimeCostRate = 0.0D;

    public String sButtonContent = "";

    public String sDiscountContent = "";

    public String sCostContent = "";

    public String sButtonMachineContent = "";

    /**
     * Carried as tag 10, after a gap that leaves tags 8 and 9 unused by this class.
     */
    public int iBasePrice = 0;

    /**
     * Carried as tag 11, written unconditionally like the other numeric fields.
     */
    public int iTimeDiscountRate = 0;

    public String sNewButtonContent = "";

    public String sNewButtonDesc = "";

    /**
     * Passes every initializer through its setter, leaving nine empty strings, a 0.0 double and
     * two zero ints.
     */
    public CloudGameHighConfigPlayInfo() {
        this.setSMachineType(this.sMachineType);
        this.setSGameConfigMd5(this.sGameConfigMd5);
        this.setDTimeCostRate(this.dTimeCostRate);
        this.setSButtonContent(this.sButtonContent);
        this.setSDiscountContent(this.sDiscountContent);
        this.setSCostContent(this.sCostContent);
        this.setSButtonMachineContent(this.sButtonMachineContent);
        this.setIBasePrice(this.iBasePrice);
        this.setITimeDiscountRate(this.iTimeDiscountRate);
        this.setSNewButtonContent(this.sNewButtonContent);
        this.setSNewButtonDesc(this.sNewButtonDesc);
    }

    public void setSMachineType(String sMachineType) {
        this.sMachineType = sMachineType;
    }

    public void setSGameConfigMd5(String sGameConfigMd5) {
        this.sGameConfigMd5 = sGameConfigMd5;
    }

    public void setDTimeCostRate(double dTimeCostRate) {
        this.dTimeCostRate = dTimeCostRate;
    }

    public void setSButtonContent(String sButtonContent) {
        this.sButtonContent = sButtonContent;
    }

    public void setSDiscountContent(String sDiscountContent) {
        this.sDiscountContent = sDiscountContent;
    }

    public void setSCostContent(String sCostContent) {
        this.sCostContent = sCostContent;
    }

    public void setSButtonMachineContent(String sButtonMachineContent) {
        this.sButtonMachineContent = sButtonMachineContent;
    }

    /**
     * The only getter in this class; every other field is read through its public field.
     */
    public String getSButtonMachineContent() {
        return this.sButtonMachineContent;
    }

    public void setIBasePrice(int iBasePrice) {
        this.iBasePrice = iBasePrice;
    }

    public void setITimeDiscountRate(int iTimeDiscountRate) {
        this.iTimeDiscountRate = iTimeDiscountRate;
    }

    public void setSNewButtonContent(String sNewButtonContent) {
        this.sNewButtonContent = sNewButtonContent;
    }

    public void setSNewButtonDesc(String sNewButtonDesc) {
        this.sNewButtonDesc = sNewButtonDesc;
    }

    /**
     * A CloneNotSupportedException thrown by super.clone is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    /**
     * Lists the fields in tag order under their own names, with level handed to JceDisplayer
     * unchanged.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sMachineType, "sMachineType");
        displayer.display(this.sGameConfigMd5, "sGameConfigMd5");
        displayer.display(this.dTimeCostRate, "dTimeCostRate");
        displayer.display(this.sButtonContent, "sButtonContent");
        displayer.display(this.sDiscountContent, "sDiscountContent");
        displayer.display(this.sCostContent, "sCostContent");
        displayer.display(this.sButtonMachineContent, "sButtonMachineContent");
        displayer.display(this.iBasePrice, "iBasePrice");
        displayer.display(this.iTimeDiscountRate, "iTimeDiscountRate");
        displayer.display(this.sNewButtonContent, "sNewButtonContent");
        displayer.display(this.sNewButtonDesc, "sNewButtonDesc");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null)
            return false;
        // Demands the exact class, so a subclass instance is never equal even with matching
        // fields.
        if (CloudGameHighConfigPlayInfo.class != o.getClass())
            return false;
        CloudGameHighConfigPlayInfo other = (CloudGameHighConfigPlayInfo)o;
        // Compares all eleven fields in tag order and returns false at the first mismatch, so the
        // last field is checked only when the ten before it agree.
        return (!JceUtil.equals(this.sMachineType, other.sMachineType)) ? false :
                (
                !JceUtil.equals(this.sGameConfigMd5, other.sGameConfigMd5)) ? false :
                        (
                        !JceUtil.equals(this.dTimeCostRate, other.dTimeCostRate)) ? false :
                                (
                                !JceUtil.equals(this.sButtonContent, other.sButtonContent)) ? false :
                                        (
                                        !JceUtil.equals(this.sDiscountContent, other.sDiscountContent)) ? false :
                                                (
                                                !JceUtil.equals(this.sCostContent, other.sCostContent)) ? false :
                                                        (
                                                        !JceUtil.equals(this.sButtonMachineContent, other.sButtonMachineContent)) ? false :
                                                                (
                                                                !JceUtil.equals(this.iBasePrice, other.iBasePrice)) ? false :
                                                                        (
                                                                        !JceUtil.equals(this.iTimeDiscountRate, other.iTimeDiscountRate)) ? false :
                                                                                (
                                                                                !JceUtil.equals(this.sNewButtonContent, other.sNewButtonContent)) ? false :
                                                                                        JceUtil.equals(this.sNewButtonDesc, other.sNewButtonDesc);
    }

    public int hashCode() {
        // Eleven hashes in tag order; Arrays.hashCode starts from 1 and applies h = 31*h + e for
        // each, so reordering the entries or adding a field changes every hash.
        int[] hashes = { JceUtil.hashCode(this.sMachineType), JceUtil.hashCode(this.sGameConfigMd5), JceUtil.hashCode(this.dTimeCostRate), JceUtil.hashCode(this.sButtonContent), JceUtil.hashCode(this.sDiscountContent), JceUtil.hashCode(this.sCostContent), JceUtil.hashCode(this.sButtonMachineContent), JceUtil.hashCode(this.iBasePrice), JceUtil.hashCode(this.iTimeDiscountRate), JceUtil.hashCode(this.sNewButtonContent), JceUtil.hashCode(this.sNewButtonDesc) };
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // Reads tags in ascending order to match writeTo; a string tag missing from the input
        // leaves the field with whatever readString returns for an absent tag.
        setSMachineType(stream.readString(0, false));
        setSGameConfigMd5(stream.readString(2, false));
        // The numeric reads pass the current value with the tag, and false marks every field here
        // as optional.
        setDTimeCostRate(stream.read(this.dTimeCostRate, 3, false));
        setSButtonContent(stream.readString(4, false));
        setSDiscountContent(stream.readString(5, false));
        setSCostContent(stream.readString(6, false));
        setSButtonMachineContent(stream.readString(7, false));
        // Tags 8 and 9 are skipped here, as they are in writeTo.
        setIBasePrice(stream.read(this.iBasePrice, 10, false));
        setITimeDiscountRate(stream.read(this.iTimeDiscountRate, 11, false));
        setSNewButtonContent(stream.readString(12, false));
        setSNewButtonDesc(stream.readString(13, false));
    }

    public void writeTo(JceOutputStream stream) {
        // Each string is written only when non-null, so a null field leaves its tag out of the
        // encoding.
        if (this.sMachineType != null)
            stream.write(this.sMachineType, 0);
        if (this.sGameConfigMd5 != null)
            stream.write(this.sGameConfigMd5, 2);
        // The double and the two ints have no null case, so tags 3, 10 and 11 are always present.
        stream.write(this.dTimeCostRate, 3);
        if (this.sButtonContent != null)
            stream.write(this.sButtonContent, 4);
        if (this.sDiscountContent != null)
            stream.write(this.sDiscountContent, 5);
        if (this.sCostContent != null)
            stream.write(this.sCostContent, 6);
        if (this.sButtonMachineContent != null)
            stream.write(this.sButtonMachineContent, 7);
        stream.write(this.iBasePrice, 10);
        stream.write(this.iTimeDiscountRate, 11);
        if (this.sNewButtonContent != null)
            stream.write(this.sNewButtonContent, 12);
        if (this.sNewButtonDesc != null)
            stream.write(this.sNewButtonDesc, 13);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        // Only the JCE bytes go into the Parcel, so createFromParcel must read them back with
        // createByteArray.
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CloudGameHighConfigPlayInfo> CREATOR = new Parcelable.Creator<CloudGameHighConfigPlayInfo>() {
        public CloudGameHighConfigPlayInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // warp makes the Parcel bytes the reader's input before readFrom runs.
            stream.warp(bytes);
            // The new instance starts from the constructor defaults, and readFrom replaces all
            // eleven fields from the decoded bytes.
            CloudGameHighConfigPlayInfo info = new CloudGameHighConfigPlayInfo();
            info.readFrom(stream);
            return info;
        }

        public CloudGameHighConfigPlayInfo[] newArray(int size) {
            // Returns an array of null slots, as newArray is expected to do.
            return new CloudGameHighConfigPlayInfo[size];
        }
    };
}
