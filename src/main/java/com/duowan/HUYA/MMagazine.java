/*
 * Stores one magazine list entry as a title string and a value string, at tags 0 and 1 of the
 * JceStruct tagged format. It travels through Android Parcels as that encoded byte array.
 * MLuanchConfigRsp builds one with the no-argument constructor as a read template, so that
 * constructor must stay usable.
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
 * 杂志列表中的一条数据，有一个标题和内容
 */
public class MMagazine extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an entry from the parcel's byte array by wrapping it and calling readFrom.
     */
    public static final Parcelable.Creator<MMagazine> CREATOR = new Parcelable.Creator<MMagazine>()
    {
        public MMagazine createFromParcel(Parcel paramParcel)
        {
            byte[] arrayOfByte = paramParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            MMagazine localMMagazine = new MMagazine();
            localMMagazine.readFrom(localJceInputStream);
            return localMMagazine;
        }

        public MMagazine[] newArray(int paramInt)
        {
            return new MMagazine[paramInt];
        }
    };

    //标题
    public String sTitle = "";

    //内容
    public String sValue = "";

    /**
     * Both strings start as "" rather than null, so a fresh entry writes both tags.
     */
    public MMagazine()
    {
        setSTitle(this.sTitle);
        setSValue(this.sValue);
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setSValue(String sValue) {
        this.sValue = sValue;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj == null)
        {
            return false;
        }

        // Exact class comparison, so instances of a subclass are never equal to a plain entry.
        if (getClass() != obj.getClass())
        {
            return false;
        }

        MMagazine that = (MMagazine)obj;

        return JceUtil.equals(sTitle, that.sTitle) &&
                JceUtil.equals(sValue, that.sValue);
    }

    public int hashCode()
    {
        // Combines the hashes of the two strings that equals compares, so equal entries hash
        // alike.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(sTitle), JceUtil.hashCode(sValue)});
    }

    public Object clone()
    {
        Object localObject = null;
        try
        {
            localObject = super.clone();
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
            assert (false);
        }
        return localObject;
    }

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // A null string is skipped, leaving its tag absent from the output.
        if (this.sTitle != null)
        {
            paramJceOutputStream.write(this.sTitle, 0);
        }
        if (this.sValue != null)
        {
            paramJceOutputStream.write(this.sValue, 1);
        }
    }

    public void readFrom(JceInputStream paramJceInputStream)
    {
        // Both tags are optional. The setters take whatever readString returns, so a missing tag
        // overwrites the "" default.
        setSTitle(paramJceInputStream.readString(0, false));
        setSValue(paramJceInputStream.readString(1, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.sTitle, "sTitle");
        localJceDisplayer.display(this.sValue, "sValue");
    }

    /**
     * Wraps the writeTo encoding in one parcel byte array, which CREATOR reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public int describeContents()
    {
        return 0;
    }
}
