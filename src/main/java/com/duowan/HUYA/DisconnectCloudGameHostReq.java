/*
 * Holds a disconnect request with a UserId at JCE tag 0, an app id string at tag 1 and a room id
 * string at tag 2. writeTo writes the non-null fields under these tags, and readFrom reads the
 * same tags. The Parcelable path depends on both: writeToParcel stores the writeTo bytes as one
 * array, and CREATOR decodes that array through readFrom. A static UserId template, built on the
 * first read, is shared by every instance.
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

public class DisconnectCloudGameHostReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<DisconnectCloudGameHostReq> CREATOR = new Parcelable.Creator<DisconnectCloudGameHostReq>() {
        @Override
        public DisconnectCloudGameHostReq createFromParcel(Parcel parcel) {
            // Expects the byte array that writeToParcel put in the parcel, then fills a new
            // instance from it through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            DisconnectCloudGameHostReq jceStruct = new DisconnectCloudGameHostReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public DisconnectCloudGameHostReq[] newArray(int i) {
            return new DisconnectCloudGameHostReq[i];
        }
    };
    // Template instance passed to the stream when reading tag 0
    public static UserId cache_tId;
    public String sAppId = "";
    public String sRoomId = "";
    public UserId tId = null;

    /**
     * The setters reassign the initializer values, so a new instance holds tId null with empty app
     * and room ids.
     */
    public DisconnectCloudGameHostReq() {
        setTId(null);
        setSAppId(sAppId);
        setSRoomId(sRoomId);
    }

    /**
     * Each argument is stored as given, null included, and writeTo later skips null fields.
     */
    public DisconnectCloudGameHostReq(UserId userId, String str, String roomId) {
        setTId(userId);
        setSAppId(str);
        setSRoomId(roomId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setSAppId(String str) {
        this.sAppId = str;
    }

    public void setSRoomId(String str) {
        this.sRoomId = str;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow: the strings are immutable, but the UserId object is shared with
            // the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sAppId, "sAppId");
        jceDisplayer.display(this.sRoomId, "sRoomId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DisconnectCloudGameHostReq.class != obj.getClass()) {
            return false;
        }
        DisconnectCloudGameHostReq disconnectCloudGameHostReq = (DisconnectCloudGameHostReq) obj;
        // All three fields must match. hashCode uses the same fields in tag order, so it stays
        // consistent with equals.
        return JceUtil.equals(this.tId, disconnectCloudGameHostReq.tId) && JceUtil.equals(this.sAppId, disconnectCloudGameHostReq.sAppId) && JceUtil.equals(this.sRoomId, disconnectCloudGameHostReq.sRoomId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sAppId), JceUtil.hashCode(this.sRoomId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is created only on the first read and is reused by every instance after
        // that.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // All three tags are read as optional, matching writeTo, which omits null fields.
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        setSAppId(jceInputStream.readString(1, false));
        setSRoomId(jceInputStream.readString(2, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each null field is skipped. For example, tId set, sAppId null and sRoomId "r" encode
        // tags 0 and 2 only.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String str = this.sAppId;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        String roomId = this.sRoomId;
        if (roomId != null) {
            jceOutputStream.write(roomId, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The complete encoding is stored as a single parcel byte array, the form createFromParcel
        // reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
