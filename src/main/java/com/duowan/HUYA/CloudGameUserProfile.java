/*
 * Wraps a single nested CloudGameUserBase under JCE tag 0 and converts it between the JCE wire
 * format and Android parcels. readFrom decodes tag 0 using a shared static template, writeTo
 * encodes it only when present, and CREATOR rebuilds instances from the parcel byte array that
 * writeToParcel produces.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloudGameUserProfile extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<CloudGameUserProfile> CREATOR;
    /**
     * Static template shared by all instances, created on the first readFrom so the stream reader
     * has a struct type to decode tag 0 into.
     */
    public static CloudGameUserBase defaultUserBase = null;
    public CloudGameUserBase tUserBase = null;

    public CloudGameUserProfile() {
        this.setTUserBase(this.tUserBase);
    }

    public void setTUserBase(CloudGameUserBase value) {
        this.tUserBase = value;
    }

    /**
     * Returns null instead of throwing if the superclass chain reports CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer display = new JceDisplayer(sb, level);
        display.display(this.tUserBase, "tUserBase");
    }

    /**
     * Equality rests only on tUserBase, and two instances whose tUserBase are both null compare
     * through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (CloudGameUserProfile.class != o.getClass()) {
            return false;
        } else {
            CloudGameUserProfile t = (CloudGameUserProfile)o;
            return JceUtil.equals(this.tUserBase, t.tUserBase);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserBase)});
    }

    public void readFrom(JceInputStream _is) {
        // Built once and then reused by every later decode.
        if (defaultUserBase == null) {
            defaultUserBase = new CloudGameUserBase();
        }

        this.setTUserBase((CloudGameUserBase)_is.read(defaultUserBase, 0, false));
    }

    public void writeTo(JceOutputStream _os) {
        // A null tUserBase writes nothing, leaving an empty encoding.
        if (null != this.tUserBase) {
            _os.write(this.tUserBase, 0);
        }

    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    static {
        // Decodes the byte array from writeToParcel back into a fresh instance via readFrom.
        CREATOR = new Creator() {
            public CloudGameUserProfile createFromParcel(Parcel in) {
                byte[] jb = in.createByteArray();
                JceInputStream _is = new JceInputStream();
                _is.warp(jb);
                CloudGameUserProfile _jceStruct = new CloudGameUserProfile();
                _jceStruct.readFrom(_is);
                return _jceStruct;
            }

            public CloudGameUserProfile[] newArray(int size) {
                return new CloudGameUserProfile[size];
            }
        };
    }
}
