/*
 * Holds the product record for a cloud-game payment item and converts it to and from the tagged
 * binary JCE format. readFrom and writeTo use the same tag numbers, 0 to 10, one per field in
 * declaration order. The Android Parcelable support is built on them: writeToParcel encodes
 * through writeTo into one byte array, and CREATOR decodes that array through readFrom into a new
 * instance. Two static prototypes, defaultExtraInfo and defaultPayChTypes, are created lazily by
 * readFrom and shared by every instance of the class.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CloudGamePayProdConfig extends JceStruct implements Cloneable, Parcelable {

    public String sProdId;
    public String sProdName;
    public String sProdDesc;
    public int iProdType;
    public int iPayPrivilegeType;
    public long lPayAmount;
    public long lOriginalPrice;
    public int iPayChType;
    public String sProdVerification;
    public CloudGamePayProdExtraInfo tExtraInfo;
    /**
     * Null by default, like tExtraInfo, so a freshly built object writes neither tag 9 nor tag 10
     * until one of them is set or read.
     */
    public ArrayList<Integer> vPayChType;

    /**
     * Strings start empty rather than null so writeTo emits their tags. For example, a new object
     * writes tags 0 through 8, nine tags, and skips 9 and 10 because those two fields are null.
     */
    public CloudGamePayProdConfig() {
        this.sProdId = "";
        this.sProdName = "";
        this.sProdDesc = "";
        this.iProdType = 0;
        this.iPayPrivilegeType = 0;
        this.lPayAmount = 0L;
        this.lOriginalPrice = 0L;
        this.iPayChType = 0;
        this.sProdVerification = "";
        this.tExtraInfo = null;
        this.vPayChType = null;
    }

    @Override
    public void display(StringBuilder stringBuilder, int n2) {
        JceDisplayer jceDisplayer;
        jceDisplayer = new JceDisplayer(stringBuilder, n2);
        jceDisplayer.display(this.sProdId, "sProdId");
        jceDisplayer.display(this.sProdName, "sProdName");
        jceDisplayer.display(this.sProdDesc, "sProdDesc");
        jceDisplayer.display(this.iProdType, "iProdType");
        jceDisplayer.display(this.iPayPrivilegeType, "iPayPrivilegeType");
        jceDisplayer.display(this.lPayAmount, "lPayAmount");
        jceDisplayer.display(this.lOriginalPrice, "lOriginalPrice");
        jceDisplayer.display(this.iPayChType, "iPayChType");
        jceDisplayer.display(this.sProdVerification, "sProdVerification");
        jceDisplayer.display(this.tExtraInfo, "tExtraInfo");
        jceDisplayer.display(this.vPayChType, "vPayChType");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Compares getClass exactly, so an instance of a subclass never equals an instance of this
        // class, even with identical fields.
        if (other != null && CloudGamePayProdConfig.class == other.getClass()) {
            CloudGamePayProdConfig tmp = (CloudGamePayProdConfig)other;
            return JceUtil.equals(this.sProdId, tmp.sProdId)
            && JceUtil.equals(this.sProdName, tmp.sProdName)
            && JceUtil.equals(this.sProdDesc, tmp.sProdDesc)
            && JceUtil.equals(this.iProdType, tmp.iProdType)
            && JceUtil.equals(this.iPayPrivilegeType, tmp.iPayPrivilegeType)
            && JceUtil.equals(this.lPayAmount, tmp.lPayAmount)
            && JceUtil.equals(this.lOriginalPrice, tmp.lOriginalPrice)
            && JceUtil.equals(this.iPayChType, tmp.iPayChType)
            && JceUtil.equals(this.sProdVerification, tmp.sProdVerification)
            && JceUtil.equals(this.tExtraInfo, tmp.tExtraInfo)
            && JceUtil.equals(this.vPayChType, tmp.vPayChType);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal objects give equal hashes.
        // Arrays.hashCode folds them in order as 31 times the running value plus the next hash,
        // starting from 1.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sProdId),
                JceUtil.hashCode(this.sProdName),
                JceUtil.hashCode(this.sProdDesc),
                JceUtil.hashCode(this.iProdType),
                JceUtil.hashCode(this.iPayPrivilegeType),
                JceUtil.hashCode(this.lPayAmount),
                JceUtil.hashCode(this.lOriginalPrice),
                JceUtil.hashCode(this.iPayChType),
                JceUtil.hashCode(this.sProdVerification),
                JceUtil.hashCode(this.tExtraInfo),
                JceUtil.hashCode(this.vPayChType)
        });
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read names the same tag that writeTo uses for that field, and the false argument
        // marks the tag as optional. Changing a tag number here without changing writeTo breaks
        // round trips through writeToParcel and CREATOR.
        this.setProdId(jceInputStream.readString(0, false));
        this.setProdName(jceInputStream.readString(1, false));
        this.setProdDesc(jceInputStream.readString(2, false));
        // Passing the current int field selects the int overload of read, and the result is stored
        // back through the setter.
        this.setProdType(jceInputStream.read(this.iProdType, 3, false));
        this.setPayPrivilegeType(jceInputStream.read(this.iPayPrivilegeType, 4, false));
        this.setPayAmount(jceInputStream.read(this.lPayAmount, 5, false));
        this.setOriginalPrice(jceInputStream.read(this.lOriginalPrice, 6, false));
        this.setPayChType(jceInputStream.read(this.iPayChType, 7, false));
        this.setProdVerification(jceInputStream.readString(8, false));

        // Created on the first decode and then reused by every instance; it only serves as the
        // type template passed to read for tag 9.
        if (defaultExtraInfo == null) {
            defaultExtraInfo = new CloudGamePayProdExtraInfo();
        }

        this.setExtraInfo((CloudGamePayProdExtraInfo)jceInputStream.read(defaultExtraInfo, 9, false));

        // The list holds one Integer 0 so the stream has an element that tells it which type the
        // list contains. Like defaultExtraInfo, it is built once and shared.
        if (defaultPayChTypes == null) {
            defaultPayChTypes = new ArrayList<Integer>();
            defaultPayChTypes.add(0);
        }

        this.setPayChTypes((ArrayList<Integer>)jceInputStream.read(defaultPayChTypes, 10, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null strings, and the null struct and list below, are skipped, leaving their tag absent
        // from the output.
        if (this.sProdId != null) {
            jceOutputStream.write(this.sProdId, 0);
        }

        if (this.sProdName != null) {
            jceOutputStream.write(this.sProdName, 1);
        }

        if (this.sProdDesc != null) {
            jceOutputStream.write(this.sProdDesc, 2);
        }

        // Numeric fields have no null state and are always written, zero included.
        jceOutputStream.write(this.iProdType, 3);
        jceOutputStream.write(this.iPayPrivilegeType, 4);
        jceOutputStream.write(this.lPayAmount, 5);
        jceOutputStream.write(this.lOriginalPrice, 6);
        jceOutputStream.write(this.iPayChType, 7);

        if (this.sProdVerification != null) {
            jceOutputStream.write(this.sProdVerification, 8);
        }

        if (this.tExtraInfo != null) {
            jceOutputStream.write(this.tExtraInfo, 9);
        }

        if (this.vPayChType != null) {
            jceOutputStream.write(this.vPayChType, 10);
        }
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and the
            // method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setProdId(String iProdId) {
        this.sProdId = iProdId;
    }

    public void setProdName(String iProdName) {
        this.sProdName = iProdName;
    }

    public void setProdDesc(String iProdDesc) {
        this.sProdDesc = iProdDesc;
    }

    public void setProdType(int iProdType) {
        this.iProdType = iProdType;
    }

    public void setPayPrivilegeType(int iPayPrivilegeType) {
        this.iPayPrivilegeType = iPayPrivilegeType;
    }

    public void setPayAmount(long iPayAmount) {
        this.lPayAmount = iPayAmount;
    }

    public void setOriginalPrice(long iOriginalPrice) {
        this.lOriginalPrice = iOriginalPrice;
    }

    public void setPayChType(int iPayChType) {
        this.iPayChType = iPayChType;
    }

    public void setProdVerification(String iProdVerification) {
        this.sProdVerification = iProdVerification;
    }

    public void setExtraInfo(CloudGamePayProdExtraInfo iExtraInfo) {
        this.tExtraInfo = iExtraInfo;
    }

    public void setPayChTypes(ArrayList<Integer> iPayChTypes) {
        this.vPayChType = iPayChTypes;
    }

    public static final Creator<CloudGamePayProdConfig> CREATOR = new Creator<CloudGamePayProdConfig>() {
        @Override
        public CloudGamePayProdConfig createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jIn = new JceInputStream();
            jIn.warp(data);
            CloudGamePayProdConfig jRsp = new CloudGamePayProdConfig();
            jRsp.readFrom(jIn);

            return jRsp;
        }

        @Override
        public CloudGamePayProdConfig[] newArray(int size) {
            return new CloudGamePayProdConfig[size];
        }
    };

    /**
     * The flag argument is not used. The parcel receives one byte array, so its layout follows the
     * JCE tags, and CREATOR must read it back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jOut = new JceOutputStream();
        this.writeTo(jOut);
        byte[] data = jOut.toByteArray();
        parcel.writeByteArray(data);
    }

    /**
     * Shared across all instances, and null until the first readFrom call creates it.
     */
    public static CloudGamePayProdExtraInfo defaultExtraInfo = null;
    public static ArrayList<Integer> defaultPayChTypes = null;
}
