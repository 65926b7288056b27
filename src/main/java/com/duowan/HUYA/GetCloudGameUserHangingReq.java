/*
 * Pairs a UserId with a room id string as a request, encoded as JCE tag 0 and tag 1. writeTo and
 * readFrom handle the tags in the same order, and Parcel transport wraps those bytes in a byte
 * array that CREATOR reads back.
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

public class GetCloudGameUserHangingReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetCloudGameUserHangingReq> CREATOR = new Creator<GetCloudGameUserHangingReq>() {
        @Override
        public GetCloudGameUserHangingReq[] newArray(int size) {
            return new GetCloudGameUserHangingReq[size];
        }

        @Override
        public GetCloudGameUserHangingReq createFromParcel(Parcel in) {
            // createByteArray reads the array written by writeToParcel; the bytes are then decoded
            // tag by tag through readFrom.
            byte[] bytes = in.createByteArray();
            JceInputStream jce = new JceInputStream();
            jce.warp(bytes);
            GetCloudGameUserHangingReq value = new GetCloudGameUserHangingReq();
            value.readFrom(jce);
            return value;
        }
    };
    public static UserId defaultTId;
    public UserId tId = null;
    /**
     * Defaults to the empty string; writeTo still encodes it because only a null value is skipped.
     */
    public String sRoomId = "";

    public GetCloudGameUserHangingReq() {
        setTId(null);
        setSRoomId(this.sRoomId);
    }

    /**
     * Stores both arguments as given; neither is checked for null.
     */
    public GetCloudGameUserHangingReq(UserId tId, String sRoomId) {
        setTId(tId);
        setSRoomId(sRoomId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setSRoomId(String value) {
        this.sRoomId = value;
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

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.sRoomId, "sRoomId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetCloudGameUserHangingReq.class != o.getClass()) {
            return false;
        }
        GetCloudGameUserHangingReq t = (GetCloudGameUserHangingReq) o;
        // Both fields take part, matching the two values hashed in hashCode, so equal objects hash
        // alike.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sRoomId, t.sRoomId);
    }

    public int hashCode() {
        int[] i = {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sRoomId)};
        return Arrays.hashCode(i);
    }

    public void readFrom(JceInputStream _is) {
        // The template is made once and kept in a static field shared with every other instance of
        // this class.
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));
        setSRoomId(_is.readString(1, false));
    }

    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        // A null tId leaves tag 0 out of the stream; sRoomId is handled the same way for tag 1.
        if (userId != null) {
            _os.write(userId, 0);
        }
        String str = this.sRoomId;
        if (str != null) {
            _os.write(str, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jce = new JceOutputStream();
        writeTo(jce);
        dest.writeByteArray(jce.toByteArray());
    }
}
