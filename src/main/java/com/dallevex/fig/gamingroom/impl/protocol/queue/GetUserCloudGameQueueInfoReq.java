/*
 * Builds a request for a user's cloud-game queue information and converts it between JCE bytes and
 * Android parcels. It holds a UserId under tag 0, lUid under tag 1 and sGameId under tag 2.
 * writeTo skips the two object fields when they are null, and readFrom decodes tag 0 with a static
 * UserId prototype. Parcels carry the writeTo output as one byte array, which CREATOR reads back
 * into a new instance.
 */
package com.dallevex.fig.gamingroom.impl.protocol.queue;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUserCloudGameQueueInfoReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Starts null, so no tag 0 is written unless it is set.
     */
    public UserId tId = null;

    /**
     * Always written under tag 1, so a value of 0 is still sent.
     */
    public long lUid = 0;

    public String sGameId = "";

    public GetUserCloudGameQueueInfoReq() {
        setTId(tId);
        setLUid(lUid);
        setSGameId(sGameId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetUserCloudGameQueueInfoReq that = (GetUserCloudGameQueueInfoReq) o;

        // All three fields decide equality, matching the three hashes that hashCode combines.
        return JceUtil.equals(this.tId, that.tId)
                && JceUtil.equals(this.lUid, that.lUid)
                && JceUtil.equals(this.sGameId, that.sGameId);

    }

    @Override
    public int hashCode() {
        // The three per-field hashes are folded in this order, so equal requests always hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lUid), JceUtil.hashCode(sGameId)});
    }


    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lUid, 1);
        if (null != this.sGameId) {
            _os.write(this.sGameId, 2);
        }

    }

    /**
     * Shared by all requests and created on the first readFrom; it tells the stream to decode tag
     * 0 as a UserId.
     */
    static  UserId cache_tId;
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        // A missing tag 1 keeps the current lUid, which is 0 on a fresh instance.
        this.setLUid(_is.read(this.lUid, 1, false));
        this.setSGameId(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lUid, "lUid");
        _ds.display(sGameId, "sGameId");

    }


    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo so the parcel bytes match the network encoding; the flags
     * argument is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public final static Creator<GetUserCloudGameQueueInfoReq> CREATOR = new Creator<GetUserCloudGameQueueInfoReq>() {
        public GetUserCloudGameQueueInfoReq createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        public GetUserCloudGameQueueInfoReq parseParcel(Parcel parcel) {
            byte[] _bs = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            GetUserCloudGameQueueInfoReq _tmp = new GetUserCloudGameQueueInfoReq();
            _tmp.readFrom(_is);
            return _tmp;
        }

        public GetUserCloudGameQueueInfoReq[] newArray(int i) {
            return createArray(i);
        }

        public GetUserCloudGameQueueInfoReq[] createArray(int i) {
            return new GetUserCloudGameQueueInfoReq[i];
        }
    };
}
