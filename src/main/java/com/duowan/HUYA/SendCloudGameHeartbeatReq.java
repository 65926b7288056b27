/*
 * Describes a heartbeat request for a cloud game session, made of a user id, an app id and a room
 * id. It converts them to and from the JCE binary form under tags 0, 1 and 2, and writeTo and
 * readFrom must use the same tags. writeToParcel and CREATOR carry that same encoding through a
 * Parcel as one byte array. cache_tId is a static UserId created on the first readFrom and then
 * shared by all instances as the prototype the user id is read against.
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

public class SendCloudGameHeartbeatReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Wraps the byte array from writeToParcel into a fresh stream and fills a new request from it,
     * so both sides must agree on a single byte array.
     */
    public static final Creator<SendCloudGameHeartbeatReq> CREATOR = new Creator<SendCloudGameHeartbeatReq>() {
        @Override
        public SendCloudGameHeartbeatReq createFromParcel(Parcel source) {
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            SendCloudGameHeartbeatReq res = new SendCloudGameHeartbeatReq();
            res.readFrom(is);
            return res;
        }

        @Override
        public SendCloudGameHeartbeatReq[] newArray(int size) {
            return new SendCloudGameHeartbeatReq[size];
        }
    };
    public static UserId cache_tId;
    public UserId tId = null;
    public String sAppId = "";
    public String sRoomId = "";

    public SendCloudGameHeartbeatReq() {
        this.setTId(tId);
        this.setSAppId(sAppId);
        this.setSRoomId(sRoomId);
    }

    /**
     * Takes the three fields in tag order; nulls are stored as given and omitted when written.
     */
    public SendCloudGameHeartbeatReq(UserId tId, String sAppId, String sRoomId) {
        this.setTId(tId);
        this.setSAppId(sAppId);
        this.setSRoomId(sRoomId);
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(tId, "tId");
        _ds.display(sAppId, "sAppId");
        _ds.display(sRoomId, "sRoomId");
    }

    @Override
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (null == p) {
            return false;
        }

        if (SendCloudGameHeartbeatReq.class != p.getClass()) {
            return false;
        }
        SendCloudGameHeartbeatReq t = (SendCloudGameHeartbeatReq) p;
        // Equal only when the user id, app id and room id all match; an object of another class,
        // even a subclass, is never equal.
        return (JceUtil.equals(this.tId, t.tId)) &&
               (JceUtil.equals(this.sAppId, t.sAppId)) &&
               (JceUtil.equals(this.sRoomId, t.sRoomId));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Hashes the three fields equals compares, in the same order, so equal requests get equal
        // hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sAppId), JceUtil.hashCode(sRoomId)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Created once and reused by every later read, on any instance.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        this.setSAppId(_is.readString(1, false));
        this.setSRoomId(_is.readString(2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId starts null in a fresh request, so it is left out of the output until a user id is
        // set.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != sAppId) {
            _os.write(sAppId, 1);
        }
        if (null != sRoomId) {
            _os.write(sRoomId, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }
}
