/*
 * Wraps a single action string, "fig_setting" by default, which can be encoded with JCE at tag 0
 * and carried through a Parcel as a byte array of that encoding. CREATOR reverses writeToParcel by
 * wrapping the bytes in a JceInputStream and reading them into a new instance. Equality requires
 * the same class and an equal action.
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

public class Setting extends JceStruct implements Cloneable, Parcelable {
    /**
     * 设置
     */
    public String action = "fig_setting";

    public Setting() {
        // Assigns the same default as the field, so new instances hold "fig_setting".
        setAction("fig_setting");
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If cloning is refused, the exception is discarded and the result is null.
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
            // Matches only this exact class, never a subclass.
            if (com.duowan.kiwi.figsetting.router.Setting.class == class_) {
                Setting _o = (Setting)obj;
                return JceUtil.equals(this.action, _o.action);
            }
        }
        return false;
    }

    public int hashCode() {
        // For a single element this evaluates to 31 + the action's hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    public void readFrom(JceInputStream _is) {
        // Optional tag 0, and whatever is read replaces "fig_setting".
        setAction(_is.readString(0, false));
    }

    public void writeTo(JceOutputStream _os) {
        // Nothing is written for a null action, so tag 0 is absent on read.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
    }

    public static final Creator<Setting> CREATOR = new Creator<Setting>() {
        @Override
        public Setting createFromParcel(Parcel source) {
            // Expects exactly the one byte array that writeToParcel stores.
            byte[] data = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(data);

            Setting jceStruct = new Setting();
            jceStruct.readFrom(in);
            return jceStruct;
        }

        @Override
        public Setting[] newArray(int size) {
            return new Setting[size];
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
