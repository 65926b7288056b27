/*
 * Bundles a user identifier with six strings: game, room, user area, machine area, machine type
 * and extra information. It converts them to and from the JCE tagged binary form under tags 0
 * through 6 in that order. writeTo drops any null field, and readFrom treats every tag as
 * optional, so a partly filled event still encodes and decodes. The Parcelable methods pass the
 * whole JCE encoding as one byte array. equals, hashCode and display all visit the seven fields in
 * the same tag order.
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

public class OnStartCloudGameEvent extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static, so all instances share it. It is created on the first readFrom and then used only as
     * the prototype telling the stream to decode a UserId under tag 0.
     */
    public static UserId cache_tId = null;
    public static final Creator<OnStartCloudGameEvent> CREATOR = new Creator<OnStartCloudGameEvent>() {
        public OnStartCloudGameEvent createFromParcel(Parcel parcel) {
            // Expects the array written by writeToParcel, because it is decoded with the seven-tag
            // layout of readFrom.
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            OnStartCloudGameEvent onStartCloudGameEvent = new OnStartCloudGameEvent();
            onStartCloudGameEvent.readFrom(jceInputStream);
            return onStartCloudGameEvent;
        }

        public OnStartCloudGameEvent[] newArray(int i) {
            return new OnStartCloudGameEvent[i];
        }
    };
    public String sExtraInfo = "";
    public String sGameId = "";
    public String sMachineArea = "";
    public String sMachineType = "";
    public String sRoomId = "";
    public String sUserArea = "";
    public UserId tId = null;

    public int describeContents() {
        return 0;
    }

    /**
     * The initializers have already set these values, so each setter stores the same default
     * again: tId null and every string empty.
     */
    public OnStartCloudGameEvent() {
        setTId(this.tId);
        setSGameId(this.sGameId);
        setSRoomId(this.sRoomId);
        setSUserArea(this.sUserArea);
        setSMachineArea(this.sMachineArea);
        setSMachineType(this.sMachineType);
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

    public void setSUserArea(String str) {
        this.sUserArea = str;
    }

    public void setSMachineArea(String str) {
        this.sMachineArea = str;
    }

    public void setSMachineType(String str) {
        this.sMachineType = str;
    }

    public void setSExtraInfo(String str) {
        this.sExtraInfo = str;
    }

    public Object clone() {
        try {
            // Shallow copy, so the clone shares the same UserId object. The strings are immutable,
            // so reassigning one on either copy does not affect the other.
            return (OnStartCloudGameEvent) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sGameId, "sGameId");
        jceDisplayer.display(this.sRoomId, "sRoomId");
        jceDisplayer.display(this.sUserArea, "sUserArea");
        jceDisplayer.display(this.sMachineArea, "sMachineArea");
        jceDisplayer.display(this.sMachineType, "sMachineType");
        jceDisplayer.display(this.sExtraInfo, "sExtraInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal. A subclass instance fails here.
        if (obj == null || OnStartCloudGameEvent.class != obj.getClass()) {
            return false;
        }
        OnStartCloudGameEvent onStartCloudGameEvent = (OnStartCloudGameEvent) obj;
        // Stops at the first field that differs, checking the fields in tag order.
        if (!JceUtil.equals(this.tId, onStartCloudGameEvent.tId) || !JceUtil.equals(this.sGameId, onStartCloudGameEvent.sGameId) || !JceUtil.equals(this.sRoomId, onStartCloudGameEvent.sRoomId) || !JceUtil.equals(this.sUserArea, onStartCloudGameEvent.sUserArea) || !JceUtil.equals(this.sMachineArea, onStartCloudGameEvent.sMachineArea) || !JceUtil.equals(this.sMachineType, onStartCloudGameEvent.sMachineType) || !JceUtil.equals(this.sExtraInfo, onStartCloudGameEvent.sExtraInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1, then for each field hash multiplies the running value by 31
        // and adds the hash. For two hashes a and b that gives 31*(31+a)+b; here the chain runs
        // over all seven fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.sUserArea), JceUtil.hashCode(this.sMachineArea), JceUtil.hashCode(this.sMachineType), JceUtil.hashCode(this.sExtraInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Created lazily, and kept for every later decode of this class.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        // Reads tags 1 to 6 in ascending order, matching the order writeTo uses. Each read passes
        // required as false.
        setSGameId(jceInputStream.readString(1, false));
        setSRoomId(jceInputStream.readString(2, false));
        setSUserArea(jceInputStream.readString(3, false));
        setSMachineArea(jceInputStream.readString(4, false));
        setSMachineType(jceInputStream.readString(5, false));
        setSExtraInfo(jceInputStream.readString(6, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Each field below follows the same rule: a null value is left out of the stream, and
        // readFrom tolerates the missing tag.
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
        String str3 = this.sUserArea;
        if (str3 != null) {
            jceOutputStream.write(str3, 3);
        }
        String str4 = this.sMachineArea;
        if (str4 != null) {
            jceOutputStream.write(str4, 4);
        }
        String str5 = this.sMachineType;
        if (str5 != null) {
            jceOutputStream.write(str5, 5);
        }
        String str6 = this.sExtraInfo;
        if (str6 != null) {
            jceOutputStream.write(str6, 6);
        }
    }

    /**
     * The flags argument is not used. The Parcel holds only the JCE-encoded bytes.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
