/*
 * Holds the two strings of a "recommend" action and moves them through the JCE tagged binary
 * format, with action at tag 0 and id at tag 1. writeTo and readFrom must keep that numbering in
 * step. writeToParcel and CREATOR reuse the same encoding, so an Android Parcel carries the JCE
 * bytes as one byte array. equals, hashCode and clone cover the same two fields.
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

public class Recommend extends JceStruct implements Parcelable, Cloneable {
    public String action = "recommend";
    public String id = "id";
    /**
     * Field initializers have already run when this body starts, so each setter receives its own
     * default. A default instance therefore writes "recommend" at tag 0 and "id" at tag 1.
     */
    public Recommend() {
        this.setAction(this.action);
        this.setId(this.id);
    }
    public void setAction(String action) {
        this.action = action;
    }
    public void setId(String id) {
        this.id = id;
    }
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) return false;
        // An exact class match is required, so a subclass instance never equals a Recommend, even
        // with equal fields.
        if (this.getClass() != o.getClass()) return false;
        Recommend other = (Recommend) o;
        if (JceUtil.equals(this.action, other.action) == false) return false;
        if (JceUtil.equals(this.id, other.id) == false) return false;
        return true;
    }
    public int hashCode() {
        // Hashes the same fields that equals compares, in field order, so objects that compare
        // equal also hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.id)});
    }
    /**
     * A shallow copy; both fields are immutable Strings, so the copy and the original share no
     * mutable state.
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
     * A null field is skipped instead of written, so the stream holds tags only for non-null
     * fields.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.action != null) {
            stream.write(this.action, 0);
        }
        if (this.id != null) {
            stream.write(this.id, 1);
            return;
        }
    }
    @Override
    public void readFrom(JceInputStream stream) {
        // Tags are read as not required, so an absent tag is not an error. The setter still runs
        // with whatever readString returns, so the constructor default is not kept.
        this.setAction(stream.readString(0, false));
        this.setId(stream.readString(1, false));
    }
    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.action, "action");
        displayer.display(this.id, "id");
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The whole struct travels as one byte array; flags are not used.
        parcel.writeByteArray(stream.toByteArray());
    }
    public static final Parcelable.Creator<Recommend> CREATOR = new Parcelable.Creator<Recommend>(){

        public Recommend[] createArray(int n) {
            return new Recommend[n];
        }

        public Recommend readFromParcel(Parcel parcel) {
            // Must read exactly what writeToParcel wrote: a single byte array holding the JCE
            // encoding.
            byte[] arrby = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(arrby);
            Recommend recommend = new Recommend();
            recommend.readFrom(jceInputStream);
            return recommend;
        }

        @Override
        public Recommend createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public Recommend[] newArray(int n) {
            return this.createArray(n);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
