/*
 * Carries a single UserId under JCE tag 0 and moves it between JCE byte streams and Android
 * parcels. writeTo and readFrom define the wire form. writeToParcel and the CREATOR reuse that
 * form by storing the encoded bytes as one byte array, so a parcel round trip is an encode
 * followed by a decode through readFrom.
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

public class UserRelatedRecMasterListReq extends JceStruct implements Parcelable, Cloneable {
    // Prototype instance that tells the input stream which type to read for tag 0.
    static UserId defaultTId = null;
    public UserId tId = null;

    /**
     * Leaves tId null, so a fresh instance encodes to no fields because writeTo skips a null
     * field.
     */
    public UserRelatedRecMasterListReq() {
        setTId(tId);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Equality rests only on tId as compared by JceUtil, and hashCode wraps the same single
        // value, so both depend on tId alone.
        return JceUtil.equals(this.tId, ((UserRelatedRecMasterListReq) obj).tId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public Object clone() {
        try {
            // Object.clone is shallow, so the copy shares the same UserId object with the
            // original.
            return (UserRelatedRecMasterListReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Omitting the tag when tId is null keeps the field optional on the wire, which matches
        // the false flag passed in readFrom.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The prototype is built once and shared by every instance; it only serves as the type
        // template for reading tag 0.
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display((JceStruct) this.tId, "tId");
    }

    /**
     * The flags argument is ignored; the parcel receives only the encoded bytes.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserRelatedRecMasterListReq> CREATOR = new Parcelable.Creator<UserRelatedRecMasterListReq>() {
        public UserRelatedRecMasterListReq createFromParcel(Parcel parcel) {
            return readReq(parcel);
        }

        public UserRelatedRecMasterListReq readReq(Parcel parcel) {
            // Expects exactly the byte array written by writeToParcel; those bytes are decoded
            // through readFrom into a new instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserRelatedRecMasterListReq userRelatedRecMasterListReq = new UserRelatedRecMasterListReq();
            userRelatedRecMasterListReq.readFrom(jceInputStream);
            return userRelatedRecMasterListReq;
        }

        public UserRelatedRecMasterListReq[] newArray(int i) {
            return newReqArray(i);
        }

        public UserRelatedRecMasterListReq[] newReqArray(int i) {
            return new UserRelatedRecMasterListReq[i];
        }
    };
}
