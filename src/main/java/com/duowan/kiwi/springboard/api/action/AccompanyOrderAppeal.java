/*
 * Holds two string fields that are encoded as a tagged JCE struct and carried as a Parcelable.
 * writeTo and readFrom use tag 0 for action and tag 1 for order_id. writeToParcel stores the
 * encoded bytes as one byte array, which CREATOR wraps in a JceInputStream to build a new
 * instance.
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

public class AccompanyOrderAppeal extends JceStruct implements Parcelable, Cloneable {
    public String action = "accompanyorderappeal";

    public String order_id = "order_id";

    /**
     * The setters get each field's current value, so new instances keep the literal defaults.
     */
    public AccompanyOrderAppeal() {
        setAction(this.action);
        setOrderId(this.order_id);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setOrderId(String order_id) {
        this.order_id = order_id;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Because getClass must match, no subclass instance ever equals this class.
        if (o == null || getClass() != o.getClass())
            return false;
        AccompanyOrderAppeal that = (AccompanyOrderAppeal) o;
        return JceUtil.equals(this.action, that.action) && JceUtil.equals(this.order_id, that.order_id);
    }

    public int hashCode() {
        // The hash covers the same two fields as equals, so equal appeals hash alike.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.action), JceUtil.hashCode(this.order_id) });
    }

    public Object clone() {
        Object o = null;
        try {
            // This is a shallow copy; sharing both String fields is enough because strings are
            // immutable.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Null fields emit no tag, and the tag numbers must match readFrom.
        if (null != this.action)
            _os.write(this.action, 0);
        if (null != this.order_id)
            _os.write(this.order_id, 1);
    }

    public void readFrom(JceInputStream _is) {
        // Setting required to false tolerates a missing tag, such as one skipped for a null field.
        setAction(_is.readString(0, false));
        setOrderId(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.order_id, "order_id");
    }

    public static final Creator<AccompanyOrderAppeal> CREATOR = new Parcelable.Creator<AccompanyOrderAppeal>() {
        @Override
        public AccompanyOrderAppeal createFromParcel(Parcel source) {
            return parseAppeal(source);
        }

        @Override
        public AccompanyOrderAppeal[] newArray(int size) {
            return newAppealArray(size);
        }

        public AccompanyOrderAppeal parseAppeal(Parcel source) {
            JceInputStream jis = new JceInputStream();
            // Expects exactly the one byte array that writeToParcel wrote.
            jis.warp(source.createByteArray());
            AccompanyOrderAppeal appeal = new AccompanyOrderAppeal();
            appeal.readFrom(jis);
            return appeal;
        }

        public AccompanyOrderAppeal[] newAppealArray(int size) {
            return new AccompanyOrderAppeal[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The flags are not used; the whole struct goes into the parcel as JCE bytes.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
