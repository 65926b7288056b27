/*
 * Builds a request holding a user id and a presenter uid and converts it to and from the JCE
 * tagged form and an Android Parcel. writeTo puts tId under tag 0 and lPresenterUid under tag 1,
 * readFrom expects the same tags, and the parcel path stores those JCE bytes as one byte array.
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

public class AccompanyDispatchOrderStatReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Decode template for tag 0, created on the first readFrom and shared by all instances.
     */
    static UserId cache_tId;

    public UserId tId = null;    /// 用户id
    /**
     * Defaults to 0 and is always written under tag 1, even when it is 0.
     */
    public long lPresenterUid = 0L;

    /**
     * Re-applies the defaults, null tId and 0 lPresenterUid, through the setters.
     */
    public AccompanyDispatchOrderStatReq() {
        setTId(this.tId);
        setLPresenterUid(this.lPresenterUid);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setLPresenterUid(long j) {
        this.lPresenterUid = j;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AccompanyDispatchOrderStatReq tAccompanyDispatchOrderStatReq = (AccompanyDispatchOrderStatReq) obj;
        // Both fields take part in equality, and hashCode hashes the same two fields in the same
        // order.
        return JceUtil.equals(this.tId, tAccompanyDispatchOrderStatReq.tId) && JceUtil.equals(this.lPresenterUid, tAccompanyDispatchOrderStatReq.lPresenterUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * tId is skipped when null, so the encoding may hold tag 1 alone.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        // Written without a null check because a long always has a value.
        jceOutputStream.write(this.lPresenterUid, 1);
    }

    /**
     * The template is built lazily once and reused for every later decode.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        // The current value is passed as the default and the tag is optional, so a missing tag 1
        // keeps the existing uid.
        setLPresenterUid(jceInputStream.read(this.lPresenterUid, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer tJceDisplayer = new JceDisplayer(sb, i);
        tJceDisplayer.display(this.tId, "tId");
        tJceDisplayer.display(this.lPresenterUid, "lPresenterUid");
    }

    /**
     * Serializes with writeTo and stores the bytes as one array for parseFromParcel to read back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AccompanyDispatchOrderStatReq> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Decodes into a fresh instance, so fields missing from the bytes keep their defaults.
        public AccompanyDispatchOrderStatReq parseFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            AccompanyDispatchOrderStatReq tAccompanyDispatchOrderStatReq = new AccompanyDispatchOrderStatReq();
            tAccompanyDispatchOrderStatReq.readFrom(is);
            return tAccompanyDispatchOrderStatReq;
        }

        public AccompanyDispatchOrderStatReq[] createArray(int i) {
            return new AccompanyDispatchOrderStatReq[i];
        }
    };
}
