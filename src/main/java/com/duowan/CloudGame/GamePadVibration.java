/*
 * Holds two int fields, leftmotor and rightmotor, plus an id as a JCE struct under tags 0, 1 and
 * 2, and passes it through an Android Parcel as those JCE bytes. writeToParcel encodes with
 * writeTo, and CREATOR decodes into a zeroed instance with readFrom, so both transport paths share
 * one tag layout. equals and hashCode use all three fields in the same order.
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

public class GamePadVibration extends JceStruct implements Cloneable, Parcelable
{
    public int leftmotor = 0;

    public void setLeftmotor(int leftmotor)
    {
        this.leftmotor = leftmotor;
    }

    public int rightmotor = 0;

    public void setRightmotor(int rightmotor)
    {
        this.rightmotor = rightmotor;
    }

    public int id = 0;

    public void setId(int id)
    {
        this.id = id;
    }

    /**
     * All fields begin at 0 and keep that value for any tag readFrom does not find.
     */
    public GamePadVibration()
    {
        setLeftmotor(this.leftmotor);
        setRightmotor(this.rightmotor);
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
        _ds.display(this.leftmotor, "leftmotor");
        _ds.display(this.rightmotor, "rightmotor");
        _ds.display(this.id, "id");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (null == o)
            return false;

        // Exact class match, so a subclass instance is never equal.
        if (GamePadVibration.class != o.getClass())
            return false;

        GamePadVibration t = (GamePadVibration) o;
        return (JceUtil.equals(this.leftmotor, t.leftmotor))
                && (JceUtil.equals(this.rightmotor, t.rightmotor))
                && (JceUtil.equals(this.id, t.id));
    }

    public int hashCode()
    {
        // Field hashes a, b and c combine as ((31 + a) * 31 + b) * 31 + c; for 1, 2 and 3 that is
        // (32 * 31 + 2) * 31 + 3 = 30817.
        int[] vInt = { JceUtil.hashCode(this.leftmotor), JceUtil.hashCode(this.rightmotor), JceUtil.hashCode(this.id) };
        return Arrays.hashCode(vInt);
    }

    public void readFrom(JceInputStream _is)
    {
        // Reads the tags in the order writeTo writes them; all three are optional.
        setLeftmotor(_is.read(this.leftmotor, 0, false));
        setRightmotor(_is.read(this.rightmotor, 1, false));
        setId(_is.read(this.id, 2, false));
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.leftmotor, 0);
        _os.write(this.rightmotor, 1);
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

    public static final Creator<GamePadVibration> CREATOR = new Creator<GamePadVibration>() {
        public GamePadVibration createFromParcel(Parcel in)
        {
            // Holds what writeToParcel stored; readFrom then fills the fields from it.
            byte[] data = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(data);
            GamePadVibration result = new GamePadVibration();
            result.readFrom(_jis);
            return result;
        }

        public GamePadVibration[] newArray(int size)
        {
            return new GamePadVibration[size];
        }
    };

}
