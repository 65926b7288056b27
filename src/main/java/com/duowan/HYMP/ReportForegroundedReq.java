/*
 * Same shape as the background report request: one BizUserId under JCE tag 0, parcelled as its JCE
 * bytes. A static cache_tId, made on the first readFrom, serves as the decoding prototype for all
 * instances. writeTo leaves out tag 0 when tId is null.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReportForegroundedReq extends JceStruct
        implements Cloneable, Parcelable
{
    public static final Parcelable.Creator<ReportForegroundedReq> CREATOR = new Parcelable.Creator()
    {
        // Decodes the byte array written by writeToParcel into a new request via readFrom.
        public ReportForegroundedReq createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            ReportForegroundedReq req = new ReportForegroundedReq();
            req.readFrom(inputStream);
            return req;
        }

        public ReportForegroundedReq[] newArray(int size)
        {
            return new ReportForegroundedReq[size];
        }
    };
    // Prototype passed to JceInputStream.read when decoding tId
    public static BizUserId cache_tId;
    /**
     * Null until set; while it is null, writeTo emits nothing.
     */
    public BizUserId tId = null;

    public ReportForegroundedReq()
    {
        setTId(this.tId);
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public void setTId(BizUserId tId)
    {
        this.tId = tId;
    }

    public Object clone()
    {
        Object result = null;
        try
        {
            // Field-by-field copy from Object.clone; tId is shared by reference, not duplicated.
            ReportForegroundedReq copy = (ReportForegroundedReq)super.clone();
            result = copy;
            return result;
        }
        catch (CloneNotSupportedException e)
        {
        }
        return result;
    }

    public void display(StringBuilder builder, int level)
    {
        new JceDisplayer(builder, level).display(this.tId, "tId");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if ((o == null) || (ReportForegroundedReq.class != o.getClass()))
            return false;
        ReportForegroundedReq other = (ReportForegroundedReq)o;
        // Only tId decides equality, as it is the only field hashed below.
        if (!JceUtil.equals(this.tId, other.tId))
            return false;
        return true;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream stream)
    {
        // The prototype is built on the first decode and reused by all later decodes of any
        // instance.
        if (cache_tId == null)
            cache_tId = new BizUserId();
        // The returned object is cast to BizUserId and stored; tag 0 here must match the tag
        // writeTo emits.
        setTId((BizUserId)stream.read(cache_tId, 0, false));
    }

    public void writeTo(JceOutputStream stream)
    {
        // Writing is conditional, so a null tId never reaches stream.write.
        if (this.tId != null)
            stream.write(this.tId, 0);
    }
}
