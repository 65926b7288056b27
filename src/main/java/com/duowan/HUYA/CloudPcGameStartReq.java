/*
 * Request struct for starting a PC cloud game: a user id, a game id, a room id and a start time,
 * encoded with JCE tags 0 to 3 in field order. readFrom and writeTo visit the tags in ascending
 * order. The two longs are always written, while the two strings are written only when non-null.
 * The Parcel methods carry the encoded byte array, and equals and hashCode combine all four
 * fields.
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

public class CloudPcGameStartReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * User id under tag 0, defaulting to 0.
     */
    public long lUid = 0;
    // gameid
    public String sGameId = "";
    /**
     * Room id under tag 2; like sGameId it starts as an empty string, not null.
     */
    public String sRoomId = "";
    /**
     * Start time under tag 3, always written.
     */
    public long lStartTime = 0;

    /**
     * Each setter receives the field's own initial value, so a new request holds 0, empty, empty
     * and 0.
     */
    public CloudPcGameStartReq() {
        setLUid(this.lUid);
        setSGameId(this.sGameId);
        setSRoomId(this.sRoomId);
        setLStartTime(this.lStartTime);
    }

    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CloudPcGameStartReq.class != o.getClass()) {
            return false;
        }
        CloudPcGameStartReq myClass = (CloudPcGameStartReq) o;
        if (JceUtil.equals(this.lUid, myClass.lUid) && JceUtil.equals(this.sGameId, myClass.sGameId) && JceUtil.equals(this.sRoomId, myClass.sRoomId) && JceUtil.equals(this.lStartTime, myClass.lStartTime)) {
            return true;
        }
        return false;
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sGameId, "sGameId");
        jceDisplayer.display(this.sRoomId, "sRoomId");
        jceDisplayer.display(this.lStartTime, "lStartTime");
    }

    @Override
    public int hashCode() {
        // The four per-field hashes are folded in field order by Arrays.hashCode (31 times the
        // running result plus each element), covering exactly the fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.lStartTime)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.read(this.lUid, 0, false));
        // Strings are read with no default, so whatever readString returns for a missing tag
        // replaces the empty-string initial value.
        setSGameId(jceInputStream.readString(1, false));
        setSRoomId(jceInputStream.readString(2, false));
        setLStartTime(jceInputStream.read(this.lStartTime, 3, false));
    }

    /**
     * Declared after readFrom, but used by both the constructor and readFrom to set the tag 0
     * field.
     */
    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        // Null strings are skipped, so a request can be encoded with tag 1 or tag 2 absent, while
        // tags 0 and 3 are always present.
        String gameId = this.sGameId;
        if (gameId != null) {
            jceOutputStream.write(gameId, 1);
        }
        String roomId = this.sRoomId;
        if (roomId != null) {
            jceOutputStream.write(roomId, 2);
        }
        jceOutputStream.write(this.lStartTime, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<CloudPcGameStartReq> CREATOR = new Creator<CloudPcGameStartReq>() {

        @Override
        public CloudPcGameStartReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloudPcGameStartReq myClass = new CloudPcGameStartReq();
            myClass.readFrom(jceInputStream);
            return myClass;
        }

        @Override
        public CloudPcGameStartReq[] newArray(int i) {
            return new CloudPcGameStartReq[i];
        }
    };
}
