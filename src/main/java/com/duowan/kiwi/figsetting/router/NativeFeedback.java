/*
 * Holds one string field, action, with the default "nativefeedback", so the object can be passed
 * between components in JCE form. writeTo and readFrom encode action at tag 0. The Parcelable
 * methods reuse that encoding: they write the JCE bytes into the Parcel as one byte array and
 * decode them in CREATOR. Equality and hashing depend only on action and on the exact class.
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

public class NativeFeedback extends JceStruct implements Cloneable, Parcelable {
    /**
     * 意见反馈
     */
    public String action = "nativefeedback";

    public NativeFeedback() {
        // Sets the same value as the field initializer, so every new instance starts with
        // "nativefeedback".
        setAction("nativefeedback");
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is ignored and null
            // is returned.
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
            // Compares exact classes, so an instance of a subclass is never equal to this type.
            if (com.duowan.kiwi.figsetting.router.NativeFeedback.class == class_) {
                NativeFeedback _o = (NativeFeedback)obj;
                return JceUtil.equals(this.action, _o.action);
            }
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode of a one-element array gives 31 + h, where h is the hash of action.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    public void readFrom(JceInputStream _is) {
        // Reads tag 0 as optional, and the returned value replaces the default even when the
        // stream lacks that tag.
        setAction(_is.readString(0, false));
    }

    public void writeTo(JceOutputStream _os) {
        // A null action writes nothing, so a reader finds tag 0 missing.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
    }

    public static final Creator<NativeFeedback> CREATOR = new Creator<NativeFeedback>() {
        @Override
        public NativeFeedback createFromParcel(Parcel source) {
            // Must match writeToParcel: a single byte array that holds the whole JCE encoding.
            byte[] data = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(data);

            NativeFeedback jceStruct = new NativeFeedback();
            jceStruct.readFrom(in);
            return jceStruct;
        }

        @Override
        public NativeFeedback[] newArray(int size) {
            return new NativeFeedback[size];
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
