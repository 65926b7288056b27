/*
 * Holds five integer fields and converts them to and from the JCE tagged binary format, using tags
 * 0 through 4 in declaration order. writeTo and readFrom define the wire layout, and they must
 * keep the same tag for each field. The Parcelable methods reuse that layout by packing the JCE
 * bytes into a single Parcel byte array, so a Parcel round trip is exactly a JCE round trip.
 * equals, hashCode and display each cover all five fields.
 */
package com.dallevex.fig.gamingroom.impl.protocol.mobile;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CloudGameTouchEvent extends JceStruct implements Cloneable, Parcelable {
    public int iAction = 0;
    public int iContact = 0;
    public int iX = 0;
    public int iY = 0;
    public int iPressure = 0;

    public void setIAction(int iAction) {
        this.iAction = iAction;
    }

    public void setIContact(int iContact) {
        this.iContact = iContact;
    }

    public void setIX(int iX) {
        this.iX = iX;
    }

    public void setIY(int iY) {
        this.iY = iY;
    }

    public void setIPressure(int iPressure) {
        this.iPressure = iPressure;
    }

    /**
     * Each setter receives the field's own initializer value, so a new instance holds zero in
     * every field.
     */
    public CloudGameTouchEvent() {
        setIAction(this.iAction);
        setIContact(this.iContact);
        setIX(this.iX);
        setIY(this.iY);
        setIPressure(this.iPressure);
    }

    /**
     * Delegates to the superclass copy; if that throws CloneNotSupportedException the exception is
     * dropped and null is returned, so callers must allow for a null result.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iAction, "iAction");
        _os.display(iContact, "iContact");
        _os.display(iX, "iX");
        _os.display(iY, "iY");
        _os.display(iPressure, "iPressure");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null)
            return false;

        // Uses an exact class comparison rather than instanceof, so an instance of a subclass is
        // never equal to a plain instance.
        if (CloudGameTouchEvent.class != o.getClass())
            return false;

        CloudGameTouchEvent t = (CloudGameTouchEvent) o;

        return (JceUtil.equals(iAction, t.iAction)
                && JceUtil.equals(iContact, t.iContact)
                && JceUtil.equals(iX, t.iX)
                && JceUtil.equals(iY, t.iY)
                && JceUtil.equals(iPressure, t.iPressure)
        );
    }

    public int hashCode() {
        // Arrays.hashCode folds the five per-field hashes as 31*result+h starting from 1, over the
        // same fields that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iAction),
                JceUtil.hashCode(iContact),
                JceUtil.hashCode(iX),
                JceUtil.hashCode(iY),
                JceUtil.hashCode(iPressure)
        });
    }

    /**
     * Each read passes the current field value as the default with the required flag false, so a
     * stream that lacks a tag leaves that field as it was instead of failing; tags must match
     * writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.setIAction(_is.read(iAction, 0, false));
        this.setIContact(_is.read(iContact, 1, false));
        this.setIX(_is.read(iX, 2, false));
        this.setIY(_is.read(iY, 3, false));
        this.setIPressure(_is.read(iPressure, 4, false));
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(iAction, 0);
        _os.write(iContact, 1);
        _os.write(iX, 2);
        _os.write(iY, 3);
        _os.write(iPressure, 4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct becomes one byte array in the Parcel, and createFromParcel must read it
        // back with createByteArray in the same form.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<CloudGameTouchEvent> CREATOR = new Creator<CloudGameTouchEvent>() {
        @Override
        public CloudGameTouchEvent createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            // A fresh instance starts from zeros, so any tag missing from the bytes decodes as 0.
            CloudGameTouchEvent _rsp = new CloudGameTouchEvent();
            _rsp.readFrom(jis);
            return _rsp;
        }

        @Override
        public CloudGameTouchEvent[] newArray(int size) {
            return new CloudGameTouchEvent[size];
        }
    };
}
