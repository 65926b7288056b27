/*
 * Carries one push report as three numbers (push id, event type and token type), encoded in the
 * JCE format under tags 0, 1 and 2. writeTo and readFrom must keep the same tag for each field.
 * The Parcelable methods reuse them by wrapping the JCE bytes in a single parcel byte array.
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

public class PushReportEvent extends JceStruct
        implements Cloneable, Parcelable
{
    /**
     * Reverses writeToParcel: it reads the one byte array, wraps it in a JceInputStream and lets
     * readFrom fill a freshly built event.
     */
    public static final Parcelable.Creator<PushReportEvent> CREATOR = new Parcelable.Creator()
    {
        public PushReportEvent createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            PushReportEvent event = new PushReportEvent();
            event.readFrom(inputStream);
            return event;
        }

        public PushReportEvent[] newArray(int size)
        {
            return new PushReportEvent[size];
        }
    };
    public int iTokenType = 0;
    public int iType = 0;
    public long lPushId = 0L;

    /**
     * The setters run on the field defaults, so a new event holds zeros until readFrom or the
     * setters change it.
     */
    public PushReportEvent()
    {
        setLPushId(this.lPushId);
        setIType(this.iType);
        setITokenType(this.iTokenType);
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

    public void setLPushId(long lPushId)
    {
        this.lPushId = lPushId;
    }

    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public void setITokenType(int iTokenType)
    {
        this.iTokenType = iTokenType;
    }

    public Object clone()
    {
        // Object.clone gives a shallow field copy; if it throws CloneNotSupportedException, the
        // method returns null instead.
        Object result = null;
        try
        {
            PushReportEvent copy = (PushReportEvent)super.clone();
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
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lPushId, "lPushId");
        displayer.display(this.iType, "iType");
        displayer.display(this.iTokenType, "iTokenType");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if ((o == null) || (PushReportEvent.class != o.getClass()))
            return false;
        PushReportEvent other = (PushReportEvent)o;
        // Compares all three fields, the same ones hashCode combines, so equal events hash alike.
        if ((!JceUtil.equals(this.lPushId, other.lPushId)) || (!JceUtil.equals(this.iType, other.iType)) || (!JceUtil.equals(this.iTokenType, other.iTokenType)))
            return false;
        return true;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPushId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iTokenType)});
    }

    public void readFrom(JceInputStream stream)
    {
        // Each read passes the current field value, its tag and false. The tag must agree with
        // writeTo, or the value lands in the wrong field.
        setLPushId(stream.read(this.lPushId, 0, false));
        setIType(stream.read(this.iType, 1, false));
        setITokenType(stream.read(this.iTokenType, 2, false));
    }

    public void writeTo(JceOutputStream stream)
    {
        // Every field is written unconditionally, since primitives cannot be null.
        stream.write(this.lPushId, 0);
        stream.write(this.iType, 1);
        stream.write(this.iTokenType, 2);
    }
}
