/*
 * Carries an event notice made of an integer type and a text message, encoded with JCE as tag 0
 * for eType and tag 1 for sMessage. writeToParcel wraps that encoding in one Parcel byte array,
 * and CREATOR reverses it by decoding the array into a new instance through readFrom. equals,
 * hashCode and display all cover the same two fields, so adding a field means updating every one
 * of these methods together.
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

public class WatchTogetherVipRoomEventNotice extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<WatchTogetherVipRoomEventNotice> CREATOR = new Creator<WatchTogetherVipRoomEventNotice>() {
        public WatchTogetherVipRoomEventNotice[] newArray(int size) {
            return newItemArray(size);
        }

        public WatchTogetherVipRoomEventNotice createFromParcel(Parcel src) {
            return decodeFromParcel(src);
        }

        public WatchTogetherVipRoomEventNotice[] newItemArray(int size) {
            return new WatchTogetherVipRoomEventNotice[size];
        }

        public WatchTogetherVipRoomEventNotice decodeFromParcel(Parcel src) {
            byte[] buffer = src.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buffer);
            WatchTogetherVipRoomEventNotice output = new WatchTogetherVipRoomEventNotice();
            output.readFrom(is);
            return output;
        }
    };
    public int eType = 0;
    public String sMessage = "";

    /**
     * Routes the defaults through the setters, so a new notice has type 0 and an empty message.
     */
    public WatchTogetherVipRoomEventNotice() {
        setEType(this.eType);
        setSMessage(this.sMessage);
    }

    public void setEType(int eType) {
        this.eType = eType;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WatchTogetherVipRoomEventNotice t = (WatchTogetherVipRoomEventNotice) o;
        // The message comparison goes through JceUtil.equals, which takes both message references
        // as they are, including null, since readFrom can set the field to whatever readString
        // returns.
        if (JceUtil.equals(this.eType, t.eType) && JceUtil.equals(this.sMessage, t.sMessage)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.eType), JceUtil.hashCode(this.sMessage)});
    }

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
        // eType is always written; sMessage is written only when non-null, so a notice whose
        // message is null encodes tag 0 alone.
        _os.write(this.eType, 0);
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The current eType is the fallback for an absent tag 0, so the field stays 0 on an
        // instance just built by CREATOR.
        setEType(_is.read(this.eType, 0, false));
        setSMessage(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eType, "eType");
        _ds.display(this.sMessage, "sMessage");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the notice first and then stores the complete bytes as one array, matching what
     * decodeFromParcel reads back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
