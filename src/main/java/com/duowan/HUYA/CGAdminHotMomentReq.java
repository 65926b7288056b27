/*
 * Carries a UserId under tag 0, a String sMomentId under tag 1 and an int iStatus under tag 2
 * across Jce streams and Android Parcels. writeTo and readFrom hold the tag layout. writeToParcel
 * stores the writeTo bytes and CREATOR decodes them with readFrom, so both transports share that
 * layout. equals and hashCode use all three fields in the same order.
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

public class CGAdminHotMomentReq extends JceStruct
        implements Cloneable, Parcelable
{

    /**
     * Each Parcel holds one Jce byte array; the creator wraps it and hands it to readFrom on a new
     * instance.
     */
    public static final Parcelable.Creator<CGAdminHotMomentReq> CREATOR = new Parcelable.Creator()
    {

        public CGAdminHotMomentReq createFromParcel(Parcel parcel)
        {
            Object bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp((byte[])bytes);
            CGAdminHotMomentReq req = new CGAdminHotMomentReq();
            req.readFrom(stream);
            return req;
        }

        public CGAdminHotMomentReq[] newArray(int size)
        {
            return new CGAdminHotMomentReq[size];
        }
    };
    public int iStatus = 0;
    public String sMomentId = "";
    public UserId tId = null;
    /**
     * Shared template for tag 0, created on the first readFrom call. The value that stream.read
     * returns is what is actually stored in tId.
     */
    public static UserId cache_tId;

    /**
     * tId starts as null, sMomentId as empty and iStatus as 0; the setters only reassign these.
     */
    public CGAdminHotMomentReq() {
        setTId(this.tId);
        setSMomentId(this.sMomentId);
        setIStatus(this.iStatus);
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
        displayer.display(this.sMomentId, "sMomentId");
        displayer.display(this.iStatus, "iStatus");
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (CGAdminHotMomentReq.class != other.getClass())
            return false;
        CGAdminHotMomentReq req = (CGAdminHotMomentReq)other;
        return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.sMomentId, req.sMomentId)) && (JceUtil.equals(this.iStatus, req.iStatus));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode( this.tId), JceUtil.hashCode( this.sMomentId), JceUtil.hashCode( this.iStatus) });
    }

    /**
     * Reads tags 0, 1 and 2 in the same order writeTo writes them, with each tag optional.
     */
    public void readFrom(JceInputStream stream)
    {
        if (cache_tId == null)
            cache_tId = new UserId();
        setTId((UserId)stream.read(cache_tId, 0, false));
        setSMomentId(stream.readString(1, false));
        setIStatus(stream.read(this.iStatus, 2, false));
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setSMomentId(String sMomentId) {
        this.sMomentId = sMomentId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * tId and sMomentId are skipped when they are null, while iStatus is always written, even when
     * it is 0.
     */
    public void writeTo(JceOutputStream stream)
    {
        if (this.tId != null)
            stream.write(this.tId, 0);
        if (this.sMomentId != null)
            stream.write(this.sMomentId, 1);
        stream.write(this.iStatus, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
