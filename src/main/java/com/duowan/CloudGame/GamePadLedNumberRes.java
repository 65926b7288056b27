/*
 * Holds a lednumber and an id as a JCE struct, with lednumber under tag 0 and id under tag 1, and
 * sends it through an Android Parcel as the encoded bytes. writeToParcel calls writeTo and stores
 * the resulting array. CREATOR reads the array, wraps it in a JceInputStream and calls readFrom on
 * a zeroed instance. equals and hashCode both use exactly these two fields.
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

public class GamePadLedNumberRes extends JceStruct implements Cloneable, Parcelable
{
    public int lednumber = 0;

    public void setLednumber(int lednumber)
    {
        this.lednumber = lednumber;
    }

    public int id = 0;

    public void setId(int id)
    {
        this.id = id;
    }

    /**
     * Both fields start at 0 and stay at 0 for any tag readFrom does not find.
     */
    public GamePadLedNumberRes()
    {
        setLednumber(this.lednumber);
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
        _ds.display(this.lednumber, "lednumber");
        _ds.display(this.id, "id");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (null == o)
            return false;

        if (GamePadLedNumberRes.class != o.getClass())
            return false;

        GamePadLedNumberRes t = (GamePadLedNumberRes) o;
        return (JceUtil.equals(this.lednumber, t.lednumber)) && (JceUtil.equals(this.id, t.id));
    }

    public int hashCode()
    {
        // With field hashes a and b the result is (31 + a) * 31 + b; for a = 1 and b = 2 that is
        // 32 * 31 + 2 = 994.
        int[] vInt = { JceUtil.hashCode(this.lednumber), JceUtil.hashCode(this.id) };
        return Arrays.hashCode(vInt);
    }

    public void readFrom(JceInputStream _is)
    {
        // Reads in ascending tag order, matching the order in which writeTo emits the fields.
        setLednumber(_is.read(this.lednumber, 0, false));
        setId(_is.read(this.id, 1, false));
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lednumber, 0);
        _os.write(this.id, 1);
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

    public static final Creator<GamePadLedNumberRes> CREATOR = new Creator<GamePadLedNumberRes>() {
        public GamePadLedNumberRes createFromParcel(Parcel in)
        {
            // The bytes come back exactly as writeToParcel stored them, so any change to the tags
            // must be made in readFrom and writeTo together.
            byte[] data = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(data);
            GamePadLedNumberRes result = new GamePadLedNumberRes();
            result.readFrom(_jis);
            return result;
        }

        public GamePadLedNumberRes[] newArray(int size)
        {
            return new GamePadLedNumberRes[size];
        }
    };

}
