/*
 * Holds a request struct pairing a UserId with a long lLiveId and converts it between the Jce wire
 * format and Android parcels. Tag 0 carries tId and tag 1 carries lLiveId in both writeTo and
 * readFrom. The parcel methods simply wrap the writeTo bytes, so changing a tag in one method
 * without the other breaks round trips. Its layout matches GetLiveInfoByUidReq except that tag 1
 * holds lLiveId.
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

public class GetLiveInfoReq
        extends JceStruct
        implements Parcelable, Cloneable {

    public UserId tId = null;

    public long lLiveId = 0;

    public GetLiveInfoReq() {
        setTId(this.tId);
        setLLiveId(this.lLiveId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetLiveInfoReq other = (GetLiveInfoReq) o;
        // Both fields take part, in the same order that hashCode combines them.
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.lLiveId, other.lLiveId));
    }

    public int hashCode() {
        // Arrays.hashCode folds the two per-field hashes as 31 * (31 + a) + b, so for a = 0 and b
        // = 5 the result is 966.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lLiveId) });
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
        // Skipping a null tId leaves tag 0 out of the output, which readFrom tolerates because it
        // reads tag 0 as optional.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        stream.write(this.lLiveId, 1);
    }

    // Prototype instance that tells the stream which type to decode for tag 0.
    static UserId cachedUserId = null;

    public void readFrom(JceInputStream stream) {
        if (cachedUserId == null) {
            cachedUserId = new UserId();
        }
        setTId((UserId) stream.read(cachedUserId, 0, false));
        // The current lLiveId is passed as the value to fall back on when tag 1 is absent.
        setLLiveId(stream.read(this.lLiveId, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lLiveId, "lLiveId");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GetLiveInfoReq> CREATOR = new Parcelable.Creator()
    {

        // Delegates to newTypedArray so the array handed to the framework has the concrete element
        // type.
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetLiveInfoReq readFromParcel(Parcel parcel) {
            byte[] bytes = null;
            bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetLiveInfoReq req = new GetLiveInfoReq();
            req.readFrom(stream);
            return req;
        }

        public GetLiveInfoReq[] newTypedArray(int size) {
            return new GetLiveInfoReq[size];
        }
    };
}
