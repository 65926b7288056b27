/*
 * Holds one motion event as a JCE struct that is also Parcelable: five int fields (action, meta
 * state, flags, device id, sources) plus a list of MotionAxis values. writeTo and readFrom bind
 * the ints to tags 0 to 4 and the axis list to tag 5. The parcel path encodes through writeTo into
 * a byte array and decodes through readFrom. readFrom uses the class-wide defaultMotionAxes list,
 * built on first use, as the template that tells the stream which element type to decode.
 */
package com.duowan.CloudGame;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AdrMotionEvent extends JceStruct implements Cloneable, Parcelable
{
    public int action = 0;
    public int metaState = 0;
    public int flags = 0;
    public int deviceId = 0;
    public int sources = 0;
    /**
     * Null until it is set or decoded; while it is null, writeTo leaves out tag 5.
     */
    public ArrayList<MotionAxis> motionValue = null;

    /**
     * Shared by every instance. Only readFrom fills it, with a single MotionAxis that serves as
     * the element-type sample for list decoding.
     */
    public static ArrayList<MotionAxis> defaultMotionAxes = null;

    /**
     * Stores the initializer values again; motionValue stays null.
     */
    public AdrMotionEvent()
    {
        setAction(this.action);
        setMetaState(this.metaState);
        setFlags(this.flags);
        setDeviceId(this.deviceId);
        setSources(this.sources);
        setMotionValue(this.motionValue);
    }

    public void setAction(int value)
    {
        this.action = value;
    }

    public void setDeviceId(int value)
    {
        this.deviceId = value;
    }

    public void setFlags(int value)
    {
        this.flags = value;
    }

    /**
     * Yields null rather than throwing when super.clone reports CloneNotSupportedException.
     */
    public Object clone()
    {
        Object result = null;

        try
        {
            result = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return result;
    }

    public void setMetaState(int value)
    {
        this.metaState = value;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(action, "action");
        _os.display(metaState, "metaState");
        _os.display(flags, "flags");
        _os.display(deviceId, "deviceId");
        _os.display(sources, "sources");
        _os.display(motionValue, "motionValue");
    }

    public void setMotionValue(ArrayList<MotionAxis> value)
    {
        this.motionValue = value;
    }

    /**
     * The runtime class must match exactly. After that, motionValue is compared through
     * JceUtil.equals together with the five ints.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;

        Class other = o.getClass();
        if (AdrMotionEvent.class != other)
            return false;

        AdrMotionEvent other_ = (AdrMotionEvent) o;
        return (JceUtil.equals(this.action, other_.action))
                && (JceUtil.equals(this.metaState, other_.metaState))
                && (JceUtil.equals(this.flags, other_.flags))
                && (JceUtil.equals(this.deviceId, other_.deviceId))
                && (JceUtil.equals(this.sources, other_.sources))
                && (JceUtil.equals(this.motionValue, other_.motionValue));
    }

    public void setSources(int value)
    {
        this.sources = value;
    }

    /**
     * Hashes the same six fields that equals compares, in the same order.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.action),
                JceUtil.hashCode(this.metaState),
                JceUtil.hashCode(this.flags),
                JceUtil.hashCode(this.deviceId),
                JceUtil.hashCode(this.sources),
                JceUtil.hashCode(this.motionValue) });
    }

    /**
     * The ints are read first, from tags 0 to 4. Each call passes its current value as both the
     * type and the fallback for the optional tag.
     */
    public void readFrom(JceInputStream _is)
    {
        setAction(_is.read(this.action, 0, false));
        setMetaState(_is.read(this.metaState, 1, false));
        setFlags(_is.read(this.flags, 2, false));
        setDeviceId(_is.read(this.deviceId, 3, false));
        setSources(_is.read(this.sources, 4, false));

        // The template list is created once, on the first decode of any AdrMotionEvent, and reused
        // by every later call.
        if (null == AdrMotionEvent.defaultMotionAxes)
        {
            AdrMotionEvent.defaultMotionAxes = new ArrayList();

            MotionAxis tmp0 = new MotionAxis();
            AdrMotionEvent.defaultMotionAxes.add(tmp0);
        }
        // The list at tag 5 is decoded with the one-element template so the stream knows the
        // MotionAxis element type. The cast expects the stream to return an ArrayList.
        setMotionValue((ArrayList<MotionAxis>) _is.read(
                AdrMotionEvent.defaultMotionAxes, 5, false));
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.action, 0);
        _os.write(this.metaState, 1);
        _os.write(this.flags, 2);
        _os.write(this.deviceId, 3);
        _os.write(this.sources, 4);

        // A null list is skipped rather than written, so a decoder sees tag 5 as absent.
        if (null != this.motionValue)
        {
            _os.write(this.motionValue, 5);
        }
    }

    /**
     * Encodes the whole struct with writeTo and writes the result as a single byte array, which
     * CREATOR reads back.
     */
    public void writeToParcel(Parcel out, int flags)
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Rebuilds an event by wrapping the parcel's byte array and running readFrom on a new default
     * instance.
     */
    public static final Creator<AdrMotionEvent> CREATOR = new Creator<AdrMotionEvent>()
    {
        public AdrMotionEvent createFromParcel(Parcel source)
        {
            byte abyte0[] = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(abyte0);
            AdrMotionEvent result = new AdrMotionEvent();
            result.readFrom(is);
            return result;
        }

        public AdrMotionEvent[] newArray(int size)
        {
            return new AdrMotionEvent[size];
        }
    };
}
