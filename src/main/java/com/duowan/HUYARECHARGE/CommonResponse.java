/*
 * Holds a four-field result record (version, context, an integer code and message) and converts it
 * between the tagged Jce binary form and an Android Parcel. writeTo and readFrom fix the wire
 * layout as tags 0 to 3, and the Parcel path reuses that encoding. writeToParcel encodes the
 * struct into one byte array, and CREATOR unwraps that array and decodes it into a fresh instance.
 * equals, hashCode and display all cover the same four fields.
 */
package com.duowan.HUYARECHARGE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CommonResponse extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from the byte array written by writeToParcel, so the two must stay
     * paired: the array is read back with readFrom into a new default object.
     */
    public static final Creator<CommonResponse> CREATOR = new Creator() {
        public Object createFromParcel(Parcel src) {
            return parseParcel(src);
        }

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public CommonResponse parseParcel(Parcel src) {
            byte[] buf = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            CommonResponse jceStruct = new CommonResponse();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public CommonResponse[] newTypedArray(int size) {
            return new CommonResponse[size];
        }
    };
    public int code = 0;
    public String context = "";
    public String message = "";
    public String version = "";

    /**
     * Runs the field defaults back through the setters, so a new instance starts with empty
     * strings and a code of 0.
     */
    public CommonResponse() {
        setVersion(this.version);
        setContext(this.context);
        setCode(this.code);
        setMessage(this.message);
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean equals(Object jceStruct) {
        if (this == jceStruct) {
            return true;
        }
        // Because the check compares exact classes, a subclass instance is never equal to a
        // CommonResponse, even when its fields match.
        if (jceStruct == null || getClass() != jceStruct.getClass()) {
            return false;
        }
        CommonResponse target = (CommonResponse) jceStruct;
        if (JceUtil.equals(this.version, target.version) && JceUtil.equals(this.context, target.context) && JceUtil.equals(this.code, target.code) && JceUtil.equals(this.message, target.message)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.version), JceUtil.hashCode(this.context), JceUtil.hashCode(this.code), JceUtil.hashCode(this.message)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    /**
     * Tags 0 to 3 are the wire contract, and renumbering or reordering them breaks decoding by any
     * peer built on the same layout.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.version, 0);
        _os.write(this.context, 1);
        _os.write(this.code, 2);
        _os.write(this.message, 3);
    }

    public void readFrom(JceInputStream _is) {
        // Every tag is read with the required flag set, and the current code is passed in only as
        // the default and type for tag 2.
        setVersion(_is.readString(0, true));
        setContext(_is.readString(1, true));
        setCode(_is.read(this.code, 2, true));
        setMessage(_is.readString(3, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.version, "version");
        _ds.display(this.context, "context");
        _ds.display(this.code, "code");
        _ds.display(this.message, "message");
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
