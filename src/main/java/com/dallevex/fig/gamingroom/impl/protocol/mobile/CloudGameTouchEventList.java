/*
 * Groups a list of touch-event structs with two long values and encodes them as JCE tags 0 (the
 * list), 1 and 2. Decoding hands the stream a shared static one-element list, whose element tells
 * it which struct type to build for each list entry. Parcel transport wraps the JCE bytes in one
 * byte array, the same way as the other structs in this package, and rebuilds the object through
 * readFrom.
 */
package com.dallevex.fig.gamingroom.impl.protocol.mobile;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CloudGameTouchEventList extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts as null, not as an empty list; while it stays null, writeTo leaves tag 0 out of the
     * output.
     */
    public ArrayList<CloudGameTouchEvent> vEvent = null;
    public long lTouchTime = 0;
    public long lSendTime = 0;

    public void setVEvent(ArrayList<CloudGameTouchEvent> vEvent) {
        this.vEvent = vEvent;
    }

    public void setLTouchTime(long lTouchTime) {
        this.lTouchTime = lTouchTime;
    }

    public void setLSendTime(long lSendTime) {
        this.lSendTime = lSendTime;
    }

    /**
     * Each setter receives the field's own initializer, so a new instance has a null list and zero
     * for both longs.
     */
    public CloudGameTouchEventList() {
        setVEvent(this.vEvent);
        setLTouchTime(this.lTouchTime);
        setLSendTime(this.lSendTime);
    }

    /**
     * On CloneNotSupportedException the exception is swallowed and null is returned.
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
        _os.display(vEvent, "vEvent");
        _os.display(lTouchTime, "lTouchTime");
        _os.display(lSendTime, "lSendTime");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null)
            return false;

        // An exact class match is required, so subclasses never compare equal.
        if (CloudGameTouchEventList.class != o.getClass())
            return false;

        CloudGameTouchEventList t = (CloudGameTouchEventList) o;

        return (JceUtil.equals(vEvent, t.vEvent)
                && JceUtil.equals(lTouchTime, t.lTouchTime)
                && JceUtil.equals(lSendTime, t.lSendTime)
        );
    }

    public int hashCode() {
        // Combines the list hash and both long hashes in the same order that equals checks them.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(vEvent),
                JceUtil.hashCode(lTouchTime),
                JceUtil.hashCode(lSendTime)
        });
    }

    /**
     * Created lazily on the first readFrom and shared by every instance; its single element only
     * serves as a type template for decoding list entries.
     */
    public static ArrayList<CloudGameTouchEvent> vEventDefault;

    public void readFrom(JceInputStream _is) {
        // The template must exist before the list read below, because the stream needs an element
        // instance to know what type to decode.
        if (null == vEventDefault) {
            vEventDefault = new ArrayList<>();
            CloudGameTouchEvent _job_0 = new CloudGameTouchEvent();
            vEventDefault.add(_job_0);
        }
        this.setVEvent((ArrayList<CloudGameTouchEvent>) _is.read(vEventDefault, 0, false));
        // With the required flag false, a missing tag keeps the current field value.
        this.setLTouchTime(_is.read(lTouchTime, 1, false));
        this.setLSendTime(_is.read(lSendTime, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        // A null list is skipped rather than written, so peers receive no tag 0 at all.
        if (null != vEvent) {
            _os.write(vEvent, 0);
        }
        _os.write(lTouchTime, 1);
        _os.write(lSendTime, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo, so the Parcel carries exactly the JCE encoding.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<CloudGameTouchEventList> CREATOR = new Creator<CloudGameTouchEventList>() {
        @Override
        public CloudGameTouchEventList createFromParcel(Parcel source) {
            // Reads back the single byte array written by writeToParcel before decoding it into a
            // new instance.
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            CloudGameTouchEventList _rsp = new CloudGameTouchEventList();
            _rsp.readFrom(jis);
            return _rsp;
        }

        @Override
        public CloudGameTouchEventList[] newArray(int size) {
            return new CloudGameTouchEventList[size];
        }
    };
}
