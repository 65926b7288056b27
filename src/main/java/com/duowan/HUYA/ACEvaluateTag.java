/*
 * Wraps a single string as JCE tag 0; ACEvaluate uses it as the element type of its tag list. It
 * encodes, decodes, compares and prints that one string, and the Parcelable methods carry its JCE
 * bytes in a Parcel.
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

public class ACEvaluateTag extends JceStruct implements Parcelable, Cloneable {
    public String sTag = "";

    /**
     * The setter receives the field's own initializer, so sTag starts as an empty string.
     */
    public ACEvaluateTag() {
        setSTag(this.sTag);
    }

    public void setSTag(String varSTag) {
        this.sTag = varSTag;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ACEvaluateTag that = (ACEvaluateTag) o;
        return JceUtil.equals(this.sTag, that.sTag);
    }

    /**
     * Arrays.hashCode over one element gives 31 + h, where h is the JceUtil hash of sTag.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTag)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * A null sTag yields an empty stream, while the default empty string is still written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sTag != null) {
            _os.write(this.sTag, 0);
        }
    }

    /**
     * false marks tag 0 as not required; unlike the numeric reads, no current value is passed in.
     */
    public void readFrom(JceInputStream _is) {
        setSTag(_is.readString(0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sTag, "sTag");
    }

    /**
     * The flags argument is ignored; the bytes written here are read back by parseParcel with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ACEvaluateTag> CREATOR = new Creator<ACEvaluateTag>() {
            @Override
            public ACEvaluateTag createFromParcel(Parcel parcel) {
                return parseParcel(parcel);
            }

            // A fresh instance is filled through readFrom, so the parcel round trip uses the same
            // tag 0 as writeTo.
            public ACEvaluateTag parseParcel(Parcel source) {
                byte[] byteData = source.createByteArray();
                JceInputStream jis = new JceInputStream();
                jis.warp(byteData);
                ACEvaluateTag result = new ACEvaluateTag();
                result.readFrom(jis);
                return result;
            }

            @Override
            public ACEvaluateTag[] newArray(int size) {
                return createArray(size);
            }

            public ACEvaluateTag[] createArray(int size) {
                return new ACEvaluateTag[size];
            }
        };
}
