/*
 * Carries six fields (sSealIconPath, sKeyImg, lStampTime, lStampEndTime, iValidity,
 * sStampUserNick) and converts them between three forms. writeTo and readFrom encode and decode
 * them as JCE fields tagged 0 to 5. The Parcelable side reuses that encoding: writeToParcel stores
 * the JCE bytes as one byte array, and CREATOR runs readFrom on a fresh instance. equals, hashCode
 * and display all walk the same six fields, so a new field has to be added to each of them.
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

public class StampItem extends JceStruct implements Parcelable, Cloneable
{
    public String sSealIconPath = "";
    public String sKeyImg = "";
    public long lStampTime = 0L;
    public long lStampEndTime = 0L;
    public int iValidity = 0;
    public String sStampUserNick = "";

    /**
     * Each setter call writes back the value the field already holds from its initializer, so a
     * new instance starts with empty strings and zero numbers.
     */
    public StampItem() {

        setSealIconPath(this.sSealIconPath);
        setKeyImg(this.sKeyImg);
        setStampTime(this.lStampTime);
        setStampEndTime(this.lStampEndTime);
        setValidity(this.iValidity);
        setStampUserNick(this.sStampUserNick);
    }

    public void setSealIconPath(String sSealIconPath) {
        this.sSealIconPath = sSealIconPath;
    }

    public void setKeyImg(String sKeyImg) {
        this.sKeyImg = sKeyImg;
    }

    public void setStampTime(long lStampTime) {
        this.lStampTime = lStampTime;
    }

    public void setStampEndTime(long lStampEndTime) {
        this.lStampEndTime = lStampEndTime;
    }

    public void setValidity(int iValidity) {
        this.iValidity = iValidity;
    }

    public void setStampUserNick(String sStampUserNick) {
        this.sStampUserNick = sStampUserNick;
    }

    /**
     * Two items are equal only when they are of exactly the same class and all six fields match
     * through JceUtil.equals; comparing getClass rather than using instanceof keeps a subclass
     * instance from equaling a StampItem.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject)
            return true;
        if (paramObject == null)
            return false;
        if (getClass() != paramObject.getClass())
            return false;
        StampItem localStampItem = (StampItem)paramObject;
        return (JceUtil.equals(this.sSealIconPath, localStampItem.sSealIconPath)) && (JceUtil.equals(this.sKeyImg, localStampItem.sKeyImg)) && (JceUtil.equals(this.lStampTime, localStampItem.lStampTime)) && (JceUtil.equals(this.lStampEndTime, localStampItem.lStampEndTime)) && (JceUtil.equals(this.iValidity, localStampItem.iValidity)) && (JceUtil.equals(this.sStampUserNick, localStampItem.sStampUserNick));
    }

    /**
     * Hashes the same six fields that equals compares, each through JceUtil.hashCode, then folds
     * the six values with Arrays.hashCode, so equal objects always give the same hash.
     */
    public int hashCode()
    {
        int[] arrayOfInt = new int[6];
        arrayOfInt[0] = JceUtil.hashCode(this.sSealIconPath);
        arrayOfInt[1] = JceUtil.hashCode(this.sKeyImg);
        arrayOfInt[2] = JceUtil.hashCode(this.lStampTime);
        arrayOfInt[3] = JceUtil.hashCode(this.lStampEndTime);
        arrayOfInt[4] = JceUtil.hashCode(this.iValidity);
        arrayOfInt[5] = JceUtil.hashCode(this.sStampUserNick);

        return Arrays.hashCode(arrayOfInt);
    }

    /**
     * Object.clone makes a shallow field-by-field copy. Because the class implements Cloneable,
     * the catch branch is not expected to run; if it did, the method would return null.
     */
    public Object clone() {
        Object localObject = null;
        try {
            localObject = super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            assert (false);
        }

        return localObject;
    }

    /**
     * The tag numbers 0 to 5 identify each field on the wire and must match readFrom and any peer
     * that decodes these bytes. Null strings are left out of the stream, while the three numbers
     * are always written, even when zero.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.sSealIconPath != null) {
            paramJceOutputStream.write(this.sSealIconPath, 0);
        }
        if (this.sKeyImg != null) {
            paramJceOutputStream.write(this.sKeyImg, 1);
        }
        paramJceOutputStream.write(this.lStampTime, 2);
        paramJceOutputStream.write(this.lStampEndTime, 3);
        paramJceOutputStream.write(this.iValidity, 4);
        if (this.sStampUserNick != null)
            paramJceOutputStream.write(this.sStampUserNick, 5);
    }

    public void readFrom(JceInputStream paramJceInputStream)
    {
        // Reads the tags in the order writeTo writes them, with every field marked optional
        // (false); for the numeric fields the current value is passed to read as the default for
        // that tag.
        setSealIconPath(paramJceInputStream.readString(0, false));
        setKeyImg(paramJceInputStream.readString(1, false));
        setStampTime(paramJceInputStream.read(this.lStampTime, 2, false));
        setStampEndTime(paramJceInputStream.read(this.lStampEndTime, 3, false));
        setValidity(paramJceInputStream.read(this.iValidity, 4, false));
        setStampUserNick(paramJceInputStream.readString(5, false));
    }

    /**
     * Appends each field with its name to the builder, passing paramInt to JceDisplayer as the
     * nesting level, for readable dumps.
     */
    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.sSealIconPath, "sSealIconPath");
        localJceDisplayer.display(this.sKeyImg, "sKeyImg");
        localJceDisplayer.display(this.lStampTime, "lStampTime");
        localJceDisplayer.display(this.lStampEndTime, "lStampEndTime");
        localJceDisplayer.display(this.iValidity, "iValidity");
        localJceDisplayer.display(this.sStampUserNick, "sStampUserNick");
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds nothing but the JCE encoding from writeTo, and paramInt is not used.
     * CREATOR has to read it back with createByteArray, so both sides stay in step.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<StampItem> CREATOR = new Parcelable.Creator()
    {
        public StampItem readStampItem(Parcel paramParcel) {
            // Takes the byte array written by writeToParcel and decodes it through readFrom into a
            // new instance, so the JCE tags decide which fields come back, not the Parcel layout.
            byte[] arrayOfByte = paramParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            StampItem localStampItem = new StampItem();
            localStampItem.readFrom(localJceInputStream);

            return localStampItem;
        }

        public StampItem[] newStampItems(int paramInt) { return new StampItem[paramInt]; }

        public StampItem createFromParcel(Parcel paramParcel) {
            return readStampItem(paramParcel);
        }
        // Called by Parcel when it reads an array of StampItem; every slot starts null.
        public StampItem[] newArray(int paramInt) {
            return newStampItems(paramInt);
        }
    };
}
