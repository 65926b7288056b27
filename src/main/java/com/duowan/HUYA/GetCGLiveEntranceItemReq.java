/*
 * Request message with a user id at JCE tag 0 and a game id string at tag 1. Encoding runs through
 * writeTo and readFrom, and the Parcelable methods reuse them. writeToParcel stores the encoded
 * bytes as one byte array, and CREATOR reads that array back. Both tags are optional on read, and
 * null fields are left out on write.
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

public class GetCGLiveEntranceItemReq extends JceStruct implements Cloneable, Parcelable {

    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public static final Creator<GetCGLiveEntranceItemReq> CREATOR = new Creator<GetCGLiveEntranceItemReq>() {
        @Override
        public GetCGLiveEntranceItemReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(data);
            GetCGLiveEntranceItemReq object = new GetCGLiveEntranceItemReq();
            object.readFrom(input);
            return object;
        }

        @Override
        public GetCGLiveEntranceItemReq[] newArray(int i) {
            return new GetCGLiveEntranceItemReq[i];
        }
    };

    /**
     * Field initializers have run before this body, so the setters keep tId null and sGameId
     * empty.
     */
    public GetCGLiveEntranceItemReq() {
        setTId(tId);
        setGameId(sGameId);
    }

    public UserId tId = null;

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String sGameId = "";

    public void setGameId(String sGameId) {
        this.sGameId = sGameId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder os, int level) {
        JceDisplayer ds = new JceDisplayer(os, level);
        ds.display(tId, "tId");
        ds.display(sGameId, "sGameId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetCGLiveEntranceItemReq.class != o.getClass()) {
            return false;
        }
        GetCGLiveEntranceItemReq _o = (GetCGLiveEntranceItemReq) o;
        // Both fields must match, and the exact class check above means subclasses never compare
        // equal.
        return JceUtil.equals(tId, _o.tId) &&
                JceUtil.equals(sGameId, _o.sGameId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sGameId)});
    }

    /**
     * Created once on the first decode and then shared; it only names the struct type the stream
     * builds for tag 0.
     */
    public static UserId defaultUserId;

    @Override
    public void readFrom(JceInputStream input) {
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }
        this.setTId((UserId) input.read(defaultUserId, 0, false));
        // readString takes no fallback argument, so the result for an absent tag 1 comes from the
        // stream and not from the current sGameId.
        this.setGameId(input.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (null != tId) {
            output.write(tId, 0);
        }
        // The empty-string default is still written; only a null game id drops tag 1.
        if (null != sGameId) {
            output.write(sGameId, 1);
        }
    }
}
