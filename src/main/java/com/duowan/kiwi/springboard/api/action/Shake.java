/*
 * Describes a "shake" action with show_anchor and source strings, encoded in the JCE tagged format
 * as action at tag 0, show_anchor at tag 1 and source at tag 2. writeTo and readFrom must use the
 * same tag numbers. The Parcelable side stores the JCE bytes as one byte array and rebuilds a
 * fresh instance from them. equals, hashCode, clone and display each span the same three fields.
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

public class Shake extends JceStruct implements Parcelable, Cloneable {
    /**
     * The fields are declared below, yet their initializers run before this body, so the setters
     * receive "shake", "showanchor" and "source".
     */
    public Shake() {
        this.setAction(this.action);
        this.setShowAnchor(this.show_anchor);
        this.setSource(this.source);
    }

    public String action = "shake";
    /**
     * The default "showanchor" has no underscore, while display labels this field "show_anchor".
     */
    public String show_anchor = "showanchor";
    public String source = "source";

    public void setAction(String action) {
        this.action = action;
    }

    public void setShowAnchor(String show_anchor) {
        this.show_anchor = show_anchor;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) return false;
        // An exact class match is needed, so a subclass instance never equals a Shake.
        if (this.getClass() != o.getClass()) return false;
        Shake other = (Shake) o;
        if (JceUtil.equals(this.action, other.action) == false) return false;
        if (JceUtil.equals(this.show_anchor, other.show_anchor) == false) return false;
        if (JceUtil.equals(this.source, other.source) == false) return false;
        return true;
    }

    public int hashCode() {
        // Covers the same three fields as equals, in order, so equal shakes produce the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.show_anchor), JceUtil.hashCode(this.source)});
    }

    /**
     * A shallow copy of three immutable Strings; the two objects share no mutable state.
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
     * Null fields are skipped. For example, a null show_anchor leaves only tags 0 and 2 in the
     * stream.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.action != null) {
            stream.write(this.action, 0);
        }
        if (this.show_anchor != null) {
            stream.write(this.show_anchor, 1);
        }
        if (this.source != null) {
            stream.write(this.source, 2);
            return;
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Each tag is optional, so a short stream is accepted. Every setter still runs, so a
        // missing tag replaces its default with whatever readString returns.
        this.setAction(stream.readString(0, false));
        this.setShowAnchor(stream.readString(1, false));
        this.setSource(stream.readString(2, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.action, "action");
        displayer.display(this.show_anchor, "show_anchor");
        displayer.display(this.source, "source");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The whole struct goes into the parcel as one byte array; flags do not affect the output.
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<Shake> CREATOR = new Parcelable.Creator<Shake>(){

        public Shake[] createArray(int n) {
            return new Shake[n];
        }

        public Shake readFromParcel(Parcel parcel) {
            // Must mirror writeToParcel: one byte array, decoded into a new Shake.
            byte[] arrby = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(arrby);
            Shake shake = new Shake();
            shake.readFrom(jceInputStream);
            return shake;
        }

        @Override
        public Shake createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public Shake[] newArray(int n) {
            return this.createArray(n);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
