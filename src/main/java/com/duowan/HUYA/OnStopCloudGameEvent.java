/*
 * Bundles a user identifier with game, room and extra-information strings, and converts them to
 * and from the JCE tagged binary form under tags 0 to 3 in that order. writeTo omits null fields,
 * and readFrom reads every tag as optional. The Parcelable methods store and restore that same JCE
 * encoding as one byte array. equals, hashCode and display cover the four fields in tag order.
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

public class OnStopCloudGameEvent extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared by all instances. It is created on the first readFrom and passed to the
     * stream as the type prototype for tag 0.
     */
    public static UserId cache_tId = null;
    public static final Creator<OnStopCloudGameEvent> CREATOR = new Creator<OnStopCloudGameEvent>() {
        public OnStopCloudGameEvent createFromParcel(Parcel parcel) {
            // Reads back the bytes that writeToParcel stored, decoded with the tag layout of
            // readFrom.
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            OnStopCloudGameEvent onStopCloudGameEvent = new OnStopCloudGameEvent();
            onStopCloudGameEvent.readFrom(jceInputStream);
            return onStopCloudGameEvent;
        }

        public OnStopCloudGameEvent[] newArray(int i) {
            return new OnStopCloudGameEvent[i];
        }
    };
    public String sExtraInfo = "";
    public String sGameId = "";
    public String sRoomId = "";
    public UserId tId = null;

    public int describeContents() {
        return 0;
    }

    /**
     * Re-stores the initializer values, so a new event has a null tId and three empty strings.
     */
    public OnStopCloudGameEvent() {
        setTId(this.tId);
        setSGameId(this.sGameId);
        setSRoomId(this.sRoomId);
        setSExtraInfo(this.sExtraInfo);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setSGameId(String str) {
        this.sGameId = str;
    }

    public void setSRoomId(String str) {
        this.sRoomId = str;
    }

    public void setSExtraInfo(String str) {
        this.sExtraInfo = str;
    }

    public Object clone() {
        try {
            // Shallow copy: both objects refer to the same UserId. The strings are immutable, so
            // only that object is actually shared.
            return (OnStopCloudGameEvent) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sGameId, "sGameId");
        jceDisplayer.display(this.sRoomId, "sRoomId");
        jceDisplayer.display(this.sExtraInfo, "sExtraInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison means a subclass instance is never equal.
        if (obj == null || OnStopCloudGameEvent.class != obj.getClass()) {
            return false;
        }
        OnStopCloudGameEvent onStopCloudGameEvent = (OnStopCloudGameEvent) obj;
        // Short-circuits at the first differing field, checked in tag order.
        if (!JceUtil.equals(this.tId, onStopCloudGameEvent.tId) || !JceUtil.equals(this.sGameId, onStopCloudGameEvent.sGameId) || !JceUtil.equals(this.sRoomId, onStopCloudGameEvent.sRoomId) || !JceUtil.equals(this.sExtraInfo, onStopCloudGameEvent.sExtraInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For field hashes a, b, c and d this is 31*(31*(31*(31+a)+b)+c)+d.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.sExtraInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Lazily created once, then used as the decode prototype for every later readFrom.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        // Tags 1 to 3 are read in ascending order, matching writeTo. None is required.
        setSGameId(jceInputStream.readString(1, false));
        setSRoomId(jceInputStream.readString(2, false));
        setSExtraInfo(jceInputStream.readString(3, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Null fields are skipped. Tag 3 holds sExtraInfo here, whereas the start event uses tag 3
        // for sUserArea, so one struct's bytes cannot be read as the other.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String str = this.sGameId;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        String str2 = this.sRoomId;
        if (str2 != null) {
            jceOutputStream.write(str2, 2);
        }
        String str3 = this.sExtraInfo;
        if (str3 != null) {
            jceOutputStream.write(str3, 3);
        }
    }

    /**
     * Ignores the flags argument and writes only the JCE byte array into the Parcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
