/*
 * Wraps a single "setting" action string as a JCE struct stored at tag 0, which writeTo and
 * readFrom must agree on. The Parcelable methods embed that JCE encoding in a parcel as one byte
 * array, and CREATOR decodes it back into a new instance. equals, hashCode and clone all depend on
 * the action field alone.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Setting extends JceStruct implements Parcelable, Cloneable {

    public String action = "setting";

    /**
     * The field initializer has run before this body, so setAction receives "setting".
     */
    public Setting() {
        this.setAction(this.action);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) return false;
        // The runtime class must match exactly, so a subclass never equals a Setting.
        if (this.getClass() != o.getClass()) return false;
        Setting other = (Setting) o;
        if (JceUtil.equals(this.action, other.action) == false) return false;
        return true;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int hashCode() {
        // Built from the same single field as equals, so equal instances hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    /**
     * A shallow copy; the only field is an immutable String, so nothing mutable is shared.
     */
    public Object clone() {
        Object copy = null;
        try {
            Object cloned = copy = super.clone();
            return cloned;
        }
        catch (CloneNotSupportedException e) {
            // not expected, the class is Cloneable
        }
        assert (false);
        return copy;
    }

    /**
     * A null action writes nothing, giving an empty encoding that readFrom still accepts because
     * tag 0 is optional.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.action != null) {
            stream.write(this.action, 0);
            return;
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The setter runs even when tag 0 is absent, so the "setting" default is replaced by
        // whatever readString returns.
        this.setAction(stream.readString(0, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level).display(this.action, "action");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The parcel carries only this byte array; flags are ignored.
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<Setting> CREATOR = new Parcelable.Creator<Setting>(){

        public Setting[] createArray(int n) {
            return new Setting[n];
        }

        public Setting readFromParcel(Parcel parcel) {
            // Reads the single byte array that writeToParcel stored and decodes it into a new
            // Setting.
            byte[] arrby = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(arrby);
            Setting setting = new Setting();
            setting.readFrom(jceInputStream);
            return setting;
        }

        @Override
        public Setting createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public Setting[] newArray(int n) {
            return this.createArray(n);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
