/*
 * Carries one mouse event (position, button state, wheel movement and two integer deltas) and
 * encodes it in JCE tagged binary with tags 0 to 9 in field order. writeTo and readFrom must keep
 * the same tag for each field, and writeToParcel and CREATOR move that same JCE byte form through
 * an Android Parcel. equals and hashCode cover all ten fields, so a round-tripped event equals its
 * source.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 鼠标事件
 */
public class MouseEvent extends JceStruct implements Cloneable, Parcelable {

    /**
     * 鼠标x点的位置
     */
    public int x;

    /**
     * 鼠标y点的位置
     */
    public int y;

    /**
     * 点击的键
     */
    public int button;

    /**
     * 按下或者抬起(down=true,up=false)
     */
    public boolean button_down;

    /**
     * 滚轮X滑动距离
     */
    public float wheel_delta_x;

    /**
     * 滚轮y滑动距离
     */
    public float wheel_delta_y;

    /**
     * Serialized at tag 6, right after the two wheel delta floats at tags 4 and 5.
     */
    public float wheel_ticks_x;

    public float wheel_ticks_y;

    /**
     * Encoded at tag 8, with delta_y following at tag 9 as the last field of the struct.
     */
    public int delta_x;

    public int delta_y;

    public void setButton(int button) {
        this.button = button;
    }

    public void setButtonDown(boolean button_down) {
        this.button_down = button_down;
    }

    public void setDeltaX(int delta_x) {
        this.delta_x = delta_x;
    }

    public void setDeltaY(int delta_y) {
        this.delta_y = delta_y;
    }

    public void setWheelDeltaX(float wheel_delta_x) {
        this.wheel_delta_x = wheel_delta_x;
    }

    public void setWheelDeltaY(float wheel_delta_y) {
        this.wheel_delta_y = wheel_delta_y;
    }

    public void setWheelTicksX(float wheel_ticks_x) {
        this.wheel_ticks_x = wheel_ticks_x;
    }

    public void setWheelTicksY(float wheel_ticks_y) {
        this.wheel_ticks_y = wheel_ticks_y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    /**
     * Defaults are all zero except button_down, which starts true. createFromParcel begins from
     * these values, so a tag missing from the bytes leaves its default; for example, a missing tag
     * 3 gives a pressed button.
     */
    public MouseEvent() {
        x = 0;
        y = 0;
        button = 0;
        button_down = true;
        wheel_delta_x = 0;
        wheel_delta_y = 0;
        wheel_ticks_x = 0;
        wheel_ticks_y = 0;
        delta_x = 0;
        delta_y = 0;

        setX(x);
        setY(y);
        setButton(button);
        setButtonDown(button_down);
        setWheelDeltaX(wheel_delta_x);
        setWheelDeltaY(wheel_delta_y);
        setWheelTicksX(wheel_ticks_x);
        setWheelTicksY(wheel_ticks_y);
        setDeltaX(delta_x);
        setDeltaY(delta_y);
    }

    /**
     * Argument order matches field and tag order, from x first to delta_y last, and the values are
     * stored without checks.
     */
    public MouseEvent(int x, int y, int button, boolean button_down, float wheel_delta_x, float wheel_delta_y, float wheel_ticks_x, float wheel_ticks_y, int delta_x, int delta_y) {
        setX(x);
        setY(y);
        setButton(button);
        setButtonDown(button_down);
        setWheelDeltaX(wheel_delta_x);
        setWheelDeltaY(wheel_delta_y);
        setWheelTicksX(wheel_ticks_x);
        setWheelTicksY(wheel_ticks_y);
        setDeltaX(delta_x);
        setDeltaY(delta_y);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.x, "x");
        jd.display(this.y, "y");
        jd.display(this.button, "button");
        jd.display(this.button_down, "button_down");
        jd.display(this.wheel_delta_x, "wheel_delta_x");
        jd.display(this.wheel_delta_y, "wheel_delta_y");
        jd.display(this.wheel_ticks_x, "wheel_ticks_x");
        jd.display(this.wheel_ticks_y, "wheel_ticks_y");
        jd.display(this.delta_x, "delta_x");
        jd.display(this.delta_y, "delta_y");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so an instance of a subclass never equals a MouseEvent,
        // even with the same field values.
        if (null == o || MouseEvent.class != o.getClass()) return false;

        MouseEvent t = (MouseEvent) o;
        // Compares the fields in declaration order through JceUtil.equals and stops at the first
        // mismatch.
        return (JceUtil.equals(this.x, t.x)
                && JceUtil.equals(this.y, t.y)
                && JceUtil.equals(this.button, t.button)
                && JceUtil.equals(this.button_down, t.button_down)
                && JceUtil.equals(this.wheel_delta_x, t.wheel_delta_x)
                && JceUtil.equals(this.wheel_delta_y, t.wheel_delta_y)
                && JceUtil.equals(this.wheel_ticks_x, t.wheel_ticks_x)
                && JceUtil.equals(this.wheel_ticks_y, t.wheel_ticks_y)
                && JceUtil.equals(this.delta_x, t.delta_x)
                && JceUtil.equals(this.delta_y, t.delta_y));
    }

    @Override
    public int hashCode() {
        // Hashes the ten fields in tag order into an int array and combines them with
        // Arrays.hashCode, which is order-sensitive, so swapping two different values such as x
        // and y usually changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.x), JceUtil.hashCode(this.y)
                , JceUtil.hashCode(this.button), JceUtil.hashCode(this.button_down), JceUtil.hashCode(this.wheel_delta_x)
                , JceUtil.hashCode(this.wheel_delta_y), JceUtil.hashCode(this.wheel_ticks_x), JceUtil.hashCode(this.wheel_ticks_y)
                , JceUtil.hashCode(this.delta_x), JceUtil.hashCode(this.delta_y)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setX(_is.read(this.x, 0, false));
        setY(_is.read(this.y, 1, false));
        setButton(_is.read(this.button, 2, false));
        setButtonDown(_is.read(this.button_down, 3, false));
        setWheelDeltaX(_is.read(this.wheel_delta_x, 4, false));
        setWheelDeltaY(_is.read(this.wheel_delta_y, 5, false));
        setWheelTicksX(_is.read(this.wheel_ticks_x, 6, false));
        setWheelTicksY(_is.read(this.wheel_ticks_y, 7, false));
        setDeltaX(_is.read(this.delta_x, 8, false));
        setDeltaY(_is.read(this.delta_y, 9, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.x, 0);
        _os.write(this.y, 1);
        _os.write(this.button, 2);
        _os.write(this.button_down, 3);
        _os.write(this.wheel_delta_x, 4);
        _os.write(this.wheel_delta_y, 5);
        _os.write(this.wheel_ticks_x, 6);
        _os.write(this.wheel_ticks_y, 7);
        _os.write(this.delta_x, 8);
        _os.write(this.delta_y, 9);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<MouseEvent> CREATOR = new Parcelable.Creator<MouseEvent>() {
        // Decodes into a fresh default-constructed event, so any field absent from the bytes keeps
        // its constructor default.
        public MouseEvent createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            MouseEvent t = new MouseEvent();
            t.readFrom(is);
            return t;
        }

        public MouseEvent[] newArray(int size) {
            return new MouseEvent[size];
        }
    };
}
