/*
 * Holds a reply that mixes strings, ints, a long, two nested structs and a string-to-string map,
 * and carries it across Android Parcels as its JCE encoding. writeTo and readFrom walk the fields
 * in ascending tag order. The Parcelable side stores the bytes from writeTo as one byte array, and
 * CREATOR decodes that array with readFrom into a new instance. Three static sample values,
 * created lazily by readFrom and shared by every instance, tell the stream which struct and map
 * types to decode.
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

/**
 * Response with twelve fields on JCE tags 0 to 11, in declaration order. writeTo, readFrom,
 * equals, hashCode and display each list every field. Adding a field means updating all five and
 * giving it an unused tag.
 */
public class GetUserRunningGameRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Each default below is created on the first readFrom and then shared across every instance;
     * they serve only as type samples for tags 2, 6 and 11.
     */
    static UserId defaultUserId = null;
    static CloudGameBaseInfo defaultGameInfo = null;
    static Map<String, String> defaultGameSetting = null;
    public String sMessage = "";
    public String sGameId = "";
    public UserId tId = null;
    public String sServerIP = "";
    public int iServerPort = 0;
    public String sRoomId = "";
    public CloudGameBaseInfo tGameInfo = null;
    public String sServerHost = "";
    public long lStreamSessionId = 0L;
    public int iHeartBeatInterval = 0;
    public int iIsAvailable = 0;
    /**
     * Starts as an empty map rather than null, unlike the struct fields, and the constructor
     * leaves it untouched because it has no setter.
     */
    public Map<String, String> mpGameSetting = new HashMap<>();

    /**
     * Reassigns each field's initializer value through its setter, leaving strings empty, structs
     * null and numbers 0.
     */
    public GetUserRunningGameRsp() {
        this.setSMessage(this.sMessage);
        this.setSGameId(this.sGameId);
        this.setTId(this.tId);
        this.setSServerIP(this.sServerIP);
        this.setIServerPort(this.iServerPort);
        this.setSRoomId(this.sRoomId);
        this.setTGameInfo(this.tGameInfo);
        this.setSServerHost(this.sServerHost);
        this.setLStreamSessionId(this.lStreamSessionId);
        this.setIHeartBeatInterval(this.iHeartBeatInterval);
        this.setIIsAvailable(this.iIsAvailable);
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setSServerIP(String sServerIP) {
        this.sServerIP = sServerIP;
    }

    public void setIServerPort(int iServerPort) {
        this.iServerPort = iServerPort;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public void setTGameInfo(CloudGameBaseInfo tGameInfo) {
        this.tGameInfo = tGameInfo;
    }

    public void setSServerHost(String sServerHost) {
        this.sServerHost = sServerHost;
    }

    public void setLStreamSessionId(long lStreamSessionId) {
        this.lStreamSessionId = lStreamSessionId;
    }

    public void setIHeartBeatInterval(int iHeartBeatInterval) {
        this.iHeartBeatInterval = iHeartBeatInterval;
    }

    public void setIIsAvailable(int iIsAvailable) {
        this.iIsAvailable = iIsAvailable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            // Equality covers all twelve fields and requires the exact same class, so a subclass
            // instance never equals this one.
            return JceUtil.equals(this.sMessage, ((GetUserRunningGameRsp) o).sMessage) && JceUtil.equals(this.sGameId, ((GetUserRunningGameRsp) o).sGameId) && JceUtil.equals(this.tId, ((GetUserRunningGameRsp) o).tId) && JceUtil.equals(this.sServerIP, ((GetUserRunningGameRsp) o).sServerIP) && JceUtil.equals(this.iServerPort, ((GetUserRunningGameRsp) o).iServerPort) && JceUtil.equals(this.sRoomId, ((GetUserRunningGameRsp) o).sRoomId) && JceUtil.equals(this.tGameInfo, ((GetUserRunningGameRsp) o).tGameInfo) && JceUtil.equals(this.sServerHost, ((GetUserRunningGameRsp) o).sServerHost) && JceUtil.equals(this.lStreamSessionId, ((GetUserRunningGameRsp) o).lStreamSessionId) && JceUtil.equals(this.iHeartBeatInterval, ((GetUserRunningGameRsp) o).iHeartBeatInterval) && JceUtil.equals(this.iIsAvailable, ((GetUserRunningGameRsp) o).iIsAvailable) && JceUtil.equals(this.mpGameSetting, ((GetUserRunningGameRsp) o).mpGameSetting);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Covers the same twelve fields in the same order as equals, so the two stay consistent
        // when fields are added.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sServerIP), JceUtil.hashCode(this.iServerPort), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.tGameInfo), JceUtil.hashCode(this.sServerHost), JceUtil.hashCode(this.lStreamSessionId), JceUtil.hashCode(this.iHeartBeatInterval), JceUtil.hashCode(this.iIsAvailable), JceUtil.hashCode(this.mpGameSetting)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this branch should not run; it trips the assertion when
            // assertions are on and returns null otherwise.
            assert false;

            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Reference fields are written only when non-null, but primitives always are: with
        // sServerIP null and iServerPort 0, tag 3 is skipped while tag 4 is still written with 0.
        if (this.sMessage != null) {
            stream.write(this.sMessage, 0);
        }

        if (this.sGameId != null) {
            stream.write(this.sGameId, 1);
        }

        if (this.tId != null) {
            stream.write(this.tId, 2);
        }

        if (this.sServerIP != null) {
            stream.write(this.sServerIP, 3);
        }

        stream.write(this.iServerPort, 4);
        if (this.sRoomId != null) {
            stream.write(this.sRoomId, 5);
        }

        if (this.tGameInfo != null) {
            stream.write(this.tGameInfo, 6);
        }

        if (this.sServerHost != null) {
            stream.write(this.sServerHost, 7);
        }

        stream.write(this.lStreamSessionId, 8);
        stream.write(this.iHeartBeatInterval, 9);
        stream.write(this.iIsAvailable, 10);
        // A null map drops tag 11, and readFrom turns the missing tag into an empty map, so a null
        // map comes back empty after a round trip.
        if (this.mpGameSetting != null) {
            stream.write(this.mpGameSetting, 11);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Fields are read in ascending tag order, mirroring writeTo; the false flag marks each tag
        // optional, so a missing tag does not fail the decode.
        this.setSMessage(stream.readString(0, false));
        this.setSGameId(stream.readString(1, false));
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }

        this.setTId((UserId) stream.read(defaultUserId, 2, false));
        this.setSServerIP(stream.readString(3, false));
        // Primitive reads pass the current value, which the stream returns when the tag is absent,
        // so a reply without tag 4 leaves iServerPort at 0 on a fresh instance.
        this.setIServerPort(stream.read(this.iServerPort, 4, false));
        this.setSRoomId(stream.readString(5, false));
        if (defaultGameInfo == null) {
            defaultGameInfo = new CloudGameBaseInfo();
        }

        this.setTGameInfo((CloudGameBaseInfo) stream.read(defaultGameInfo, 6, false));
        this.setSServerHost(stream.readString(7, false));
        this.setLStreamSessionId(stream.read(this.lStreamSessionId, 8, false));
        this.setIHeartBeatInterval(stream.read(this.iHeartBeatInterval, 9, false));
        this.setIIsAvailable(stream.read(this.iIsAvailable, 10, false));
        // The one empty-string pair gives the stream a sample of the key and value types, which
        // the map type alone does not carry at run time.
        if (defaultGameSetting == null) {
            defaultGameSetting = new HashMap<>();
            defaultGameSetting.put("", "");
        }

        // A reply without tag 11 keeps an empty map, so lookups need no null check.
        Map<String, String> setting = stream.read(defaultGameSetting, 11, false);
        this.mpGameSetting = setting != null ? setting : new HashMap<String, String>();
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Appends each field with its name at the given indent level, in tag order, for debug
        // output.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.sGameId, "sGameId");
        displayer.display(this.tId, "tId");
        displayer.display(this.sServerIP, "sServerIP");
        displayer.display(this.iServerPort, "iServerPort");
        displayer.display(this.sRoomId, "sRoomId");
        displayer.display(this.tGameInfo, "tGameInfo");
        displayer.display(this.sServerHost, "sServerHost");
        displayer.display(this.lStreamSessionId, "lStreamSessionId");
        displayer.display(this.iHeartBeatInterval, "iHeartBeatInterval");
        displayer.display(this.iIsAvailable, "iIsAvailable");
        displayer.display(this.mpGameSetting, "mpGameSetting");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The flags argument is ignored; the whole message travels as one JCE-encoded byte array.
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserRunningGameRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.createFromBytes(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        // Reverses writeToParcel: wraps the stored array in a stream and decodes it into a fresh
        // instance, which readFrom fills tag by tag.
        public GetUserRunningGameRsp createFromBytes(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetUserRunningGameRsp rsp = new GetUserRunningGameRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        // Returns an array of nulls for the Parcel machinery to fill.
        public GetUserRunningGameRsp[] createArray(int size) {
            return new GetUserRunningGameRsp[size];
        }
    };
}
