/*
 * Carries an int sn, an int padType and a string-to-string map under JCE tags 0, 1 and 2.
 * writeToParcel sends the JCE bytes through a Parcel, and CREATOR rebuilds the object by reading
 * them back with readFrom. The static defaultDetials map is created lazily on the first readFrom
 * and is then shared by every later call on any instance.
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
import java.util.HashMap;
import java.util.Map;

public class GamePadPlugInReq extends JceStruct implements Cloneable, Parcelable
{
    public int sn = 0;

    public void setSn(int sn)
    {
        this.sn = sn;
    }

    public int padType = 0;

    public void setPadType(int padType)
    {
        this.padType = padType;
    }

    /**
     * May be null; writeTo then leaves tag 2 out of the encoding.
     */
    public Map<String, String> detials = null;

    public void setDetials(Map<String, String> detials)
    {
        this.detials = detials;
    }

    /**
     * Starts with sn and padType at 0 and detials null.
     */
    public GamePadPlugInReq()
    {
        setSn(this.sn);
        setPadType(this.padType);
        setDetials(this.detials);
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
        _ds.display(this.sn, "sn");
        _ds.display(this.padType, "padType");
        _ds.display(this.detials, "detials");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (null == o)
            return false;

        if (GamePadPlugInReq.class != o.getClass())
            return false;

        GamePadPlugInReq t = (GamePadPlugInReq) o;
        return (JceUtil.equals(this.sn, t.sn))
                && (JceUtil.equals(this.padType, t.padType))
                && (JceUtil.equals(this.detials, t.detials));
    }

    public int hashCode()
    {
        int[] vInt = { JceUtil.hashCode(this.sn), JceUtil.hashCode(this.padType), JceUtil.hashCode(this.detials) };
        return Arrays.hashCode(vInt);
    }

    public void readFrom(JceInputStream _is)
    {
        // sn and padType are read before the map, so the tags are consumed in ascending order, as
        // writeTo writes them.
        setSn(_is.read(this.sn, 0, false));
        setPadType(_is.read(this.padType, 1, false));
        // Prototype map that tells the stream the key and value types to read
        if (GamePadPlugInReq.defaultDetials == null)
        {
            // Built once on first use and reused by every later readFrom across all instances,
            // because the field is static.
            GamePadPlugInReq.defaultDetials = new HashMap<String, String>();
            GamePadPlugInReq.defaultDetials.put("", "");
        }
        // The cast restores the map type from the stream's generic result.
        setDetials((Map<String, String>) _is.read(GamePadPlugInReq.defaultDetials, 2, false));
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.sn, 0);
        _os.write(this.padType, 1);
        // Skips tag 2 for a null map, so encoding a fresh instance produces only tags 0 and 1.
        if (null != this.detials)
        {
            _os.write(this.detials, 2);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel out, int arg1)
    {
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        byte[] arr = _jos.toByteArray();
        out.writeByteArray(arr);
    }

    public static final Creator<GamePadPlugInReq> CREATOR = new Creator<GamePadPlugInReq>() {
        public GamePadPlugInReq createFromParcel(Parcel in)
        {
            byte[] data = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(data);
            GamePadPlugInReq result = new GamePadPlugInReq();
            result.readFrom(_jis);
            return result;
        }

        public GamePadPlugInReq[] newArray(int size)
        {
            return new GamePadPlugInReq[size];
        }
    };

    /**
     * Shared prototype for readFrom; null until the first decode.
     */
    public static Map<String, String> defaultDetials;

}
