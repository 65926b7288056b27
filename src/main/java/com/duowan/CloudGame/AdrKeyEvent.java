/*
 * Carries one key event's seven int fields (key code, action, scan code, meta state, flags, device
 * id, sources) as a JCE struct that is also Parcelable, so it can be passed between Android
 * processes. writeTo and readFrom map the fields to fixed tags 0 to 6 in the same order. The
 * parcel path reuses them: writeToParcel encodes the struct into a JCE byte array, and CREATOR
 * decodes that array into a fresh instance. equals, hashCode and display all cover the same seven
 * fields.
 */
package com.duowan.CloudGame;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AdrKeyEvent extends JceStruct implements Cloneable, Parcelable
{
    public int keyCode = 0;
    public int action = 0;
    public int scanCode = 0;
    public int metaState = 0;
    public int flags = 0;
    public int deviceId = 0;
    public int sources = 0;

    /**
     * Each field already holds its initializer value of 0, so these calls only store the same
     * zeros again through the setters.
     */
    public AdrKeyEvent()
    {
        setKeyCode(this.keyCode);
        setAction(this.action);
        setScanCode(this.scanCode);
        setMetaState(this.metaState);
        setFlags(this.flags);
        setDeviceId(this.deviceId);
        setSources(this.sources);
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
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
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

    public void setKeyCode(int value)
    {
        this.keyCode = value;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(keyCode, "keyCode");
        _os.display(action, "action");
        _os.display(scanCode, "scanCode");
        _os.display(metaState, "metaState");
        _os.display(flags, "flags");
        _os.display(deviceId, "deviceId");
        _os.display(sources, "sources");
    }

    public void setMetaState(int value)
    {
        this.metaState = value;
    }

    /**
     * The runtime class must be exactly AdrKeyEvent, so a subclass instance never compares equal;
     * after that, all seven fields must match.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;

        Class other = o.getClass();
        if (AdrKeyEvent.class != other)
            return false;

        AdrKeyEvent other_ = (AdrKeyEvent) o;
        return (JceUtil.equals(this.keyCode, other_.keyCode))
                && (JceUtil.equals(this.action, other_.action))
                && (JceUtil.equals(this.scanCode, other_.scanCode))
                && (JceUtil.equals(this.metaState, other_.metaState))
                && (JceUtil.equals(this.flags, other_.flags))
                && (JceUtil.equals(this.deviceId, other_.deviceId))
                && (JceUtil.equals(this.sources, other_.sources));
    }

    public void setScanCode(int value)
    {
        this.scanCode = value;
    }

    public void setSources(int value)
    {
        this.sources = value;
    }

    /**
     * Hashes the same seven fields that equals compares, in the same order, so equal events give
     * equal hashes.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.keyCode),
                JceUtil.hashCode(this.action),
                JceUtil.hashCode(this.scanCode),
                JceUtil.hashCode(this.metaState),
                JceUtil.hashCode(this.flags),
                JceUtil.hashCode(this.deviceId),
                JceUtil.hashCode(this.sources) });
    }

    /**
     * Each call passes the current field value, which gives the stream the int type and a fallback
     * for the optional (false) tag. The tag numbers must stay identical to writeTo; for example,
     * scanCode is at tag 2 in both.
     */
    public void readFrom(JceInputStream _is)
    {
        setKeyCode(_is.read(this.keyCode, 0, false));
        setAction(_is.read(this.action, 1, false));
        setScanCode(_is.read(this.scanCode, 2, false));
        setMetaState(_is.read(this.metaState, 3, false));
        setFlags(_is.read(this.flags, 4, false));
        setDeviceId(_is.read(this.deviceId, 5, false));
        setSources(_is.read(this.sources, 6, false));
    }

    /**
     * All seven ints are always written because none can be null. Tags 0 to 6 form the contract
     * with readFrom.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.keyCode, 0);
        _os.write(this.action, 1);
        _os.write(this.scanCode, 2);
        _os.write(this.metaState, 3);
        _os.write(this.flags, 4);
        _os.write(this.deviceId, 5);
        _os.write(this.sources, 6);
    }

    /**
     * The flags parameter is the parcel flag set and shadows the field, but writeTo reads
     * this.flags, so the event's own flags are encoded. The whole struct travels as one byte
     * array, which createFromParcel reads back with createByteArray.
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
     * Wraps the parcel's byte array in a JceInputStream and runs readFrom on a new default
     * instance.
     */
    public static final Creator<AdrKeyEvent> CREATOR = new Creator<AdrKeyEvent>()
    {
        public AdrKeyEvent createFromParcel(Parcel source)
        {
            byte abyte0[] = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(abyte0);
            AdrKeyEvent result = new AdrKeyEvent();
            result.readFrom(is);
            return result;
        }

        public AdrKeyEvent[] newArray(int size)
        {
            return new AdrKeyEvent[size];
        }
    };
}
