/*
 * Carries one text string as JCE tag 0, written only when non-null and read back with readString.
 * writeToParcel and CREATOR pass the JCE bytes through an Android Parcel as one byte array, and
 * equals, hashCode and display all use the text field.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TextEvent extends JceStruct implements Cloneable, Parcelable {

    public String text;

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Starts with a non-null text, so a default event writes tag 0 unless setText(null) is called
     * later.
     */
    public TextEvent() {
        text = "";

        setText(text);
    }

    /**
     * Accepts null, in which case writeTo skips tag 0 entirely.
     */
    public TextEvent(String text) {
        setText(text);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb,l);
        jd.display(this.text, "text");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || TextEvent.class != o.getClass()) return false;

        TextEvent t = (TextEvent) o;
        return (JceUtil.equals(this.text, t.text));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.text)
        });
    }

    public void readFrom(JceInputStream _is) {
        // Reads tag 0 as optional. Unlike the numeric structs, no current value is passed here, so
        // the new text is whatever readString returns from the stream.
        setText(_is.readString(0, false));
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.text) {
            _os.write(this.text, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<TextEvent> CREATOR
            = new Parcelable.Creator<TextEvent>() {
        // Decodes into a new default event, after which readFrom replaces its text with what
        // readString returns.
        public TextEvent createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            TextEvent t = new TextEvent();
            t.readFrom(is);
            return t;
        }

        public TextEvent[] newArray(int size) {
            return new TextEvent[size];
        }
    };
}
