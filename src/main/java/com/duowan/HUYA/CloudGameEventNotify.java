/*
 * Carries a cloud game event notification: an event code, a player uid, game, room and message
 * strings, and a string-to-string map, encoded as JCE tags 0 through 5. writeTo always emits the
 * two numbers but emits each string and the map only when non-null, and readFrom reads the same
 * tags back in the same order. Parcels carry the JCE bytes as one byte array, which CREATOR
 * decodes into a fresh instance. The static defaultExtraData map is shared by all instances and is
 * built on the first readFrom call that finds it null.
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
import java.util.HashMap;
import java.util.Map;

public class CloudGameEventNotify extends JceStruct implements Cloneable, Parcelable {

    public int iEvent = 0;

    public long lPlayerUid = 0L;

    public String sGameId = "";

    public String sRoomId = "";

    public String sMessage = "";

    public Map<String, String> mpExtraData = null;

    /**
     * Unlike the strings, mpExtraData starts as null, so a new instance writes no tag 5 until a
     * map is set.
     */
    public CloudGameEventNotify() {
        this.setIEvent(this.iEvent);
        this.setLPlayerUid(this.lPlayerUid);
        this.setSGameId(this.sGameId);
        this.setSRoomId(this.sRoomId);
        this.setSMessage(this.sMessage);
        this.setMpExtraData(this.mpExtraData);
    }

    public void setIEvent(int iEvent) {
        this.iEvent = iEvent;
    }

    public void setLPlayerUid(long lPlayerUid) {
        this.lPlayerUid = lPlayerUid;
    }

    public void setMpExtraData(Map<String, String> mpExtraData) {
        this.mpExtraData = mpExtraData;
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed, leaving null as the return
     * value.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iEvent, "iEvent");
        displayer.display(this.lPlayerUid, "lPlayerUid");
        displayer.display(this.sGameId, "sGameId");
        displayer.display(this.sRoomId, "sRoomId");
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.mpExtraData, "mpExtraData");
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && CloudGameEventNotify.class == o.getClass()) {
            CloudGameEventNotify other = (CloudGameEventNotify) o;
            // Fields are compared in tag order and the chain returns false at the first mismatch;
            // the map is compared last, through JceUtil.equals like the other fields.
            return !JceUtil.equals(this.iEvent, other.iEvent)
                    ? false
                    : (
                            !JceUtil.equals(this.lPlayerUid, other.lPlayerUid)
                                    ? false
                                    : (
                                            !JceUtil.equals(this.sGameId, other.sGameId)
                                                    ? false
                                                    : (
                                                            !JceUtil.equals(this.sRoomId, other.sRoomId)
                                                                    ? false
                                                                    : (
                                                                            !JceUtil.equals(this.sMessage, other.sMessage)
                                                                                    ? false
                                                                                    : JceUtil.equals(this.mpExtraData, other.mpExtraData)
                                                                    )
                                                    )
                                    )
                    )
                    ;
        } else {
            return false;
        }
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public int hashCode() {
        // One entry per field in tag order; Arrays.hashCode starts from 1 and applies h = 31*h + e
        // for each entry, so reordering the array changes the hash.
        int[] hashes = new int[]{
                JceUtil.hashCode(this.iEvent),
                JceUtil.hashCode(this.lPlayerUid),
                JceUtil.hashCode(this.sGameId),
                JceUtil.hashCode(this.sRoomId),
                JceUtil.hashCode(this.sMessage),
                JceUtil.hashCode(this.mpExtraData)
        };
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // Each read gives the tag and false, marking the field optional; the two numeric reads
        // also pass the current field value to the reader.
        this.setIEvent(stream.read(this.iEvent, 0, false));
        this.setLPlayerUid(stream.read(this.lPlayerUid, 1, false));
        this.setSGameId(stream.readString(2, false));
        this.setSRoomId(stream.readString(3, false));
        this.setSMessage(stream.readString(4, false));
        // template map telling the reader the key and value types
        if (defaultExtraData == null) {
            // Built once and then reused by every later readFrom across all instances, since the
            // field is static.
            defaultExtraData = new HashMap<>();
            defaultExtraData.put("", "");
        }

        // The reader returns an untyped Object, hence the raw Map cast; the decoded map replaces
        // whatever map this instance held before.
        this.setMpExtraData((Map) stream.read(defaultExtraData, 5, false));
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iEvent, 0);
        // Event and uid have no null case and are written unconditionally, so tags 0 and 1 are
        // always present in the output.
        stream.write(this.lPlayerUid, 1);
        if (this.sGameId != null) {
            stream.write(this.sGameId, 2);
        }

        if (this.sRoomId != null) {
            stream.write(this.sRoomId, 3);
        }

        if (this.sMessage != null) {
            stream.write(this.sMessage, 4);
        }

        // A null map leaves tag 5 out entirely, so the reading side sees no map for that tag.
        if (this.mpExtraData != null) {
            stream.write(this.mpExtraData, 5);
        }

    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The Parcel holds only the JCE encoding, which CREATOR reads back with createByteArray.
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Public and static, so code outside this class can replace the template that readFrom passes
     * to the reader; readFrom rebuilds it only when it is null.
     */
    public static Map<String, String> defaultExtraData;

    public static final Creator<CloudGameEventNotify> CREATOR = new Creator<CloudGameEventNotify>() {
        public CloudGameEventNotify createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // warp loads the Parcel bytes as the reader's input before readFrom consumes them.
            stream.warp(bytes);
            CloudGameEventNotify notify = new CloudGameEventNotify();
            notify.readFrom(stream);
            return notify;
        }

        public CloudGameEventNotify[] newArray(int size) {
            // Returns an array whose slots are all null, as the Parcelable contract expects of
            // newArray.
            return new CloudGameEventNotify[size];
        }
    };

}
