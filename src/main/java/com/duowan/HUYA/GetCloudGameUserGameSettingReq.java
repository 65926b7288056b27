/*
 * Pairs a UserId with a game id string as a request, encoded as JCE tag 0 for the user and tag 1
 * for the id. The same encoding backs the Parcelable support: writeToParcel stores the bytes from
 * writeTo, and CREATOR feeds them to readFrom.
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

public class GetCloudGameUserGameSettingReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetCloudGameUserGameSettingReq> CREATOR = new Creator<GetCloudGameUserGameSettingReq>() {
        @Override
        public GetCloudGameUserGameSettingReq[] newArray(int size) {
            return new GetCloudGameUserGameSettingReq[size];
        }

        @Override
        public GetCloudGameUserGameSettingReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jce = new JceInputStream();
            jce.warp(bytes);
            GetCloudGameUserGameSettingReq value = new GetCloudGameUserGameSettingReq();
            value.readFrom(jce);
            return value;
        }
    };
    /**
     * Lazily created template for reading tag 0, shared across instances.
     */
    public static UserId defaultTId;
    public UserId tId = null;
    /**
     * Starts as the empty string, which writeTo still encodes because only null is skipped.
     */
    public String sGameId = "";

    /**
     * tId stays null and sGameId keeps its empty initializer.
     */
    public GetCloudGameUserGameSettingReq() {
        setTId(null);
        setSGameId(this.sGameId);
    }

    public GetCloudGameUserGameSettingReq(UserId tId, String sGameId) {
        setTId(tId);
        setSGameId(sGameId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setSGameId(String value) {
        this.sGameId = value;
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
        _os.display(this.sGameId, "sGameId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetCloudGameUserGameSettingReq.class != o.getClass()) {
            return false;
        }
        GetCloudGameUserGameSettingReq t = (GetCloudGameUserGameSettingReq) o;
        // Both fields must match, and the exact class check above excludes subclasses.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sGameId, t.sGameId);
    }

    public int hashCode() {
        int[] i = {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGameId)};
        // Two elements combine as 31 * (31 + h0) + h1; for hashes 1 and 2 that is 31 * 32 + 2 =
        // 994.
        return Arrays.hashCode(i);
    }

    public void readFrom(JceInputStream _is) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) _is.read(defaultTId, 0, false));
        // Tag 1 is read after tag 0, matching the order in which writeTo emits them.
        setSGameId(_is.readString(1, false));
    }

    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        String str = this.sGameId;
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
        // writeTo fills a fresh stream, so each parcel carries a complete encoding of both tags.
        dest.writeByteArray(jce.toByteArray());
    }
}
