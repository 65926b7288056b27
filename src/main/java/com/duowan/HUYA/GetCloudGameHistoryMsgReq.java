/*
 * Request struct carrying a user id, a sync key, a session id and a reverse flag, encoded as JCE
 * tags 0, 2, 3 and 4; tag 1 is not used, and readFrom and writeTo must keep the same numbering. It
 * can also pass through an Android Parcel: writeToParcel encodes the struct to JCE bytes, and the
 * CREATOR decodes those bytes into a new instance through readFrom. Equality, hashing and display
 * cover all four fields.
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

public class GetCloudGameHistoryMsgReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the byte array that writeToParcel wrote and decodes it, so both sides must agree on
     * that single-array layout.
     */
    public static final Creator<GetCloudGameHistoryMsgReq> CREATOR = new Creator<GetCloudGameHistoryMsgReq>() {
        @Override
        public GetCloudGameHistoryMsgReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetCloudGameHistoryMsgReq getCloudGameHistoryMsgReq = new GetCloudGameHistoryMsgReq();
            getCloudGameHistoryMsgReq.readFrom(jceInputStream);
            return getCloudGameHistoryMsgReq;
        }

        @Override
        public GetCloudGameHistoryMsgReq[] newArray(int i) {
            return new GetCloudGameHistoryMsgReq[i];
        }
    };
    // Prototype instance used by readFrom to decode the nested struct.
    public static UserId cache_tId;
    public int iReverse = 0;
    public long lSessionId = 0;
    public String sSyncKey = "";
    public UserId tId = null;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each setter receives the field's own initial value, so a new instance keeps tId null, an
     * empty key and zeros.
     */
    public GetCloudGameHistoryMsgReq() {
        setTId(this.tId);
        setSSyncKey(this.sSyncKey);
        setLSessionId(this.lSessionId);
        setIReverse(this.iReverse);
    }

    public void setIReverse(int i) {
        this.iReverse = i;
    }

    public void setLSessionId(long j) {
        this.lSessionId = j;
    }

    public void setSSyncKey(String str) {
        this.sSyncKey = str;
    }

    /**
     * Fills all four fields at once, storing each argument as given, null included.
     */
    public GetCloudGameHistoryMsgReq(UserId userId, String str, long j, int i) {
        setTId(userId);
        setSSyncKey(str);
        setLSessionId(j);
        setIReverse(i);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Returns null rather than throwing if cloning is refused.
            return null;
        }
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sSyncKey, "sSyncKey");
        jceDisplayer.display(this.lSessionId, "lSessionId");
        jceDisplayer.display(this.iReverse, "iReverse");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never compares equal.
        if (obj == null || GetCloudGameHistoryMsgReq.class != obj.getClass()) {
            return false;
        }
        GetCloudGameHistoryMsgReq getCloudGameHistoryMsgReq = (GetCloudGameHistoryMsgReq) obj;
        if (!JceUtil.equals(this.tId, getCloudGameHistoryMsgReq.tId) || !JceUtil.equals(this.sSyncKey, getCloudGameHistoryMsgReq.sSyncKey) || !JceUtil.equals(this.lSessionId, getCloudGameHistoryMsgReq.lSessionId) || !JceUtil.equals(this.iReverse, getCloudGameHistoryMsgReq.iReverse)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes in the same order that equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sSyncKey), JceUtil.hashCode(this.lSessionId), JceUtil.hashCode(this.iReverse)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional, so a stream without a user id still decodes.
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        setSSyncKey(jceInputStream.readString(2, false));
        // The current field value is passed in as the fallback for an absent tag.
        setLSessionId(jceInputStream.read(this.lSessionId, 3, false));
        setIReverse(jceInputStream.read(this.iReverse, 4, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Object fields are written only when non-null; for example tId null, key "abc", session 5
        // and reverse 1 encode tags 2, 3 and 4 only, and a decoder then finds no tag 0.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String str = this.sSyncKey;
        if (str != null) {
            jceOutputStream.write(str, 2);
        }
        // Primitive fields have no null case and are always written, even when zero.
        jceOutputStream.write(this.lSessionId, 3);
        jceOutputStream.write(this.iReverse, 4);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes into a fresh stream so each parcel carries only this struct's bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
