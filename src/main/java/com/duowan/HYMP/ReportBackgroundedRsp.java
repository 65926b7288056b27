/*
 * Response struct carrying a single message string under JCE tag 0. Its Parcelable side writes the
 * writeTo output as one byte array, and createFromParcel decodes it back through readFrom.
 * Equality and hashing use only the message.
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

public class ReportBackgroundedRsp extends JceStruct
        implements Cloneable, Parcelable
{
    public static final Parcelable.Creator<ReportBackgroundedRsp> CREATOR = new Parcelable.Creator()
    {
        // Builds a fresh response and fills it from the wrapped bytes; no check is made of which
        // struct wrote them, so they are decoded under these tags either way.
        public ReportBackgroundedRsp createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            ReportBackgroundedRsp rsp = new ReportBackgroundedRsp();
            rsp.readFrom(inputStream);
            return rsp;
        }

        public ReportBackgroundedRsp[] newArray(int size)
        {
            return new ReportBackgroundedRsp[size];
        }
    };
    /**
     * Empty by default, so a new response still writes tag 0.
     */
    public String sMessage = "";

    public ReportBackgroundedRsp()
    {
        setSMessage(this.sMessage);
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

    public void setSMessage(String sMessage)
    {
        this.sMessage = sMessage;
    }

    public Object clone()
    {
        Object result = null;
        try
        {
            // Returns a shallow copy, or null if Object.clone throws.
            ReportBackgroundedRsp copy = (ReportBackgroundedRsp)super.clone();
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
        new JceDisplayer(builder, level).display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if ((o == null) || (ReportBackgroundedRsp.class != o.getClass()))
            return false;
        ReportBackgroundedRsp other = (ReportBackgroundedRsp)o;
        if (!JceUtil.equals(this.sMessage, other.sMessage))
            return false;
        return true;
    }

    public int hashCode()
    {
        // Hashes the single field, wrapped in a one-element array to match the shape the other
        // structs use.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream stream)
    {
        // sMessage is always overwritten with the readString result, since no fallback value is
        // passed.
        setSMessage(stream.readString(0, false));
    }

    public void writeTo(JceOutputStream stream)
    {
        // A null message is not written, so tag 0 then does not appear in the encoded bytes.
        if (this.sMessage != null)
            stream.write(this.sMessage, 0);
    }
}
