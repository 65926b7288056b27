/*
 * Carries a request holding only a UserId struct on JCE tag 0 and passes it through Android
 * Parcels as its JCE encoding in one byte array. writeToParcel encodes with writeTo, and CREATOR
 * reads the array back, wraps it in a JceInputStream and decodes it into a new instance with
 * readFrom, so both directions share the same tag layout.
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

public class GetUserSubscriedLivePidsReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Prototype made on the first readFrom and reused by every later call; it supplies the struct
     * type to decode at tag 0.
     */
    static UserId defaultUserId = null;
    public UserId tId = null;

    public GetUserSubscriedLivePidsReq() {
        this.setTId(this.tId);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            return JceUtil.equals(this.tId, ((GetUserSubscriedLivePidsReq) o).tId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The single field hash is wrapped in an array like the multi-field messages, so tId
        // values that compare equal under JceUtil give the same hash, matching equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;

            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null tId writes no tag at all, so the encoding then holds no fields.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }

        this.setTId((UserId) stream.read(defaultUserId, 0, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, only the encoded bytes.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserSubscriedLivePidsReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.createFromBytes(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        public GetUserSubscriedLivePidsReq createFromBytes(Parcel parcel) {
            // The parcel must hold an array written by writeToParcel, since it is decoded with the
            // same tag 0 layout.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetUserSubscriedLivePidsReq req = new GetUserSubscriedLivePidsReq();
            req.readFrom(stream);
            return req;
        }

        public GetUserSubscriedLivePidsReq[] createArray(int size) {
            return new GetUserSubscriedLivePidsReq[size];
        }
    };
}
