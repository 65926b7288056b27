/*
 * Request carrying a UserId plus two strings, sVideoId and sdid, encoded as JCE tags 0, 1 and 2 in
 * that order. writeTo and readFrom must keep the same tag numbers. The Parcel path serializes
 * through writeTo into one byte array, and CREATOR decodes it with readFrom on a new object.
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

public class UserClickVideoReq extends JceStruct implements Parcelable, Cloneable {
    static UserId tIdDefault;
    public static final Parcelable.Creator<UserClickVideoReq> CREATOR = new Parcelable.Creator<UserClickVideoReq>() {
        @Override
        public UserClickVideoReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public UserClickVideoReq[] newArray(int i) {
            return newArrayOfSize(i);
        }

        public UserClickVideoReq readFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            UserClickVideoReq userClickVideoReq = new UserClickVideoReq();
            userClickVideoReq.readFrom(jceInputStream);
            return userClickVideoReq;
        }

        public UserClickVideoReq[] newArrayOfSize(int i) {
            return new UserClickVideoReq[i];
        }
    };
    public UserId tId = null;
    /**
     * Starts as an empty string rather than null, so a freshly built request still writes tags 1
     * and 2. They are dropped only if a caller sets them to null.
     */
    public String sVideoId = "";
    public String sdid = "";

    /**
     * Each setter receives the field's own initializer value, so construction leaves tId null and
     * both strings empty.
     */
    public UserClickVideoReq() {
        setTId(this.tId);
        setSVideoId(this.sVideoId);
        setSdid(this.sdid);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setSVideoId(String str) {
        this.sVideoId = str;
    }

    public void setSdid(String str) {
        this.sdid = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserClickVideoReq userClickVideoReq = (UserClickVideoReq) obj;
        // Returns false as soon as one field differs, because && short-circuits. The order tId,
        // sVideoId, sdid decides which comparisons run.
        return JceUtil.equals(this.tId, userClickVideoReq.tId) && JceUtil.equals(this.sVideoId, userClickVideoReq.sVideoId) && JceUtil.equals(this.sdid, userClickVideoReq.sdid);
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes as ((31 + a) * 31 + b) * 31 + c. For example, a=1, b=2,
        // c=3 gives (32*31+2)*31+3 = 994*31+3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sVideoId), JceUtil.hashCode(this.sdid)});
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
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.sVideoId != null) {
            jceOutputStream.write(this.sVideoId, 1);
        }
        if (this.sdid != null) {
            jceOutputStream.write(this.sdid, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // tIdDefault is built once and passed as the template for tag 0. A missing tag is allowed
        // because the required flag is false.
        if (tIdDefault == null) {
            tIdDefault = new UserId();
        }
        setTId((UserId) jceInputStream.read(tIdDefault, 0, false));
        // readString is called with required set to false, so an absent tag 1 or 2 does not stop
        // decoding of the remaining fields.
        setSVideoId(jceInputStream.readString(1, false));
        setSdid(jceInputStream.readString(2, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sVideoId, "sVideoId");
        jceDisplayer.display(this.sdid, "sdid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
