/*
 * Describes a single contact point of a touch event, with its id, position, contact radii, angle
 * and pressure, as a Jce struct whose fixed tags 0 to 6 follow declaration order. TouchEvent
 * decodes lists of these through a prototype instance. writeToParcel and CREATOR wrap the same
 * writeTo and readFrom encoding in a byte array so a point can cross a Parcel. Every field is a
 * primitive with a zero default, so a freshly built point is all zeros.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class TouchEventPoint extends JceStruct implements Cloneable, Parcelable {
    public int id = 0;

    public float x = 0.0F;

    public float y = 0.0F;

    public float radius_x = 0.0F;

    public float radius_y = 0.0F;

    public float angle = 0.0F;

    public float pressure = 0.0F;

    public void setId(int id){
        this.id = id;
    }

    public void setX(float x){
        this.x=x;
    }

    public void setY(float y){
        this.y = y;
    }

    public void setRadiusX(float r_x){
        this.radius_x = r_x;
    }

    public void setRadiusY(float r_y){
        this.radius_y = r_y;
    }

    public void setAngle(float a){
        this.angle = a;
    }

    public void setPressure(float p){
        this.pressure = p;
    }

    /**
     * Each setter is called with the field's own initial value, so every field stays zero.
     */
    public TouchEventPoint() {
        setId(this.id);
        setX(this.x);
        setY(this.y);
        setRadiusX(this.radius_x);
        setRadiusY(this.radius_y);
        setAngle(this.angle);
        setPressure(this.pressure);
    }

    @Override
    public Object clone() {
        Object clone = null;
        try {
            // Returns null instead of throwing if cloning is refused.
            clone = super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return clone;
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer=new JceDisplayer(stringBuilder,i);
        jceDisplayer.display(this.id,"id");
        jceDisplayer.display(this.x,"x");
        jceDisplayer.display(this.y,"y");
        jceDisplayer.display(this.radius_x,"radius_x");
        jceDisplayer.display(this.radius_y,"radius_y");
        jceDisplayer.display(this.angle,"angle");
        jceDisplayer.display(this.pressure,"pressure");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class match, so subclass instances are never equal to this type.
        if (TouchEventPoint.class != o.getClass()) {
            return false;
        }
        TouchEventPoint other = (TouchEventPoint) o;
        // Compares the fields in tag order through JceUtil and stops at the first mismatch.
        return JceUtil.equals(this.id, other.id)
                && JceUtil.equals(this.x, other.x)
                && JceUtil.equals(this.y, other.y)
                && JceUtil.equals(this.radius_x, other.radius_x)
                && JceUtil.equals(this.radius_y, other.radius_y)
                && JceUtil.equals(this.angle, other.angle)
                && JceUtil.equals(this.pressure, other.pressure);

    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds in each field with multiplier 31, in the same order as equals and
        // the Jce tags.
        int result=1;
        result=31*result+JceUtil.hashCode(this.id);
        result=31*result+JceUtil.hashCode(this.x);
        result=31*result+JceUtil.hashCode(this.y);
        result=31*result+JceUtil.hashCode(this.radius_x);
        result=31*result+JceUtil.hashCode(this.radius_y);
        result=31*result+JceUtil.hashCode(this.angle);
        result=31*result+JceUtil.hashCode(this.pressure);

        return result;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current field value as the fallback for an absent optional tag; the
        // tag numbers must match writeTo one for one, or existing data decodes into the wrong
        // fields.
        this.setId(jceInputStream.read(this.id,0,false));
        this.setX(jceInputStream.read(this.x,1,false));
        this.setY(jceInputStream.read(this.y,2,false));
        this.setRadiusX(jceInputStream.read(this.radius_x,3,false));
        this.setRadiusY(jceInputStream.read(this.radius_y,4,false));
        this.setAngle(jceInputStream.read(this.angle,5,false));
        this.setPressure(jceInputStream.read(this.pressure,6,false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // All seven fields are written every time, even when zero, since primitives cannot be
        // null.
        jceOutputStream.write(this.id,0);
        jceOutputStream.write(this.x,1);
        jceOutputStream.write(this.y,2);
        jceOutputStream.write(this.radius_x,3);
        jceOutputStream.write(this.radius_y,4);
        jceOutputStream.write(this.angle,5);
        jceOutputStream.write(this.pressure,6);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not used; the same Jce bytes are written whatever it holds.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<TouchEventPoint> CREATOR = new Parcelable.Creator<TouchEventPoint>() {
        @Override
        public TouchEventPoint createFromParcel(Parcel in) {
            // Reverses writeToParcel: takes the byte array, wraps it in a Jce input stream and
            // fills a default-constructed point through readFrom.
            byte[] data = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            TouchEventPoint sc = new TouchEventPoint();
            sc.readFrom(inputStream);
            return sc;
        }

        @Override
        public TouchEventPoint[] newArray(int size) {
            return new TouchEventPoint[size];
        }
    };
}
