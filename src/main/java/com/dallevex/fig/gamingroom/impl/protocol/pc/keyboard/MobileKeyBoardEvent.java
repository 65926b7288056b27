/*
 * A JCE struct holding two ints, ev at tag 0 and context at tag 1, that travels between Android
 * components as a Parcel byte array. writeToParcel runs writeTo and stores the resulting bytes,
 * and CREATOR reverses this by wrapping the array in a JceInputStream and calling readFrom on a
 * fresh instance. Both directions rely on the tag numbers in readFrom and writeTo matching.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.keyboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MobileKeyBoardEvent extends JceStruct implements Cloneable, Parcelable {

    public int ev = 0;

    public int context = 0;

    public MobileKeyBoardEvent() {
        this.setEv(0);
        this.setContext(this.context);
    }

    public void setContext(int context) {
        this.context = context;
    }

    public void setEv(int ev) {
        this.ev = ev;
    }

    @Override
    public Object clone() {

        Object result = null;

        try {
            // If the exception is thrown it is swallowed, and the method returns null instead of a
            // copy.
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return result;
    }

    @Override
    public void display(StringBuilder builder, int indent) {

        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.ev, "ev");

        displayer.display(this.context, "context");
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        // The exact class must match, so a subclass instance never equals a MobileKeyBoardEvent,
        // even with equal fields.
        if (null != other && MobileKeyBoardEvent.class == other.getClass()) {

            MobileKeyBoardEvent event = (MobileKeyBoardEvent) other;
            if (!JceUtil.equals(this.ev, event.ev)) {
                return false;
            }

            if (!JceUtil.equals(this.context, event.context)) {
                return false;
            }

            return true;

        } else {
            return false;
        }

    }

    @Override
    public int hashCode() {
        // The two per-field hashes are combined in a fixed order, so swapping ev and context
        // changes the hash; it uses the same fields as equals, keeping the two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.ev), JceUtil.hashCode(this.context)});
    }

    @Override
    public void readFrom(JceInputStream stream) {

        // Both tags are optional, so when a tag is absent the current field value passed in is
        // kept as the default; on a fresh instance from CREATOR that is 0.
        this.setEv(stream.read(this.ev, 0, false));
        this.setContext(stream.read(this.context, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.ev, 0);
        stream.write(this.context, 1);
    }

    public static final Creator<MobileKeyBoardEvent> CREATOR = new Creator<MobileKeyBoardEvent>() {

        public MobileKeyBoardEvent createFromParcel(Parcel source) {
            // This expects the byte array written by writeToParcel, which holds a JCE-encoded
            // body, not individual parcel fields.
            byte[] readByteArray = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(readByteArray);
            MobileKeyBoardEvent response = new MobileKeyBoardEvent();
            response.readFrom(inputStream);
            return response;
        }

        public MobileKeyBoardEvent[] newArray(int size) {
            return new MobileKeyBoardEvent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        // The parcel carries only a byte array and no file descriptors, hence 0.
        return 0;
    }
}
