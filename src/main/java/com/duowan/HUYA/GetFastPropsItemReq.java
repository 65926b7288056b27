/*
 * Requests by UserId, lPid and iGameId, encoded as a tagged JCE struct at tags 0, 1 and 2, and
 * also passed across Android Parcels. writeToParcel serializes the struct with writeTo into one
 * byte array. ParcelCreator.createFromParcel wraps that array in a JceInputStream and rebuilds a
 * fresh instance with readFrom. As a result, Parcel transport and the JCE encoding always use the
 * same tags.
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

public class GetFastPropsItemReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android looks up this static CREATOR field to unparcel the class, and it delegates to
     * ParcelCreator.
     */
    public static final Creator<GetFastPropsItemReq> CREATOR = new ParcelCreator();
    // Template instance that tells JceInputStream which type to decode for tag 0.
    static UserId cachedTId = null;
    public int iGameId = 0;
    public long lPid = 0;
    public UserId tId = null;

    static class ParcelCreator implements Creator<GetFastPropsItemReq> {
        ParcelCreator() {
        }

        public GetFastPropsItemReq[] newArray(int i) {
            return new GetFastPropsItemReq[i];
        }

        /**
         * Reads back exactly one byte array, the single array that writeToParcel writes, so the
         * parcel's write and read sides must stay paired one to one.
         */
        public GetFastPropsItemReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetFastPropsItemReq getFastPropsItemReq = new GetFastPropsItemReq();
            getFastPropsItemReq.readFrom(jceInputStream);
            return getFastPropsItemReq;
        }
    }

    /**
     * The setters receive the fields' own initializers, so a new request holds null, 0 and 0.
     */
    public GetFastPropsItemReq() {
        setTId(this.tId);
        setLPid(this.lPid);
        setIGameId(this.iGameId);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setLPid(long j) {
        this.lPid = j;
    }

    public void setIGameId(int i) {
        this.iGameId = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetFastPropsItemReq getFastPropsItemReq = (GetFastPropsItemReq) obj;
        if (JceUtil.equals(this.tId, getFastPropsItemReq.tId) && JceUtil.equals(this.lPid, getFastPropsItemReq.lPid) && JceUtil.equals(this.iGameId, getFastPropsItemReq.iGameId)) {
            return true;
        }
        return false;
    }

    /**
     * Puts the JceUtil hash of each of the three fields into an int array and hashes that array.
     * It covers the same fields that equals compares, so equal requests hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iGameId)});
    }

    public Object clone() {
        try {
            return (GetFastPropsItemReq) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is skipped, so only tags 1 and 2 are encoded. lPid and iGameId are primitives
        // and are always written.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iGameId, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The UserId template is created on the first decode and then shared by all instances. It
        // only tells the stream which type to build for tag 0.
        if (cachedTId == null) {
            cachedTId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cachedTId, 0, false));
        // The current value is passed with required set to false, so a missing tag keeps the
        // field's present value.
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setIGameId(jceInputStream.read(this.iGameId, 2, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iGameId, "iGameId");
    }

    /**
     * Encodes into a fresh JceOutputStream and writes the resulting bytes as one array, which
     * createFromParcel later reads back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
