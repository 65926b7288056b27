/*
 * Holds a single action string, defaulting to "watchhistory", as a JCE struct at tag 0. Parcel
 * transport goes through the JCE encoding: writeToParcel stores the bytes from writeTo as one byte
 * array, and CREATOR wraps them and decodes them through readFrom on a fresh instance. equals and
 * hashCode compare only the action, so two instances with the same action are equal.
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

public class WatchHistory extends JceStruct implements Parcelable, Cloneable {
    public String action = "watchhistory";

    public void setAction(String recommendAction) {
        this.action = recommendAction;
    }

    /**
     * The setter is passed the field's own initial value, so a new instance holds "watchhistory"
     * until readFrom runs.
     */
    public WatchHistory(){
        super();
        setAction(action);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag){
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WatchHistory> CREATOR = new Creator<WatchHistory>() {
        @Override
        public WatchHistory createFromParcel(Parcel parcel) {
            // The single byte array written by writeToParcel is the whole payload, so this read
            // must mirror that write exactly.
            byte[] vel = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(vel);
            WatchHistory _data = new WatchHistory();
            _data.readFrom(_is);
            return _data;
        }

        @Override
        public WatchHistory[] newArray(int i) {
            return new WatchHistory[i];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        WatchHistory that = (WatchHistory) obj;

        if (!JceUtil.equals(this.action, that.action)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    /**
     * The copy is shallow and shares the action String. The catch is unreachable because the class
     * implements Cloneable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null action is skipped, so the encoded stream then carries no tag 0.
        if (this.action != null) {
            _os.write(this.action, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, matching the tag written in writeTo.
        this.setAction(_is.readString(0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
    }
}
