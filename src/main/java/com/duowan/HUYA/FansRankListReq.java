/*
 * Builds a request for a fan ranking list from an optional UserId, a lPid and a count iNum,
 * encoded as JCE tags 0 to 2. readFrom decodes the nested UserId against a lazily built static
 * template and reads the two numbers with their current values as fallbacks. The same encoding
 * carries the object through Android Parcels: writeToParcel wraps the writeTo output in one byte
 * array, and CREATOR decodes that array into a new instance through readFrom.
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

public class FansRankListReq extends JceStruct
        implements Parcelable, Cloneable {
    public static final Parcelable.Creator<FansRankListReq> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        public FansRankListReq[] createArray(int size) {
            return new FansRankListReq[size];
        }

        public FansRankListReq readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            FansRankListReq req = new FansRankListReq();
            req.readFrom(in);
            return req;
        }
    };
    /**
     * Shared by all instances; it is only handed to the stream as the template that tells it what
     * type to decode at tag 0.
     */
    static UserId cache_tUserId;
    /**
     * Null by default, so a fresh request writes no tag 0 until a UserId is set.
     */
    public UserId tUserId = null;
    public long lPid = 0L;
    public int iNum = 0;

    public FansRankListReq() {
        setTUserId(this.tUserId);
        setLPid(this.lPid);
        setINum(this.iNum);
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    public void setLPid(long pid) {
        this.lPid = pid;
    }

    public void setINum(int num) {
        this.iNum = num;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        FansRankListReq other = (FansRankListReq) o;
        if ((!JceUtil.equals(this.tUserId, other.tUserId)) || (!JceUtil.equals(this.lPid, other.lPid)) || (!JceUtil.equals(this.iNum, other.iNum)))
            return false;
        return true;
    }

    public int hashCode() {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.tUserId);
        hashes[1] = JceUtil.hashCode(this.lPid);
        hashes[2] = JceUtil.hashCode(this.iNum);
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return cloned;
    }

    public void writeTo(JceOutputStream out) {
        // The UserId is the only optional field on output; lPid and iNum are always written, even
        // when zero.
        if (this.tUserId != null)
            out.write(this.tUserId, 0);
        out.write(this.lPid, 1);
        out.write(this.iNum, 2);
    }

    public void readFrom(JceInputStream in) {
        if (cache_tUserId == null)
            cache_tUserId = new UserId();
        // The template must exist before this read, which is why it is created first when still
        // null; the decoded value replaces tUserId.
        setTUserId((UserId) in.read(cache_tUserId, 0, false));
        setLPid(in.read(this.lPid, 1, false));
        // A missing tag 2 keeps the current iNum, which is 0 on an instance built by CREATOR.
        setINum(in.read(this.iNum, 2, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.iNum, "iNum");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcel flags are ignored; the content is always the full JCE encoding as a single byte
     * array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }
}
