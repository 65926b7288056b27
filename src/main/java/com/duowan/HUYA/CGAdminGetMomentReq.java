/*
 * Carries a UserId under tag 0 and three longs, lStartTime, lEndTime and lSeed, under tags 1 to 3
 * across Jce streams and Android Parcels. writeTo and readFrom define the layout. writeToParcel
 * and CREATOR only wrap that byte form, so a Parcel round trip is the same as a Jce round trip.
 * equals and hashCode both use all four fields.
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

public class CGAdminGetMomentReq extends JceStruct
        implements Cloneable, Parcelable
{

    /**
     * Rebuilds an instance by wrapping the Parcel's byte array in a JceInputStream and running
     * readFrom on a fresh object.
     */
    public static final Parcelable.Creator<CGAdminGetMomentReq> CREATOR = new Parcelable.Creator()
    {

        public CGAdminGetMomentReq createFromParcel(Parcel parcel)
        {
            Object bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp((byte[])bytes);
            CGAdminGetMomentReq req = new CGAdminGetMomentReq();
            req.readFrom(stream);
            return req;
        }

        public CGAdminGetMomentReq[] newArray(int size)
        {
            return new CGAdminGetMomentReq[size];
        }
    };
    public long lEndTime = 0L;
    public long lSeed = 0L;
    public long lStartTime = 0L;
    public UserId tId = null;
    /**
     * Shared by every instance and made on the first readFrom call. It is only the template handed
     * to stream.read for tag 0; the returned value is what goes into tId.
     */
    public static UserId cache_tId;

    /**
     * All three longs start at 0 and tId starts at null; the setters only reassign these.
     */
    public CGAdminGetMomentReq() {
        setTId(this.tId);
        setLStartTime(this.lStartTime);
        setLEndTime(this.lEndTime);
        setLSeed(this.lSeed);
    }

    public Object clone()
    {
        Object cloned = null;
        try
        {
            Object result = super.clone();
            cloned = result;
        }
        catch (CloneNotSupportedException e)
        {
        }
        return cloned;
    }

    public int describeContents()
    {
        return 0;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lStartTime, "lStartTime");
        displayer.display(this.lEndTime, "lEndTime");
        displayer.display(this.lSeed, "lSeed");
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (CGAdminGetMomentReq.class != other.getClass())
            return false;
        CGAdminGetMomentReq req = (CGAdminGetMomentReq)other;
        return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.lStartTime, req.lStartTime)) && (JceUtil.equals(this.lEndTime, req.lEndTime)) && (JceUtil.equals(this.lSeed, req.lSeed));
    }

    public int hashCode() {
        // Puts each field's JceUtil hash into an int array in field order, and Arrays.hashCode
        // combines them. This covers the same four fields that equals compares.
        return Arrays.hashCode(new int[] { JceUtil.hashCode( this.tId), JceUtil.hashCode( this.lStartTime), JceUtil.hashCode( this.lEndTime), JceUtil.hashCode( this.lSeed) });
    }

    public void readFrom(JceInputStream stream)
    {
        if (cache_tId == null)
            cache_tId = new UserId();
        // Reads in tag order 0 to 3, matching writeTo, with every tag optional.
        setTId((UserId)stream.read(cache_tId, 0, false));
        setLStartTime(stream.read(this.lStartTime, 1, false));
        setLEndTime(stream.read(this.lEndTime, 2, false));
        setLSeed(stream.read(this.lSeed, 3, false));
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    public void setLSeed(long lSeed) {
        this.lSeed = lSeed;
    }

    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void writeTo(JceOutputStream stream)
    {
        // Only tId can be null, so it is the only field that may be left out. The longs are always
        // written, even when they are 0.
        if (this.tId != null)
            stream.write(this.tId, 0);
        stream.write(this.lStartTime, 1);
        stream.write(this.lEndTime, 2);
        stream.write(this.lSeed, 3);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
