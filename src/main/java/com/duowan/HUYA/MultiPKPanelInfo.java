/*
 * Holds two PKTeamInfo values, two int codes, a remaining-seconds count and a long serial number,
 * and converts them to and from JCE tagged bytes. writeTo and readFrom use the same tags 0 through
 * 5, so both must change together or data already encoded will decode into the wrong fields.
 * Android parceling reuses that path: writeToParcel stores the writeTo output as one byte array,
 * and CREATOR rebuilds an instance by feeding that array to readFrom. equals and hashCode cover
 * all six fields, so they stay consistent for use as map keys.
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

public class MultiPKPanelInfo extends JceStruct implements Parcelable, Cloneable
{
    public PKTeamInfo tLeftTeam = null;
    public PKTeamInfo tRightTeam = null;
    public int iPKStatus = 0;
    public int iPKResult = 0;
    public int iRemainSeconds = 0;
    public long lSerialNum = 0L;

    /**
     * Each setter is called with the field's own initial value, so a new instance starts with both
     * teams null and every number zero.
     */
    public MultiPKPanelInfo()
    {
        setTLeftTeam(this.tLeftTeam);
        setTRightTeam(this.tRightTeam);
        setIPKStatus(this.iPKStatus);
        setIPKResult(this.iPKResult);
        setIRemainSeconds(this.iRemainSeconds);
        setLSerialNum(this.lSerialNum);
    }

    public void setTLeftTeam(PKTeamInfo leftTeam)
    {
        this.tLeftTeam = leftTeam;
    }

    public void setTRightTeam(PKTeamInfo rightTeam)
    {
        this.tRightTeam = rightTeam;
    }

    public void setIPKStatus(int status)
    {
        this.iPKStatus = status;
    }

    public void setIPKResult(int result)
    {
        this.iPKResult = result;
    }

    public void setIRemainSeconds(int remainSeconds)
    {
        this.iRemainSeconds = remainSeconds;
    }

    public void setLSerialNum(long serialNum)
    {
        this.lSerialNum = serialNum;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a
     * MultiPKPanelInfo. All six fields must then match through JceUtil.equals.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        MultiPKPanelInfo other = (MultiPKPanelInfo)obj;
        if ((!JceUtil.equals(this.tLeftTeam, other.tLeftTeam)) || (!JceUtil.equals(this.tRightTeam, other.tRightTeam)) || (!JceUtil.equals(this.iPKStatus, other.iPKStatus)) || (!JceUtil.equals(this.iPKResult, other.iPKResult)) || (!JceUtil.equals(this.iRemainSeconds, other.iRemainSeconds)) || (!JceUtil.equals(this.lSerialNum, other.lSerialNum)))
            return false;
        return true;
    }

    /**
     * Hashes the same six fields that equals compares, in a fixed order, so two equal instances
     * always yield the same value.
     */
    public int hashCode()
    {
        int[] hashes = new int[6];
        hashes[0] = JceUtil.hashCode(this.tLeftTeam);
        hashes[1] = JceUtil.hashCode(this.tRightTeam);
        hashes[2] = JceUtil.hashCode(this.iPKStatus);
        hashes[3] = JceUtil.hashCode(this.iPKResult);
        hashes[4] = JceUtil.hashCode(this.iRemainSeconds);
        hashes[5] = JceUtil.hashCode(this.lSerialNum);
        return Arrays.hashCode(hashes);
    }

    public Object clone()
    {
        Object copy = null;
        try
        {
            copy = super.clone();
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            assert (false);
        }
        return copy;
    }

    /**
     * The team fields are written only when non-null, which leaves tag 0 or 1 absent from the
     * stream. The four numeric fields are always written, even when zero.
     */
    public void writeTo(JceOutputStream out)
    {
        if (this.tLeftTeam != null)
            out.write(this.tLeftTeam, 0);
        if (this.tRightTeam != null)
            out.write(this.tRightTeam, 1);
        out.write(this.iPKStatus, 2);
        out.write(this.iPKResult, 3);
        out.write(this.iRemainSeconds, 4);
        out.write(this.lSerialNum, 5);
    }

    /**
     * Every tag is read as optional. For the numeric tags the current field value is passed as the
     * fallback, so on a fresh instance a missing tag 2 leaves iPKStatus at zero.
     */
    public void readFrom(JceInputStream in)
    {
        // The static template is created on the first read and then reused by every
        // MultiPKPanelInfo.
        if (defaultTLeftTeam == null)
            defaultTLeftTeam = new PKTeamInfo();
        setTLeftTeam((PKTeamInfo)in.read(defaultTLeftTeam, 0, false));
        if (defaultTRightTeam == null)
            defaultTRightTeam = new PKTeamInfo();
        setTRightTeam((PKTeamInfo)in.read(defaultTRightTeam, 1, false));
        setIPKStatus(in.read(this.iPKStatus, 2, false));
        setIPKResult(in.read(this.iPKResult, 3, false));
        setIRemainSeconds(in.read(this.iRemainSeconds, 4, false));
        setLSerialNum(in.read(this.lSerialNum, 5, false));
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tLeftTeam, "tLeftTeam");
        displayer.display(this.tRightTeam, "tRightTeam");
        displayer.display(this.iPKStatus, "iPKStatus");
        displayer.display(this.iPKResult, "iPKResult");
        displayer.display(this.iRemainSeconds, "iRemainSeconds");
        displayer.display(this.lSerialNum, "lSerialNum");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is ignored. The parcel receives a single byte array, which readStruct below reads back
     * with createByteArray, so the two sides must stay paired.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public static final Parcelable.Creator<MultiPKPanelInfo> CREATOR = new Parcelable.Creator<MultiPKPanelInfo>()
    {
        @Override
        public MultiPKPanelInfo createFromParcel(Parcel source)
        {
            return readStruct(source);
        }

        @Override
        public MultiPKPanelInfo[] newArray(int size)
        {
            return newStructArray(size);
        }

        // Decoding into a freshly constructed instance means any field absent from the bytes keeps
        // its constructor default rather than a value from another object.
        public MultiPKPanelInfo readStruct(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(data);
            MultiPKPanelInfo info = new MultiPKPanelInfo();
            info.readFrom(in);
            return info;
        }

        // Every slot in the returned array is null until the caller fills it.
        public MultiPKPanelInfo[] newStructArray(int size)
        {
            return new MultiPKPanelInfo[size];
        }
    };
    /**
     * These are shared by all instances, created lazily in readFrom, and used only as the template
     * argument to in.read.
     */
    static PKTeamInfo defaultTLeftTeam;
    static PKTeamInfo defaultTRightTeam;
}
