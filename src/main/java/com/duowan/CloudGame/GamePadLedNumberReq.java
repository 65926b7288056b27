/*
 * Wraps a single int id as a JCE struct that can cross process boundaries in a Parcel. writeTo and
 * readFrom both use tag 0 for id. The Parcel methods carry the JCE bytes as one byte array, so the
 * two paths stay in step only while those tags agree.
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

public class GamePadLedNumberReq extends JceStruct implements Cloneable, Parcelable
{
    public int id = 0;

    public void setId(int id)
    {
        this.id = id;
    }

    /**
     * Leaves id at 0, the value readFrom falls back to when tag 0 is absent.
     */
    public GamePadLedNumberReq()
    {
        setId(this.id);
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (null == o)
            return false;

        // The exact class check means a subclass instance never matches.
        if (GamePadLedNumberReq.class != o.getClass())
            return false;

        GamePadLedNumberReq t = (GamePadLedNumberReq) o;
        return (JceUtil.equals(this.id, t.id));
    }

    public int hashCode()
    {
        // For a field hash h, Arrays.hashCode yields 31 + h; for example, 31 when h is 0.
        int[] vInt = { JceUtil.hashCode(this.id) };
        return Arrays.hashCode(vInt);
    }

    public void readFrom(JceInputStream _is)
    {
        // Optional read: the false argument means a missing tag is not an error.
        setId(_is.read(this.id, 0, false));
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.id, 0);
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel out, int arg1)
    {
        // Same byte path as writeTo's other callers: JCE-encode, then store as one Parcel byte
        // array.
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        byte[] arr = _jos.toByteArray();
        out.writeByteArray(arr);
    }

    public static final Creator<GamePadLedNumberReq> CREATOR = new Creator<GamePadLedNumberReq>() {
        public GamePadLedNumberReq createFromParcel(Parcel in)
        {
            byte[] data = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(data);
            GamePadLedNumberReq result = new GamePadLedNumberReq();
            result.readFrom(_jis);
            return result;
        }

        public GamePadLedNumberReq[] newArray(int size)
        {
            return new GamePadLedNumberReq[size];
        }
    };

}
