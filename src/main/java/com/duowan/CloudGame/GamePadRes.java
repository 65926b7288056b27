/*
 * Packs three ints (code, sn and id) into a JCE struct under tags 0, 1 and 2, and moves it across
 * a Parcel as those encoded bytes. The Parcel side always defers to writeTo and readFrom, so the
 * tag numbers in those two methods define the format for both paths. equals and hashCode cover all
 * three fields.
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

public class GamePadRes extends JceStruct implements Cloneable, Parcelable
{
    public int code = 0;

    public void setCode(int code)
    {
        this.code = code;
    }

    public int sn = 0;

    public void setSn(int sn)
    {
        this.sn = sn;
    }

    public int id = 0;

    public void setId(int id)
    {
        this.id = id;
    }

    /**
     * All three fields start at 0, which readFrom keeps for any tag the input lacks.
     */
    public GamePadRes()
    {
        setCode(this.code);
        setSn(this.sn);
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
        _ds.display(this.code, "code");
        _ds.display(this.sn, "sn");
        _ds.display(this.id, "id");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (null == o)
            return false;

        // The class must match exactly, so a subclass is never equal.
        if (GamePadRes.class != o.getClass())
            return false;

        GamePadRes t = (GamePadRes) o;
        return (JceUtil.equals(this.code, t.code)) && (JceUtil.equals(this.sn, t.sn)) && (JceUtil.equals(this.id, t.id));
    }

    public int hashCode()
    {
        // Three field hashes a, b and c give ((31 + a) * 31 + b) * 31 + c; with all three zero
        // that is 29791.
        int[] vInt = { JceUtil.hashCode(this.code), JceUtil.hashCode(this.sn), JceUtil.hashCode(this.id) };
        return Arrays.hashCode(vInt);
    }

    public void readFrom(JceInputStream _is)
    {
        // The tag numbers here mirror writeTo. Changing one side alone would decode values into
        // the wrong fields.
        setCode(_is.read(this.code, 0, false));
        setSn(_is.read(this.sn, 1, false));
        setId(_is.read(this.id, 2, false));
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.code, 0);
        _os.write(this.sn, 1);
        _os.write(this.id, 2);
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

    public static final Creator<GamePadRes> CREATOR = new Creator<GamePadRes>() {
        public GamePadRes createFromParcel(Parcel in)
        {
            // The byte array written by writeToParcel, which JceInputStream decodes after warp.
            byte[] data = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(data);
            GamePadRes result = new GamePadRes();
            result.readFrom(_jis);
            return result;
        }

        public GamePadRes[] newArray(int size)
        {
            return new GamePadRes[size];
        }
    };

}
