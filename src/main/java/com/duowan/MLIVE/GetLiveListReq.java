/*
 * Holds a list request, a UserId plus five numeric fields (lSeed, iLastFetchTime, iFlag, iTag and
 * iGetReplay), and encodes it to the Jce wire format for transport through Android parcels.
 * writeTo assigns tags 0 through 5 in declaration order, and readFrom reads them back with the
 * same numbers. Adding a field therefore means picking an unused tag and updating both methods,
 * equals, hashCode and display together. The parcel path wraps exactly the writeTo bytes.
 */
package com.duowan.MLIVE;

import com.duowan.HUYA.UserId;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetLiveListReq
        extends JceStruct
        implements Parcelable, Cloneable {

    public UserId tId = null;

    public long lSeed = 0;

    public int iLastFetchTime = 0;

    public int iFlag = 0;

    public int iTag = 0;

    public int iGetReplay = 0;

    /**
     * All six defaults, null and zeros, are routed through their setters, so an untouched request
     * encodes tags 1 to 5 as zero and omits tag 0.
     */
    public GetLiveListReq() {
        setTId(this.tId);
        setLSeed(this.lSeed);
        setILastFetchTime(this.iLastFetchTime);
        setIFlag(this.iFlag);
        setITag(this.iTag);
        setIGetReplay(this.iGetReplay);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLSeed(long lSeed) {
        this.lSeed = lSeed;
    }

    public void setILastFetchTime(int iLastFetchTime) {
        this.iLastFetchTime = iLastFetchTime;
    }

    public void setIFlag(int iFlag) {
        this.iFlag = iFlag;
    }

    public void setITag(int iTag) {
        this.iTag = iTag;
    }

    public void setIGetReplay(int iGetReplay) {
        this.iGetReplay = iGetReplay;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetLiveListReq other = (GetLiveListReq) o;
        // Every field takes part, so a request differing only in iGetReplay is not equal.
        return (JceUtil.equals(this.tId, other.tId)) &&
                (JceUtil.equals(this.lSeed, other.lSeed)) &&
                (JceUtil.equals(this.iLastFetchTime, other.iLastFetchTime)) &&
                (JceUtil.equals(this.iFlag, other.iFlag)) &&
                (JceUtil.equals(this.iTag, other.iTag)) &&
                (JceUtil.equals(this.iGetReplay, other.iGetReplay));
    }

    public int hashCode() {
        // The six per-field hashes are combined in the same order that equals compares them,
        // keeping equal requests on equal hashes.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lSeed), JceUtil.hashCode(this.iLastFetchTime), JceUtil.hashCode(this.iFlag), JceUtil.hashCode(this.iTag), JceUtil.hashCode(this.iGetReplay) });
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

    public void writeTo(JceOutputStream stream) {
        // Only tId is optional on the way out; the five numeric fields are written
        // unconditionally, even when zero.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        stream.write(this.lSeed, 1);
        stream.write(this.iLastFetchTime, 2);
        stream.write(this.iFlag, 3);
        stream.write(this.iTag, 4);
        stream.write(this.iGetReplay, 5);
    }

    // Prototype instance that tells the stream which type to decode for tag 0.
    static UserId cachedUserId = null;

    public void readFrom(JceInputStream stream) {
        // Lazily built once and shared across all instances; it only serves as the type template
        // for tag 0.
        if (cachedUserId == null) {
            cachedUserId = new UserId();
        }
        setTId((UserId) stream.read(cachedUserId, 0, false));
        // Each numeric read passes the field's current value as the fallback, so tags missing from
        // the stream keep the values the object already had.
        setLSeed(stream.read(this.lSeed, 1, false));
        setILastFetchTime(stream.read(this.iLastFetchTime, 2, false));
        setIFlag(stream.read(this.iFlag, 3, false));
        setITag(stream.read(this.iTag, 4, false));
        setIGetReplay(stream.read(this.iGetReplay, 5, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lSeed, "lSeed");
        displayer.display(this.iLastFetchTime, "iLastFetchTime");
        displayer.display(this.iFlag, "iFlag");
        displayer.display(this.iTag, "iTag");
        displayer.display(this.iGetReplay, "iGetReplay");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A new stream is created per call, so no encoding state survives between parcels.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GetLiveListReq> CREATOR = new Parcelable.Creator()
    {

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        // Builds a fresh request before decoding, so absent tags fall back to the constructor
        // defaults.
        public GetLiveListReq readFromParcel(Parcel parcel) {
            byte[] bytes = null;
            bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetLiveListReq req = new GetLiveListReq();
            req.readFrom(stream);
            return req;
        }

        public GetLiveListReq[] newTypedArray(int size) {
            return new GetLiveListReq[size];
        }
    };
}
