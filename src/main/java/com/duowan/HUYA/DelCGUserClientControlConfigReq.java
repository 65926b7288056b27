/*
 * Request naming a user, a game, a game stage and a numeric config id, encoded with JCE tags 0 to
 * 3 in declaration order. writeTo emits the object and string fields only when non-null but always
 * writes lConfigId, since a long cannot be null; readFrom reads the same tags back through the
 * setters. Parcel support wraps that encoding in a byte array, and equals, hashCode and display
 * cover the same four fields, so they must change together. The static defaultTId is shared by all
 * instances as the template for reading tag 0.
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

public class DelCGUserClientControlConfigReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tId = null;
    public String sGameId = "";
    public String sGameStageId = "";
    /**
     * A primitive, so it is present in every encoding; for an object built by CREATOR, 0 is also
     * the value kept when tag 3 is absent.
     */
    public long lConfigId = 0;

    /**
     * Built by the first readFrom and reused across all later decodes of this class.
     */
    public static UserId defaultTId = null;

    /**
     * Starts with a null tId, two empty strings and a zero config id.
     */
    public DelCGUserClientControlConfigReq() {
        setTId(this.tId);
        setSGameId(this.sGameId);
        setSGameStageId(this.sGameStageId);
        setLConfigId(this.lConfigId);
    }

    /**
     * Assigns all four fields through the setters without any checks.
     */
    public DelCGUserClientControlConfigReq(UserId uId, String sGameId, String sGameStageId, long lConfigId) {
        setTId(uId);
        setSGameId(sGameId);
        setSGameStageId(sGameStageId);
        setLConfigId(lConfigId);
    }

    public void setLConfigId(long j) {
        this.lConfigId = j;
    }

    public void setSGameId(String str) {
        this.sGameId = str;
    }

    public void setSGameStageId(String str) {
        this.sGameStageId = str;
    }

    @Override
    public Object clone() {
        // Returned as null if super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void setTId(UserId uId) {
        this.tId = uId;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sGameId, "sGameId");
        jceDisplayer.display(this.sGameStageId, "sGameStageId");
        jceDisplayer.display(this.lConfigId, "lConfigId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DelCGUserClientControlConfigReq.class != obj.getClass()) {
            return false;
        }

        DelCGUserClientControlConfigReq req = (DelCGUserClientControlConfigReq) obj;
        // All four fields must match, including the config id, for two requests to be equal.
        return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.sGameId, req.sGameId) && JceUtil.equals(this.sGameStageId, req.sGameStageId) && JceUtil.equals(this.lConfigId, req.lConfigId);
    }

    @Override
    public int hashCode() {
        // Each field, the long included, is reduced to an int hash by JceUtil before
        // Arrays.hashCode mixes the four values.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.sGameStageId), JceUtil.hashCode(this.lConfigId)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == defaultTId) {
            defaultTId = new UserId();
        }
        // Reads the nested struct at tag 0 with defaultTId as the template; the cast narrows the
        // general struct type read returns.
        setTId((UserId) (_is.read(defaultTId, 0, false)));
        setSGameId(_is.readString(1, false));
        setSGameStageId(_is.readString(2, false));
        // Passes the current lConfigId as the fallback, so a missing tag 3 leaves the field as it
        // was.
        setLConfigId(_is.read(this.lConfigId, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // For tId null, sGameId "g", sGameStageId "" and lConfigId 7, tags 1, 2 and 3 are written
        // and tag 0 is absent.
        UserId id = this.tId;
        if (id != null) {
            _os.write(id, 0);
        }
        String str = this.sGameId;
        if (str != null) {
            _os.write(str, 1);
        }
        String str2 = this.sGameStageId;
        if (str2 != null) {
            _os.write(str2, 2);
        }
        // No null check applies: the long is written on every call, even when it is 0.
        _os.write(this.lConfigId, 3);
    }

    public static final Parcelable.Creator<DelCGUserClientControlConfigReq> CREATOR = new Parcelable.Creator<DelCGUserClientControlConfigReq>() {
        @Override
        public DelCGUserClientControlConfigReq createFromParcel(Parcel parcel) {
            // Reads back the byte array from writeToParcel and decodes it into a new request
            // through readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream fis = new JceInputStream();
            fis.warp(data);
            DelCGUserClientControlConfigReq req = new DelCGUserClientControlConfigReq();
            req.readFrom(fis);
            return req;
        }

        @Override
        public DelCGUserClientControlConfigReq[] newArray(int size) {
            return new DelCGUserClientControlConfigReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes via writeTo and stores the bytes as one array for createFromParcel.
        JceOutputStream fos = new JceOutputStream();
        writeTo(fos);
        dest.writeByteArray(fos.toByteArray());
    }
}
