/*
 * Carries one gamepad input event as four int fields (btn, press, v1 and v2) and converts it to
 * and from JCE's tag-numbered binary form. writeTo emits the fields under tags 0 to 3, and
 * readFrom reads them back in the same tag order. writeToParcel wraps that byte encoding in a
 * Parcel, and CREATOR unwraps it into a fresh instance, so Parcel transport always goes through
 * the JCE encoding. equals and hashCode use the same four fields.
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

public class GamePadInput extends JceStruct implements Cloneable, Parcelable
{
    public int btn = 0;

    public int press = 0;

    public int v1 = 0;

    public int v2 = 0;

    public void setBtn(int btn)
    {
        this.btn = btn;
    }

    public void setPress(int press)
    {
        this.press = press;
    }

    public void setV1(int v1)
    {
        this.v1 = v1;
    }

    public void setV2(int v2)
    {
        this.v2 = v2;
    }

    /**
     * Starts every field at 0. readFrom passes these current values as the fallbacks for any tags
     * missing from the input.
     */
    public GamePadInput()
    {
        setBtn(this.btn);
        setPress(this.press);
        setV1(this.v1);
        setV2(this.v2);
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

    public GamePadInput(int btn, int press, int v1, int v2)
    {
        setBtn(btn);
        setPress(press);
        setV1(v1);
        setV2(v2);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.btn, "btn");
        _ds.display(this.press, "press");
        _ds.display(this.v1, "v1");
        _ds.display(this.v2, "v2");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (null == o)
            return false;

        // The class must match exactly, so a subclass instance never equals a GamePadInput even
        // when its fields are the same.
        if (GamePadInput.class != o.getClass())
            return false;

        GamePadInput t = (GamePadInput) o;
        return (JceUtil.equals(this.btn, t.btn))
                && (JceUtil.equals(this.press, t.press))
                && (JceUtil.equals(this.v1, t.v1))
                && (JceUtil.equals(this.v2, t.v2));
    }

    public int hashCode()
    {
        // Arrays.hashCode folds the four field hashes a, b, c, d as (((31 + a) * 31 + b) * 31 + c)
        // * 31 + d, so field order matters; if all four hashes are zero the result is 923521.
        int[] vInt = { JceUtil.hashCode(this.btn), JceUtil.hashCode(this.press), JceUtil.hashCode(this.v1),
                JceUtil.hashCode(this.v2) };
        return Arrays.hashCode(vInt);
    }

    public void readFrom(JceInputStream _is)
    {
        // The tags here must match writeTo: 0 is btn, 1 is press, 2 is v1 and 3 is v2. The false
        // argument marks each field as optional.
        setBtn(_is.read(this.btn, 0, false));
        setPress(_is.read(this.press, 1, false));
        setV1(_is.read(this.v1, 2, false));
        setV2(_is.read(this.v2, 3, false));
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.btn, 0);
        _os.write(this.press, 1);
        _os.write(this.v1, 2);
        _os.write(this.v2, 3);
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel out, int arg1)
    {
        // Encodes through writeTo first, then stores the bytes as one Parcel byte array that
        // createFromParcel reads back.
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        byte[] arr = _jos.toByteArray();
        out.writeByteArray(arr);
    }

    public static final Creator<GamePadInput> CREATOR = new Creator<GamePadInput>() {
        public GamePadInput createFromParcel(Parcel in)
        {
            byte[] data = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            // Points the stream at the bytes taken from the Parcel before readFrom walks the tags.
            _jis.warp(data);
            GamePadInput result = new GamePadInput();
            result.readFrom(_jis);
            return result;
        }

        public GamePadInput[] newArray(int size)
        {
            return new GamePadInput[size];
        }
    };

}
