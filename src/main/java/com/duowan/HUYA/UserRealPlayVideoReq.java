/*
 * Request carrying a UserId, a video id and an sdid string, encoded in the JCE tagged format under
 * tags 0 to 2 and passable as an Android Parcelable. writeToParcel serializes the whole struct
 * through writeTo into a single byte array. CREATOR reverses this by wrapping that array in a
 * JceInputStream and calling readFrom on a fresh instance. The parcel layout is therefore exactly
 * the JCE encoding, and writeTo and readFrom must use the same tags.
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

public class UserRealPlayVideoReq extends JceStruct implements Parcelable, Cloneable {
    static UserId userIdDefault;
    /**
     * Reads the one byte array that writeToParcel wrote for an object. The new instance starts
     * from constructor defaults, and readFrom then replaces them with what the stream returns.
     */
    public static final Creator<UserRealPlayVideoReq> CREATOR = new Creator<UserRealPlayVideoReq>() {
        public UserRealPlayVideoReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public UserRealPlayVideoReq[] newArray(int i) {
            return allocateArray(i);
        }

        public UserRealPlayVideoReq readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserRealPlayVideoReq userRealPlayVideoReq = new UserRealPlayVideoReq();
            userRealPlayVideoReq.readFrom(jceInputStream);
            return userRealPlayVideoReq;
        }

        public UserRealPlayVideoReq[] allocateArray(int i) {
            return new UserRealPlayVideoReq[i];
        }
    };
    public UserId tId;
    public String sVideoId;
    public String sdid;

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public UserRealPlayVideoReq() {
        this.tId = null;
        this.sVideoId = "";
        this.sdid = "";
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

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserRealPlayVideoReq userRealPlayVideoReq = (UserRealPlayVideoReq) obj;
        return JceUtil.equals(this.tId, userRealPlayVideoReq.tId) && JceUtil.equals(this.sVideoId, userRealPlayVideoReq.sVideoId) && JceUtil.equals(this.sdid, userRealPlayVideoReq.sdid);
    }

    public int hashCode() {
        // Combines the three field hashes with Arrays.hashCode over the same fields that equals
        // compares, so equal requests hash alike.
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.sVideoId);
        hashes[2] = JceUtil.hashCode(this.sdid);
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        try {
            return (UserRealPlayVideoReq) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is skipped when null, so on the reading side a missing tag may stand for a
        // null field here.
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

    public void readFrom(JceInputStream jceInputStream) {
        if (userIdDefault == null) {
            userIdDefault = new UserId();
        }
        // userIdDefault is created once on the first read and shared by all instances; it only
        // supplies the struct type for tag 0.
        setTId((UserId) jceInputStream.read(userIdDefault, 0, false));
        setSVideoId(jceInputStream.readString(1, false));
        setSdid(jceInputStream.readString(2, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sVideoId, "sVideoId");
        jceDisplayer.display(this.sdid, "sdid");
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Uses a fresh output stream on each call, and the encoded bytes go into the parcel as one
        // length-prefixed array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
