/*
 * Holds one touch event, an integer type code and a list of touch points, as a Jce struct with tag
 * 0 for the type and tag 1 for the list, and lets it pass through an Android Parcel. Both paths
 * run through writeTo and readFrom: writeToParcel encodes the struct to Jce bytes, and CREATOR
 * decodes those bytes with readFrom, so the two must keep the same tags. The static
 * defaultTouchPoints prototype is shared by every instance and is built on the first read.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class TouchEvent extends JceStruct implements Cloneable, Parcelable{
    // Prototype list telling the Jce reader the element type of touch_points
    public static ArrayList<TouchEventPoint> defaultTouchPoints;
    public int event_type = 0;
    /**
     * Null by default; writeTo then leaves tag 1 out of the output entirely.
     */
    public ArrayList<TouchEventPoint> touch_points = null;


    public void setEventType(int event_type){
        this.event_type = event_type;
    }

    public void setTouchPoints(ArrayList<TouchEventPoint> touch_points){
        this.touch_points = touch_points;
    }


    /**
     * Each setter receives the field's own initial value, so a new event has type 0 and a null
     * list.
     */
    public TouchEvent(){
        setEventType(this.event_type);
        setTouchPoints(this.touch_points);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // Returns null instead of throwing if cloning is refused.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.event_type, "event_type");
        displayer.display(this.touch_points, "touch_points");
    }


    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(TouchEvent.class != o.getClass()) {
            return false;
        } else {
            TouchEvent other = (TouchEvent)o;
            return !JceUtil.equals(this.event_type, other.event_type)?false:JceUtil.equals(this.touch_points, other.touch_points);
        }
    }

    @Override
    public int hashCode() {
        // The first step already multiplies by 31, so the result is 961 * (hash(event_type) + 31)
        // + hash(touch_points).
        int result = 31 * (JceUtil.hashCode(this.event_type) + 31);
        result = 31 * result + JceUtil.hashCode(this.touch_points);
        return result;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The current value is passed as the fallback for the optional tag 0.
        this.setEventType(stream.read(this.event_type, 0, false));
        // The Jce reader needs a sample list holding one element to learn the element type; it is
        // created lazily and reused afterwards.
        if(TouchEvent.defaultTouchPoints == null) {
            TouchEvent.defaultTouchPoints = new ArrayList();
            TouchEventPoint point = new TouchEventPoint();
            TouchEvent.defaultTouchPoints.add(point);
        }

        this.setTouchPoints((ArrayList)stream.read(TouchEvent.defaultTouchPoints, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.event_type, 0);
        if(this.touch_points != null) {
            stream.write(this.touch_points, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        // The Parcel carries only the Jce bytes, which createFromParcel reads back with
        // createByteArray.
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Creator<TouchEvent> CREATOR = new Creator<TouchEvent>() {
        @Override
        public TouchEvent createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            TouchEvent sc = new TouchEvent();
            sc.readFrom(inputStream);
            return sc;
        }

        @Override
        public TouchEvent[] newArray(int size) {
            return new TouchEvent[size];
        }
    };
}
