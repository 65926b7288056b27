/*
 * Holds a request struct pairing a UserId with a long lUid and moves it between the Jce wire
 * format and Android parcels. writeTo and readFrom define the wire layout, tag 0 for tId and tag 1
 * for lUid. writeToParcel and CREATOR wrap that same encoding in a single parcel byte array, so
 * the two pairs must keep matching tags and order. equals, hashCode and display all walk the same
 * two fields.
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

public class GetLiveInfoByUidReq
        extends JceStruct
        implements Parcelable, Cloneable {

    public UserId tId = null;

    public long lUid = 0;

    /**
     * Passes the field defaults, null and 0, back through the setters, so a fresh instance starts
     * with no tId and lUid 0.
     */
    public GetLiveInfoByUidReq() {
        setTId(this.tId);
        setLUid(this.lUid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to this one.
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetLiveInfoByUidReq other = (GetLiveInfoByUidReq) o;
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.lUid, other.lUid));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid) });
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
        // A null tId emits no tag 0 at all, while lUid is always written at tag 1.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        stream.write(this.lUid, 1);
    }

    // Prototype instance that tells the stream which type to decode for tag 0.
    static UserId cachedUserId = null;

    public void readFrom(JceInputStream stream) {
        if (cachedUserId == null) {
            cachedUserId = new UserId();
        }
        // Both reads pass false, marking the tags optional; for lUid the current value is handed
        // in as the fallback.
        setTId((UserId) stream.read(cachedUserId, 0, false));
        setLUid(stream.read(this.lUid, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lUid, "lUid");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct through writeTo and stores it as one byte array; flags are not
     * consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GetLiveInfoByUidReq> CREATOR = new Parcelable.Creator()
    {

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetLiveInfoByUidReq readFromParcel(Parcel parcel) {
            byte[] bytes = null;
            bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetLiveInfoByUidReq req = new GetLiveInfoByUidReq();
            req.readFrom(stream);
            return req;
        }

        public GetLiveInfoByUidReq[] newTypedArray(int size) {
            return new GetLiveInfoByUidReq[size];
        }
    };
}
