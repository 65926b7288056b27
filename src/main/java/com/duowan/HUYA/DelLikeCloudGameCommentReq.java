/*
 * Holds a request with a UserId at JCE tag 0, a game id string at tag 1 and a long comment id at
 * tag 2. writeTo and readFrom must agree on these tags. The Parcelable methods depend on them too:
 * writeToParcel stores the writeTo bytes as one array, and CREATOR decodes that array with
 * readFrom. The UserId template used while reading is a static field, created on the first read
 * and shared by all instances.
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

public class DelLikeCloudGameCommentReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<DelLikeCloudGameCommentReq> CREATOR = new Parcelable.Creator<DelLikeCloudGameCommentReq>() {
        @Override
        public DelLikeCloudGameCommentReq createFromParcel(Parcel parcel) {
            // Expects the byte array that writeToParcel put in the parcel, then fills a new
            // instance from it through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            DelLikeCloudGameCommentReq jceStruct = new DelLikeCloudGameCommentReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public DelLikeCloudGameCommentReq[] newArray(int i) {
            return new DelLikeCloudGameCommentReq[i];
        }
    };
    // Template instance passed to the stream when reading tag 0
    public static UserId cache_tId;
    public UserId tId = null;
    public String sGameId = "";
    public long lCommentId = 0L;

    /**
     * The setters reassign the initializer values, so a new instance holds tId null, sGameId empty
     * and lCommentId 0.
     */
    public DelLikeCloudGameCommentReq() {
        setTId(null);
        setSGameId(sGameId);
        setLCommentId(lCommentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setLCommentId(long commentId) {
        this.lCommentId = commentId;
    }

    public void setSGameId(String str) {
        this.sGameId = str;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override
    public Object clone() {
        // The copy is shallow: the long and the String are copied, but the UserId object is shared
        // with the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sGameId, "sGameId");
        jceDisplayer.display(this.lCommentId, "lCommentId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DelLikeCloudGameCommentReq.class != obj.getClass()) {
            return false;
        }
        DelLikeCloudGameCommentReq delLikeCloudGameCommentReq = (DelLikeCloudGameCommentReq) obj;
        // All three fields take part. hashCode uses the same three fields in tag order, so it
        // stays consistent with equals.
        return JceUtil.equals(this.tId, delLikeCloudGameCommentReq.tId) && JceUtil.equals(this.sGameId, delLikeCloudGameCommentReq.sGameId) && JceUtil.equals(this.lCommentId, delLikeCloudGameCommentReq.lCommentId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.lCommentId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is created once on the first read and is shared by every instance
        // afterwards.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        setSGameId(jceInputStream.readString(1, false));
        // The current lCommentId is passed as the fallback value for tag 2, so a freshly
        // constructed instance keeps 0 when that tag is missing.
        setLCommentId(jceInputStream.read(this.lCommentId, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Object fields are skipped when null, but the long at tag 2 is always written. For
        // example, tId null, sGameId "g" and lCommentId 5 encode tags 1 and 2 only.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String str = this.sGameId;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        jceOutputStream.write(this.lCommentId, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The complete encoding travels as one parcel byte array, matching what createFromParcel
        // reads.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores each argument as given, null included. writeTo later omits null object fields.
     */
    public DelLikeCloudGameCommentReq(UserId userId, String str, long commentId) {
        setTId(userId);
        setSGameId(str);
        setLCommentId(commentId);
    }
}
