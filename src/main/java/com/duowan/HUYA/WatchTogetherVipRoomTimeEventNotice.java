/*
 * Carries an lPid together with an integer stop type and serializes the pair with JCE, lPid as tag
 * 0 and iStopType as tag 1, reading them back in the same order. The Parcel path nests that
 * encoding inside a single byte array: writeToParcel produces it, and CREATOR feeds it to readFrom
 * on a new instance. Because both fields are primitives, every encoding contains both tags.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WatchTogetherVipRoomTimeEventNotice extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<WatchTogetherVipRoomTimeEventNotice> CREATOR = new Creator<WatchTogetherVipRoomTimeEventNotice>() {
        public WatchTogetherVipRoomTimeEventNotice[] newArray(int size) {
            return newItemArray(size);
        }

        public WatchTogetherVipRoomTimeEventNotice createFromParcel(Parcel src) {
            return decodeFromParcel(src);
        }

        public WatchTogetherVipRoomTimeEventNotice[] newItemArray(int size) {
            return new WatchTogetherVipRoomTimeEventNotice[size];
        }

        public WatchTogetherVipRoomTimeEventNotice decodeFromParcel(Parcel src) {
            byte[] buffer = src.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buffer);
            WatchTogetherVipRoomTimeEventNotice output = new WatchTogetherVipRoomTimeEventNotice();
            output.readFrom(is);
            return output;
        }
    };
    public long lPid = 0;
    public int iStopType = 0;

    /**
     * Routes both zero defaults through the setters, so a new notice starts with lPid 0 and stop
     * type 0.
     */
    public WatchTogetherVipRoomTimeEventNotice() {
        setLPid(this.lPid);
        setIStopType(this.iStopType);
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setIStopType(int iStopType) {
        this.iStopType = iStopType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WatchTogetherVipRoomTimeEventNotice t = (WatchTogetherVipRoomTimeEventNotice) o;
        // Both primitives must match, and hashCode combines the same two fields in the same order,
        // keeping the two methods consistent.
        if (JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.iStopType, t.iStopType)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iStopType)});
    }

    /**
     * With only primitive fields, the shallow copy made by Object.clone leaves nothing shared
     * between the two objects.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Primitives have no null case, so both tags are written unconditionally, even when they
        // hold 0.
        _os.write(this.lPid, 0);
        _os.write(this.iStopType, 1);
    }

    public void readFrom(JceInputStream _is) {
        // Each current value is the fallback for its absent tag; a stream holding only tag 0
        // leaves iStopType at 0 on an instance built by CREATOR.
        setLPid(_is.read(this.lPid, 0, false));
        setIStopType(_is.read(this.iStopType, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iStopType, "iStopType");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
