/*
 * Wraps a request made of a UserId and a long lPid, encodes it as Jce tags 0 and 1, and lets it
 * pass between Android components as a Parcelable. writeToParcel serializes through writeTo into
 * one byte array, and CREATOR rebuilds an instance by wrapping that array in a JceInputStream and
 * calling readFrom, so both paths share one field layout. equals and hashCode both use tId and
 * lPid, keeping equal objects on equal hashes.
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

public class GetPresenterAnnualRewardReq extends JceStruct
implements Parcelable,
Cloneable {
    // Template instance that tells JceInputStream which type to decode
    static UserId tIdCache;
    /**
     * Pairs with writeToParcel: createByteArray reads back the single array that writeByteArray
     * stored.
     */
    public static final Parcelable.Creator<GetPresenterAnnualRewardReq> CREATOR = new Parcelable.Creator<GetPresenterAnnualRewardReq>(){

        @Override
        public GetPresenterAnnualRewardReq createFromParcel(Parcel parcel) {
            GetPresenterAnnualRewardReq getPresenterAnnualRewardReq = new GetPresenterAnnualRewardReq();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            getPresenterAnnualRewardReq.readFrom(jceInputStream);
            return getPresenterAnnualRewardReq;
        }

        @Override
        public GetPresenterAnnualRewardReq[] newArray(int size) {
            return new GetPresenterAnnualRewardReq[size];
        }
    };
    public UserId tId = null;
    public long lPid = 0;

    /**
     * Pushes the initializer values through the setters, leaving tId null and lPid 0.
     */
    public GetPresenterAnnualRewardReq() {
        this.setTId(this.tId);
        this.setLPid(this.lPid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        GetPresenterAnnualRewardReq getPresenterAnnualRewardReq = (GetPresenterAnnualRewardReq)object;
        if (JceUtil.equals(this.tId, getPresenterAnnualRewardReq.tId) && JceUtil.equals(this.lPid, getPresenterAnnualRewardReq.lPid)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With h0 and h1 as the two field hashes, Arrays.hashCode gives 31*(31+h0)+h1.
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        }
        catch (CloneNotSupportedException e) {
            assert (false);
        }
        return object;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is skipped, so the payload can hold tag 1 alone; readFrom reads tag 0 as not
        // required.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created lazily on the first decode and shared through the static field by every later
        // read.
        if (tIdCache == null) {
            tIdCache = new UserId();
        }
        this.setTId((UserId)jceInputStream.read(tIdCache, 0, false));
        this.setLPid(jceInputStream.read(this.lPid, 1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

}
