/*
 * Holds one keyboard key event and converts it to and from the JCE tagged binary form, with tags 0
 * to 4 in field order, through writeTo and readFrom. Android parceling reuses that same encoding:
 * writeToParcel stores the JCE bytes as a single byte array, and CREATOR reads them back into an
 * object built by the default constructor. equals, hashCode and display all cover the same five
 * fields, so a decoded copy compares equal to the event that was encoded.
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
 * 按键事件
 */
public class KeyEvent extends JceStruct implements Cloneable, Parcelable {

    /**
     * 按下或者抬起
     */
    public boolean pressed;

    /**
     * usb keycode
     */
    public int usb_keycode;

    /**
     * 锁定键状态
     */
    public int lock_states;

    /**
     * 大小写切换状态
     */
    public boolean caps_lock_state;

    /**
     * 数字键盘锁定
     */
    public boolean num_lock_state;

    public void setCapsLockState(boolean caps_lock_state) {
        this.caps_lock_state = caps_lock_state;
    }

    public void setLockStates(int lock_states) {
        this.lock_states = lock_states;
    }

    public void setNumLockState(boolean num_lock_state) {
        this.num_lock_state = num_lock_state;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public void setUsbKeycode(int usb_keycode) {
        this.usb_keycode = usb_keycode;
    }

    /**
     * Defaults are pressed true, both lock flags true, and keycode and lock states zero. CREATOR
     * starts from this constructor, so a decoded event keeps these values for any field whose tag
     * is missing from the bytes.
     */
    public KeyEvent() {
        pressed = true;
        usb_keycode = 0;
        lock_states = 0;
        caps_lock_state = true;
        num_lock_state = true;

        setPressed(pressed);
        setUsbKeycode(usb_keycode);
        setLockStates(lock_states);
        setCapsLockState(caps_lock_state);
        setNumLockState(num_lock_state);
    }

    /**
     * Stores every argument directly with no range check, so any int keycode or lock-state value
     * is accepted as given.
     */
    public KeyEvent(boolean pressed, int usb_keycode, int lock_states, boolean caps_lock_state, boolean num_lock_state) {
        setPressed(pressed);
        setUsbKeycode(usb_keycode);
        setLockStates(lock_states);
        setCapsLockState(caps_lock_state);
        setNumLockState(num_lock_state);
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
        jd.display(this.pressed, "pressed");
        jd.display(this.usb_keycode, "usb_keycode");
        jd.display(this.lock_states, "lock_states");
        jd.display(this.caps_lock_state, "caps_lock_state");
        jd.display(this.num_lock_state, "num_lock_state");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || KeyEvent.class != o.getClass()) return false;

        KeyEvent t = (KeyEvent) o;
        return (JceUtil.equals(this.pressed, t.pressed)
                && JceUtil.equals(this.usb_keycode, t.usb_keycode)
                && JceUtil.equals(this.lock_states, t.lock_states)
                && JceUtil.equals(this.caps_lock_state, t.caps_lock_state)
                && JceUtil.equals(this.num_lock_state, t.num_lock_state));
    }

    @Override
    public int hashCode() {
        // Each field's JceUtil hash goes into a five-int array in field order, and Arrays.hashCode
        // combines them, so events that are equal by equals get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.pressed), JceUtil.hashCode(this.usb_keycode)
                , JceUtil.hashCode(this.lock_states), JceUtil.hashCode(this.caps_lock_state), JceUtil.hashCode(this.num_lock_state)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setPressed(_is.read(this.pressed, 0, false));
        setUsbKeycode(_is.read(this.usb_keycode, 1, false));
        setLockStates(_is.read(this.lock_states, 2, false));
        setCapsLockState(_is.read(this.caps_lock_state, 3, false));
        setNumLockState(_is.read(this.num_lock_state, 4, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.pressed, 0);
        _os.write(this.usb_keycode, 1);
        _os.write(this.lock_states, 2);
        _os.write(this.caps_lock_state, 3);
        _os.write(this.num_lock_state, 4);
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

    public static final Parcelable.Creator<KeyEvent> CREATOR = new Parcelable.Creator<KeyEvent>() {
        public KeyEvent createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            KeyEvent t = new KeyEvent();
            t.readFrom(is);
            return t;
        }

        public KeyEvent[] newArray(int size) {
            return new KeyEvent[size];
        }
    };
}
