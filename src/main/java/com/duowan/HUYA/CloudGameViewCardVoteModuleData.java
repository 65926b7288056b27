/*
 * Wraps a single game module record for a vote module of a view card and moves it through the JCE
 * tagged format under tag 0. Parcel support reuses the same encoding: writeToParcel writes the
 * bytes produced by writeTo, and CREATOR rebuilds an instance by running readFrom over them. A
 * null record therefore produces an empty byte payload.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class CloudGameViewCardVoteModuleData extends JceStruct
    implements Cloneable, Parcelable
{
    public CloudGameViewCardGameModuleDataBase tGameModuleBase = null;

    /**
     * The setter stores the field's own null, so a new object starts with no record.
     */
    public CloudGameViewCardVoteModuleData()
    {
        setGameModuleBase(tGameModuleBase);
    }

    public void setGameModuleBase(CloudGameViewCardGameModuleDataBase tGameModuleBase) {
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
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (null == o)
            return false;

        if (CloudGameViewCardVoteModuleData.class != o.getClass())
            return false;

        CloudGameViewCardVoteModuleData t = (CloudGameViewCardVoteModuleData)o;
        // Equality and hashing both rest only on the nested record, so two objects holding equal
        // records behave as the same key in a hash map.
        return (JceUtil.equals(this.tGameModuleBase, t.tGameModuleBase));

    }

    public int hashCode()
    {
        int[] a = new int[1];
        a[0] = JceUtil.hashCode(this.tGameModuleBase);
        // With one element, Arrays.hashCode gives 31 plus the record's hash; for example, a hash
        // of 5 yields 36.
        return java.util.Arrays.hashCode(a);
    }

    /**
     * Blank record instance that gives the stream the type to decode for tag 0; it is made on the
     * first read and shared by every instance.
     */
    public static CloudGameViewCardGameModuleDataBase gameModuleBaseTemplate;
    public void readFrom(JceInputStream _is)
    {
        if (gameModuleBaseTemplate == null) {
            gameModuleBaseTemplate = new CloudGameViewCardGameModuleDataBase();
        }
        CloudGameViewCardGameModuleDataBase var_tGameModuleBase = (CloudGameViewCardGameModuleDataBase)_is.read(this.gameModuleBaseTemplate, 0, false);
        this.setGameModuleBase(var_tGameModuleBase);
    }
    public void writeTo(JceOutputStream _os)
    {
        if (this.tGameModuleBase != null) {
            _os.write(this.tGameModuleBase, 0);
        }
    }

    public static final Parcelable.Creator<CloudGameViewCardVoteModuleData> CREATOR = new Parcelable.Creator()
    {
        public CloudGameViewCardVoteModuleData createFromParcel(Parcel parcel)
        {
            byte[] rawData = parcel.createByteArray();
            JceInputStream jice = new JceInputStream();
            jice.warp(rawData);
            CloudGameViewCardVoteModuleData o = new CloudGameViewCardVoteModuleData();
            o.readFrom(jice);
            return o;
        }

        // Used by Parcel to size typed arrays; the elements start as null.
        public CloudGameViewCardVoteModuleData[] newArray(int size)
        {
            return new CloudGameViewCardVoteModuleData[size];
        }
    };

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
