/*
 * Carries a single action string, "fig_peripherals" by default, and serialises it with JCE at tag
 * 0. Parcel support wraps those same JCE bytes in one byte array on write and unwraps them in
 * CREATOR on read. Two instances are equal only when their classes match exactly and their action
 * strings are equal.
 */
package com.duowan.kiwi.figsetting.router;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Peripherals extends JceStruct implements Cloneable, Parcelable {
    /**
     * 外设
     */
    public String action = "fig_peripherals";

    public Peripherals() {
        // Repeats the initializer's value, so a freshly built instance always holds
        // "fig_peripherals".
        setAction("fig_peripherals");
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A refused clone is swallowed and the method returns null instead of a copy.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.action, "action");
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null != obj) {
            Class<?> class_ = obj.getClass();
            // Requires the exact class, so a subclass instance never compares as equal.
            if (com.duowan.kiwi.figsetting.router.Peripherals.class == class_) {
                Peripherals _o = (Peripherals)obj;
                return JceUtil.equals(this.action, _o.action);
            }
        }
        return false;
    }

    public int hashCode() {
        // With one element, Arrays.hashCode returns 31 plus the action's hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as not required, and its result overwrites the default value.
        setAction(_is.readString(0, false));
    }

    public void writeTo(JceOutputStream _os) {
        // Skips the field when action is null, which leaves tag 0 out of the stream.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
    }

    public static final Creator<Peripherals> CREATOR = new Creator<Peripherals>() {
        @Override
        public Peripherals createFromParcel(Parcel source) {
            // Decodes the single byte array written by writeToParcel.
            byte[] data = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(data);

            Peripherals jceStruct = new Peripherals();
            jceStruct.readFrom(in);
            return jceStruct;
        }

        @Override
        public Peripherals[] newArray(int size) {
            return new Peripherals[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);

        dest.writeByteArray(out.toByteArray());
    }
}
