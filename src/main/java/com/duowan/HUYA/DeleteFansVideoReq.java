/*
 * Holds a user at tag 0 and a list of long ids at tag 1, and converts them between JCE tagged
 * bytes and Android parcels. writeTo and readFrom must agree on these tags. The parcel path is
 * built on them: writeToParcel encodes with writeTo into one byte array, and CREATOR decodes that
 * array with readFrom. Static templates for both tags are created on the first decode and shared
 * afterwards.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class DeleteFansVideoReq extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<DeleteFansVideoReq> CREATOR = new Parcelable.Creator<DeleteFansVideoReq>() {
        public DeleteFansVideoReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            DeleteFansVideoReq req = new DeleteFansVideoReq();
            req.readFrom(stream);
            return req;
        }

        public DeleteFansVideoReq[] newArray(int size) {
            return new DeleteFansVideoReq[size];
        }
    };
    // Template instances used when reading tags 0 and 1
    static UserId cache_tId;
    public UserId tId = null;
    static ArrayList<Long> cache_vVideoIds;
    public ArrayList<Long> vVideoIds = null;

    /**
     * Both fields start as null, so a freshly built request writes no fields until they are set.
     */
    public DeleteFansVideoReq() {
        this.setTId(this.tId);
        this.setVVideoIds(this.vVideoIds);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setVVideoIds(ArrayList<Long> vVideoIds) {
        this.vVideoIds = vVideoIds;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null) {
                if (this.getClass() == o.getClass()) {
                    DeleteFansVideoReq other = (DeleteFansVideoReq)o;
                    // Equal only for exactly the same runtime class with matching tId and
                    // vVideoIds.
                    if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.vVideoIds, other.vVideoIds)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.tId);
        // Example: if the tId hash is 3 and the list hash is 4, the result is 31*(31*1+3)+4 =
        // 1058.
        result = 31 * result + JceUtil.hashCode(this.vVideoIds);
        return result;
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        // An empty list is non-null and is still written. A null list leaves tag 1 out entirely.
        if (this.vVideoIds != null) {
            stream.write(this.vVideoIds, 1);
        }

    }

    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.setTId((UserId)stream.read(cache_tId, 0, false));
        // The single 0L element gives the decoder a sample of the list's element type, Long. An
        // empty template would carry no element type.
        if (cache_vVideoIds == null) {
            cache_vVideoIds = new ArrayList<>();
            cache_vVideoIds.add(0L);
        }

        // The raw ArrayList cast is unchecked, so element types are not verified at this point.
        this.setVVideoIds((ArrayList)stream.read(cache_vVideoIds, 1, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.vVideoIds, "vVideoIds");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
