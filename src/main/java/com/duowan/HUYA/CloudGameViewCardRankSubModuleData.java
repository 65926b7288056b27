/*
 * Holds one ranked entry of a view card, pairing a nested game sub-module record with an integer
 * rank, and serializes it in the JCE tagged format under tags 0 and 1. The same JCE bytes also
 * carry it through an Android Parcel: writeToParcel encodes with writeTo and stores the bytes, and
 * CREATOR reads them back into a fresh instance through readFrom. Both paths therefore depend on
 * that one pair of tag-aware methods.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class CloudGameViewCardRankSubModuleData extends JceStruct
    implements Cloneable, Parcelable
{
    public CloudGameViewCardGameSubModuleDataBase tGameModuleBase = null;
    public int iRank = 0;

    /**
     * Reassigns the initializer values through the setters, leaving a null nested record and a
     * rank of 0.
     */
    public CloudGameViewCardRankSubModuleData()
    {
        setGameModuleBase(tGameModuleBase);
        setRank(iRank);
    }

    public void setRank(int iRank) {
        this.iRank = iRank;
    }

    public void setGameModuleBase(CloudGameViewCardGameSubModuleDataBase tGameModuleBase) {
        this.tGameModuleBase = tGameModuleBase;
    }

    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }

        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tGameModuleBase, "tGameModuleBase");
        _os.display(this.iRank, "iRank");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (null == o)
            return false;

        if (CloudGameViewCardRankSubModuleData.class != o.getClass())
            return false;

        CloudGameViewCardRankSubModuleData t = (CloudGameViewCardRankSubModuleData)o;
        return (JceUtil.equals(this.tGameModuleBase, t.tGameModuleBase) && JceUtil.equals(this.iRank, t.iRank));

    }

    public int hashCode()
    {
        int[] a = new int[2];
        a[0] = JceUtil.hashCode(this.tGameModuleBase);
        a[1] = JceUtil.hashCode(this.iRank);
        return java.util.Arrays.hashCode(a);
    }

    /**
     * Blank nested record handed to the stream as a type pattern for tag 0; it is created on the
     * first read and then reused by all instances.
     */
    public static CloudGameViewCardGameSubModuleDataBase cache_tGameModuleBase;
    public void readFrom(JceInputStream _is)
    {
        if (cache_tGameModuleBase == null) {
            cache_tGameModuleBase = new CloudGameViewCardGameSubModuleDataBase();
        }
        CloudGameViewCardGameSubModuleDataBase var_tGameModuleBase = (CloudGameViewCardGameSubModuleDataBase)_is.read(this.cache_tGameModuleBase, 0, false);
        this.setGameModuleBase(var_tGameModuleBase);
        int var_iRank = _is.read(this.iRank, 1, false);
        this.setRank(var_iRank);
    }
    public void writeTo(JceOutputStream _os)
    {
        // A null nested record is left out of the stream, whereas the rank is always written, even
        // when it is 0.
        if (this.tGameModuleBase != null) {
            _os.write(this.tGameModuleBase, 0);
        }
        _os.write(this.iRank, 1);
    }

    public static final Parcelable.Creator<CloudGameViewCardRankSubModuleData> CREATOR = new Parcelable.Creator()
    {
        public CloudGameViewCardRankSubModuleData createFromParcel(Parcel parcel)
        {
            // createByteArray reads the length-prefixed array that writeToParcel stored, so the
            // two must be called in matching order on the same parcel.
            byte[] rawData = parcel.createByteArray();
            JceInputStream jice = new JceInputStream();
            jice.warp(rawData);
            CloudGameViewCardRankSubModuleData o = new CloudGameViewCardRankSubModuleData();
            o.readFrom(jice);
            return o;
        }

        public CloudGameViewCardRankSubModuleData[] newArray(int size)
        {
            return new CloudGameViewCardRankSubModuleData[size];
        }
    };

    /**
     * 0 means the flattened form holds no file descriptors; it is only a byte array.
     */
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jous = new JceOutputStream();
        writeTo(jous);
        parcel.writeByteArray(jous.toByteArray());
    }
}
