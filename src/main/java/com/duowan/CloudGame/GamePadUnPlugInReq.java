/*
 * Holds one int id as a JCE struct under tag 0 and carries it through an Android Parcel as the
 * encoded bytes. writeToParcel encodes via writeTo, while CREATOR builds a zeroed instance and
 * fills it with readFrom. A second constructor sets id directly.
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

public class GamePadUnPlugInReq extends JceStruct implements Cloneable, Parcelable
{
    public int id = 0;

    public void setId(int id)
    {
        this.id = id;
    }

    /**
     * id starts at 0, the fallback readFrom keeps when tag 0 is absent.
     */
    public GamePadUnPlugInReq()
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

        // Exact class check, so subclasses never compare equal.
        if (GamePadUnPlugInReq.class != o.getClass())
            return false;

        GamePadUnPlugInReq t = (GamePadUnPlugInReq) o;
        return (JceUtil.equals(this.id, t.id));
    }

    public int hashCode()
    {
        // With a single element, the result is 31 plus the field hash; an id hash of 5 gives 36.
        int[] vInt = { JceUtil.hashCode(this.id) };
        return Arrays.hashCode(vInt);
    }

    public void readFrom(JceInputStream _is)
    {
        // Tag 0 matches writeTo, and false makes the field optional.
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
        // Encodes first, then stores the whole JCE byte array in the Parcel in one write.
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        byte[] arr = _jos.toByteArray();
        out.writeByteArray(arr);
    }

    public static final Creator<GamePadUnPlugInReq> CREATOR = new Creator<GamePadUnPlugInReq>() {
        public GamePadUnPlugInReq createFromParcel(Parcel in)
        {
            byte[] data = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(data);
            GamePadUnPlugInReq result = new GamePadUnPlugInReq();
            result.readFrom(_jis);
            return result;
        }

        public GamePadUnPlugInReq[] newArray(int size)
        {
            return new GamePadUnPlugInReq[size];
        }
    };

    /**
     * Same result as the no-argument constructor followed by setId(id).
     */
    public GamePadUnPlugInReq(int id)
    {
        setId(id);
    }

}
