/*
 * Holds two ints, ev and code, and carries them across process boundaries as JCE bytes. writeTo
 * puts ev at tag 0 and code at tag 1, and readFrom reads back the same tags. writeToParcel and
 * CREATOR wrap that encoding in one byte array, so a Parcel holds only the JCE bytes.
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

/**
 * 云游戏事件
 */
public class CloudGamingEvent extends JceStruct implements Parcelable, Cloneable {

    public CloudGamingEvent() {
        // The setters receive the field initialisers, so a new event starts with ev and code both
        // 0.
        setEv(this.ev);
        setCode(this.code);
    }

    public void setEv(int ev) {
        this.ev = ev;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int ev = 0;

    public int code = 0;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        CloudGamingEvent that = (CloudGamingEvent) o;

        return (true
                && JceUtil.equals(this.ev, that.ev)
                && JceUtil.equals(this.code, that.code));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.ev),
                JceUtil.hashCode(this.code)});
    }

    @Override
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // If CloneNotSupportedException is caught, this assert fires only when assertions are
            // enabled; otherwise null is returned.
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ev, 0);
        os.write(this.code, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The current field value is passed as the fallback, and false marks each tag as optional.
        setEv(is.read(this.ev, 0, false));
        setCode(is.read(this.code, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.ev, "ev");
        ds.display(this.code, "code");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        // flags is ignored; the whole event travels as one byte array, which CREATOR reads back
        // with createByteArray.
        out.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<CloudGamingEvent> CREATOR = new Parcelable.Creator<CloudGamingEvent>() {

        @Override
        public CloudGamingEvent createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream is = new JceInputStream();
            // The parcel's bytes feed readFrom on a new event built by the no-argument
            // constructor, so decoding starts from ev and code at 0.
            is.warp(b);
            CloudGamingEvent cloudGamingEvent = new CloudGamingEvent();
            cloudGamingEvent.readFrom(is);
            return cloudGamingEvent;
        }

        @Override
        public CloudGamingEvent[] newArray(int size) {
            return new CloudGamingEvent[size];
        }
    };
}
