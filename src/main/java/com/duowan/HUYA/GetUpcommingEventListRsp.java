/*
 * Carries a single list of UpcommingEventInfo under Jce tag 0 and converts it to and from the Jce
 * byte form. readFrom uses a static one-element prototype list to tell the stream the element
 * type, and the Parcelable methods reuse writeTo and readFrom so a parcel holds one byte array
 * with the same encoding.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetUpcommingEventListRsp extends JceStruct implements Parcelable, Cloneable {

    public ArrayList<UpcommingEventInfo> vUpcommingEvent = null;

    /**
     * Leaves vUpcommingEvent null, so writeTo emits nothing for a new instance.
     */
    public GetUpcommingEventListRsp() {
        setVUpcommingEvent(this.vUpcommingEvent);
    }

    /**
     * Stores the caller's list by reference; later changes to that list show up here.
     */
    public void setVUpcommingEvent(ArrayList<UpcommingEventInfo> vUpcommingEvent) {
        this.vUpcommingEvent = vUpcommingEvent;
    }

    /**
     * Exact class match, then the list through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetUpcommingEventListRsp target = (GetUpcommingEventListRsp) obj;
        return JceUtil.equals(this.vUpcommingEvent, target.vUpcommingEvent);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vUpcommingEvent)});
    }

    /**
     * Returns super.clone(); this method does not copy the list.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * A null list is skipped, which the reader treats as an absent tag 0.
     */
    public void writeTo(JceOutputStream os) {
        if (this.vUpcommingEvent != null) {
            os.write(this.vUpcommingEvent, 0);
        }
    }

    /**
     * Shared prototype built on the first readFrom and kept for all instances.
     */
    static ArrayList<UpcommingEventInfo> defaultVUpcommingEvent;

    public void readFrom(JceInputStream is) {
        // A one-element list holding a new UpcommingEventInfo gives the stream the element type to
        // decode.
        if (defaultVUpcommingEvent == null) {
            defaultVUpcommingEvent = new ArrayList<>();
            UpcommingEventInfo tempDefaultUpcommingEventInfo = new UpcommingEventInfo();
            defaultVUpcommingEvent.add(tempDefaultUpcommingEventInfo);
        }
        // Unchecked raw ArrayList cast; the element type rests on the prototype.
        setVUpcommingEvent((ArrayList) is.read(defaultVUpcommingEvent, 0, false));
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vUpcommingEvent, "vUpcommingEvent");
    }

    /**
     * Flags are ignored; the parcel carries exactly the Jce bytes.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetUpcommingEventListRsp> CREATOR = new Creator<GetUpcommingEventListRsp>() {
        @Override 
        public GetUpcommingEventListRsp createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override 
        public GetUpcommingEventListRsp[] newArray(int size) {
            return createArray(size);
        }

        // Fills a fresh instance, so a missing tag 0 leaves the list null.
        public GetUpcommingEventListRsp readFromParcel(Parcel in) {
            byte[] buffer = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            GetUpcommingEventListRsp retObj = new GetUpcommingEventListRsp();
            retObj.readFrom(jis);
            return retObj;
        }

        public GetUpcommingEventListRsp[] createArray(int size) {
            return new GetUpcommingEventListRsp[size];
        }
    };
}
