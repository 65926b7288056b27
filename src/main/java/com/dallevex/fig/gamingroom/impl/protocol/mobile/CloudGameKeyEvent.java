/*
 * Carries one int, iAction, as JCE tag 0, and moves across Android processes by wrapping that JCE
 * encoding in a Parcel byte array. writeTo and readFrom fix the wire form, and writeToParcel and
 * CREATOR reuse them, so both paths stay in step.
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

/**
 * 按钮事件
 */
public class CloudGameKeyEvent
        extends JceStruct
        implements Cloneable, Parcelable
{
    /**
     * Decodes the byte array written by writeToParcel into a new instance through readFrom.
     */
    public static final Creator<CloudGameKeyEvent> CREATOR = new Creator<CloudGameKeyEvent>() {

        @Override
        public CloudGameKeyEvent createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream _ip = new JceInputStream();
            _ip.warp(b);
            CloudGameKeyEvent _object = new CloudGameKeyEvent();
            _object.readFrom(_ip);
            return _object;
        }

        @Override
        public CloudGameKeyEvent[] newArray(int size) {
            return new CloudGameKeyEvent[size];
        }
    };

    public int iAction = 0;

    /**
     * Leaves iAction at 0 by passing its initial value through the setter.
     */
    public CloudGameKeyEvent() {
        CloudGameKeyEvent.this.setIAction(this.iAction);
    }

    public CloudGameKeyEvent(int iAction) {
        this.setIAction(iAction);
    }

    public void setIAction(int iAction) {
        this.iAction = iAction;
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iAction, "iAction");
    }

    /**
     * Equal only to an object of exactly this class with the same iAction.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else {
            Class cls = o.getClass();
            if(CloudGameKeyEvent.class != cls) {
                return false;
            } else {
                CloudGameKeyEvent that = (CloudGameKeyEvent)o;
                return !JceUtil.equals(this.iAction, that.iAction)?false:true;
            }
        }
    }

    /**
     * With one element Arrays.hashCode gives 31+h, where h is the hash of iAction.
     */
    public int hashCode() {
        int[] result = new int[]{
                JceUtil.hashCode(this.iAction)

        };
        return  Arrays.hashCode(result);
    }

    /**
     * Tag 0 is optional; if absent, iAction keeps the value it held before the call.
     */
    public void readFrom(JceInputStream _is) {
        CloudGameKeyEvent.this.setIAction(_is.read(this.iAction, 0, false));
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iAction, 0);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the whole JCE encoding as one byte array; the flags argument is ignored.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
