/*
 * Carries a request made of a UserId struct on JCE tag 0 and a long on tag 1, and moves it through
 * Android Parcels as its JCE encoding. writeTo and readFrom define the wire form. writeToParcel
 * encodes with writeTo and stores the bytes as one byte array, and CREATOR reads that array back
 * and decodes it with readFrom on a fresh instance. equals, hashCode and display each cover both
 * fields, so a new field must be added to all of them and given an unused tag.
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

public class GetUserProfileReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Sample instance created on the first readFrom and then shared by all instances; it only
     * tells the stream which struct type to decode at tag 0.
     */
    static UserId defaultUserId = null;
    public UserId tId = null;
    public long lUid = 0L;

    public GetUserProfileReq() {
        // Reassigns the initializer values through the setters, so a new request holds a null tId
        // and an lUid of 0.
        this.setTId(this.tId);
        this.setLUid(this.lUid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            return JceUtil.equals(this.tId, ((GetUserProfileReq) o).tId) && JceUtil.equals(this.lUid, ((GetUserProfileReq) o).lUid);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch is not expected to run; with
            // assertions enabled it fails here, and otherwise clone returns null.
            assert false;

            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null tId leaves tag 0 out entirely, while lUid is always written, even when it is 0.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lUid, 1);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }

        this.setTId((UserId) stream.read(defaultUserId, 0, false));
        // The current lUid is passed as the value the stream returns when tag 1 is absent.
        this.setLUid(stream.read(this.lUid, 1, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lUid, "lUid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserProfileReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.createFromBytes(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        public GetUserProfileReq createFromBytes(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetUserProfileReq req = new GetUserProfileReq();
            req.readFrom(stream);
            return req;
        }

        public GetUserProfileReq[] createArray(int size) {
            return new GetUserProfileReq[size];
        }
    };
}
