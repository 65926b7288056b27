/*
 * Response holding a user's running game: a message, a game id, a nested UserId, a server IP and
 * port, a room id and a nested CloudGameBaseInfo. The fields map to JCE tags 0 through 6 in
 * declaration order. writeTo and readFrom must agree on those tags, because Parcel transfer goes
 * through them too: writeToParcel stores the JCE bytes, and CREATOR decodes them into a fresh
 * instance. equals, hashCode and display cover all seven fields, so a new field must be added to
 * each of them as well as to both codec methods.
 */
package com.dallevex.fig.gamingroom.impl.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.CloudGameBaseInfo;
import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUserRunningGameRsp extends JceStruct implements Parcelable, Cloneable {

    public String sMessage = "";
    public String sGameId = "";
    public UserId tId = null;
    public String sServerIP = "";
    public int iServerPort = 0;
    public String sRoomId = "";
    public CloudGameBaseInfo tGameInfo  = null;

    /**
     * Re-applies the field initializers through the setters, so strings start empty, the port at 0
     * and both nested structs null.
     */
    public GetUserRunningGameRsp() {
        this.setSMessage(sMessage);
        this.setSGameId(sGameId);
        this.setTId(tId);
        this.setSServerIP(sServerIP);
        this.setIServerPort(iServerPort);
        this.setSRoomId(sRoomId);
        this.setTGameInfo(tGameInfo);
    }

    /**
     * Arguments are positional, and four of them are strings, so swapping sGameId, sServerIP or
     * sRoomId at a call site compiles without complaint.
     */
    public GetUserRunningGameRsp(String sMessage, String sGameId, UserId tId, String sServerIP, int iServerPort, String sRoomId,CloudGameBaseInfo tGameInfo) {
        this.setSMessage(sMessage);
        this.setSGameId(sGameId);
        this.setTId(tId);
        this.setSServerIP(sServerIP);
        this.setIServerPort(iServerPort);
        this.setSRoomId(sRoomId);
        this.setTGameInfo(tGameInfo);
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getSGameId() {
        return sGameId;
    }

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSServerIP() {
        return sServerIP;
    }

    public void setSServerIP(String sServerIP) {
        this.sServerIP = sServerIP;
    }

    public int getIServerPort() {
        return iServerPort;
    }

    public void setIServerPort(int iServerPort) {
        this.iServerPort = iServerPort;
    }

    public String getSRoomId() {
        return sRoomId;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public CloudGameBaseInfo getTGameInfo() {
        return tGameInfo;
    }

    public void setTGameInfo(CloudGameBaseInfo tGameInfo) {
        this.tGameInfo = tGameInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetUserRunningGameRsp response = (GetUserRunningGameRsp) o;

        // Two responses are equal only when both are exactly this class and all seven fields
        // match, the port included.
        return JceUtil.equals(sMessage, response.sMessage) && JceUtil.equals(sGameId, response.sGameId) && JceUtil.equals(tId, response.tId) && JceUtil.equals(sServerIP, response.sServerIP) && JceUtil.equals(iServerPort, response.iServerPort) && JceUtil.equals(sRoomId, response.sRoomId) && JceUtil.equals(tGameInfo, response.tGameInfo);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(sMessage),
                        JceUtil.hashCode(sGameId),
                        JceUtil.hashCode(tId),
                        JceUtil.hashCode(sServerIP),
                        JceUtil.hashCode(iServerPort),
                        JceUtil.hashCode(sRoomId),
                        JceUtil.hashCode(tGameInfo)
                }
        );
    }

    /**
     * Delegates to the superclass clone; a CloneNotSupportedException is swallowed and yields
     * null, with the assert firing only when assertions are enabled.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (final CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Null strings and null nested structs are skipped, leaving their tags out of the bytes;
        // the port is a primitive and is written on every call, even when it is 0.
        if (null != sMessage) {
            os.write(sMessage, 0);
        }
        if (null != sGameId) {
            os.write(sGameId, 1);
        }
        if (null != tId) {
            os.write((JceStruct)tId, 2);
        }
        if (null != sServerIP) {
            os.write(sServerIP, 3);
        }
        os.write(iServerPort, 4);
        if (null != sRoomId) {
            os.write(sRoomId, 5);
        }
        if (null != tGameInfo) {
            os.write((JceStruct)tGameInfo, 6);
        }
    }

    /**
     * Shared templates, created on the first readFrom and kept for all instances, that tell the
     * stream which struct type to decode for tags 2 and 6.
     */
    static UserId defaultTId;
    static CloudGameBaseInfo defaultTGameInfo;

    @Override
    public void readFrom(JceInputStream is) {
        this.setSMessage(is.readString(0, false));
        this.setSGameId(is.readString(1, false));

        if (null == defaultTId) {
            defaultTId = new UserId();
        }

        this.setTId((UserId) is.read(defaultTId,2, false));

        this.setSServerIP(is.readString(3, false));
        // The current port value is passed as the fallback for tag 4, so on a fresh instance a
        // missing tag leaves the port at 0.
        this.setIServerPort(is.read(iServerPort,4, false));
        this.setSRoomId(is.readString(5, false));

        if (null == defaultTGameInfo){
            defaultTGameInfo = new CloudGameBaseInfo();
        }

        this.setTGameInfo((CloudGameBaseInfo)is.read(defaultTGameInfo,6,false));
    }

    public void display(StringBuilder sb, int level) {
        final JceDisplayer disp = new JceDisplayer(sb, level);

        disp.display(sMessage, "sMessage");
        disp.display(sGameId, "sGameId");
        disp.display(tId, "tId");
        disp.display(sServerIP, "sServerIP");
        disp.display(iServerPort, "iServerPort");
        disp.display(sRoomId, "sRoomId");
        disp.display(tGameInfo, "tGameInfo");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as a single array; the flags argument is
     * unused.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Rebuilds a response by wrapping the parcel's byte array in a JceInputStream and decoding it
     * with readFrom on a new default instance.
     */
    public static final Creator<GetUserRunningGameRsp> CREATOR = new Creator() {
        public GetUserRunningGameRsp readFromParcel(Parcel parcel) {
            com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
            is.warp(parcel.createByteArray());
            com.dallevex.fig.gamingroom.impl.protocol.GetUserRunningGameRsp result = new com.dallevex.fig.gamingroom.impl.protocol.GetUserRunningGameRsp();
            result.readFrom(is);
            return result;
        }

        public GetUserRunningGameRsp[] newArrayOf(int length) {
            return new GetUserRunningGameRsp[length];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return this.newArrayOf(i);
        }
    };

    public String getJceStructName() {
        return "HUYA.GetUserRunningGameRsp";
    }

    public String getFullJceStructName() {
        return "com.duowan.HUYA.GetUserRunningGameRsp";
    }

}
