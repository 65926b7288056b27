/*
 * Holds a delete-moment request: a UserId under JCE tag 0 and a moment id string under tag 1.
 * writeTo and readFrom set the wire layout. The Parcelable path reuses them: writeToParcel stores
 * the JCE encoding as one byte array, and CREATOR decodes that array through readFrom. Both paths
 * therefore agree only while the tag numbers in writeTo and readFrom match. readFrom creates the
 * static UserId template on first use, and every instance shares it.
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

public class DelCloudGameMomentReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * createFromParcel expects the parcel's next item to be the byte array that writeToParcel
     * wrote, and it decodes that array into a new instance.
     */
    public static final Parcelable.Creator<DelCloudGameMomentReq> CREATOR = new Parcelable.Creator<DelCloudGameMomentReq>() {
        @Override
        public DelCloudGameMomentReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            DelCloudGameMomentReq jceStruct = new DelCloudGameMomentReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public DelCloudGameMomentReq[] newArray(int i) {
            return new DelCloudGameMomentReq[i];
        }
    };
    // Template instance passed to the stream when reading tag 0
    public static UserId cache_tId;
    public String sMomentId = "";
    public UserId tId = null;

    /**
     * Both setters reassign the values the field initializers already gave, so a new instance
     * starts with tId null and sMomentId empty.
     */
    public DelCloudGameMomentReq() {
        setTId(null);
        setSMomentId(sMomentId);
    }

    public DelCloudGameMomentReq(UserId userId, String str) {
        setTId(userId);
        setSMomentId(str);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setSMomentId(String str) {
        this.sMomentId = str;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override
    public Object clone() {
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
        jceDisplayer.display(this.sMomentId, "sMomentId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DelCloudGameMomentReq.class != obj.getClass()) {
            return false;
        }
        DelCloudGameMomentReq delCloudGameMomentReq = (DelCloudGameMomentReq) obj;
        // Both fields must match. hashCode combines the same two fields in the same order, so
        // equal objects hash alike.
        return JceUtil.equals(this.tId, delCloudGameMomentReq.tId) && JceUtil.equals(this.sMomentId, delCloudGameMomentReq.sMomentId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sMomentId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is built on the first read by any instance and is reused by every later
        // read.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both tags are read as optional, which matches writeTo leaving out fields that are null.
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        setSMomentId(jceInputStream.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped rather than written. For example, tId null and sMomentId "m1"
        // encode to a tag 1 entry only.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String str = this.sMomentId;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The full JCE encoding goes into the parcel as a single byte array, the form
        // createFromParcel reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
