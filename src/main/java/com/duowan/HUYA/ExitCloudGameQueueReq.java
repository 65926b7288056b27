/*
 * Carries a user id struct, a string and an int as a JCE struct that can also be passed in Android
 * Parcels. readFrom and writeTo use tags 0, 1 and 3, with tag 2 unused, and must stay in step for
 * bytes to round-trip. Parceling wraps the same JCE bytes in one byte array, and a static UserId
 * prototype, shared by every instance, serves the nested read.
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

public class ExitCloudGameQueueReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public String sGameId = "";
    /**
     * Written under tag 3 on every write; its 0 default is also the read fallback.
     */
    public int iType = 0;

    public void setIType(int i) {
        this.iType = i;
    }

    public void setSGameId(String str) {
        this.sGameId = str;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    /**
     * Delegates to the superclass clone and returns null instead of throwing if that refuses.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sGameId, "sGameId");
        jceDisplayer.display(this.iType, "iType");
    }

    /**
     * Matches only an object of exactly this class whose three fields all agree under
     * JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ExitCloudGameQueueReq.class == obj.getClass()) {
            ExitCloudGameQueueReq exitCloudGameQueueReq = (ExitCloudGameQueueReq) obj;
            if (JceUtil.equals(this.tId, exitCloudGameQueueReq.tId) && JceUtil.equals(this.sGameId, exitCloudGameQueueReq.sGameId) && JceUtil.equals(this.iType, exitCloudGameQueueReq.iType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGameId), JceUtil.hashCode(this.iType)});
    }

    /**
     * Reads tags 0, 1 and 3 with none required; a stream without tag 3 leaves iType at its current
     * value, 0 on a new object.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // Creates the shared prototype for tag 0 on first use and reuses it across all instances.
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }
        setTId((UserId) jceInputStream.read(defaultUserId, 0, false));
        setSGameId(jceInputStream.readString(1, false));
        setIType(jceInputStream.read(this.iType, 3, false));
    }

    /**
     * Leaves out a null tId or sGameId, while iType is always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String str = this.sGameId;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        jceOutputStream.write(this.iType, 3);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the result as one byte array; the flags in i are not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    // Prototype instance for reading the nested struct, created on first read.
    public static UserId defaultUserId;

    /**
     * Rebuilds an instance from the parcel's single byte array through readFrom on a new object,
     * so missing tags keep their declared defaults.
     */
    public static final Parcelable.Creator<ExitCloudGameQueueReq> CREATOR = new Parcelable.Creator<ExitCloudGameQueueReq>() {
        public ExitCloudGameQueueReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ExitCloudGameQueueReq exitCloudGameQueueReq = new ExitCloudGameQueueReq();
            exitCloudGameQueueReq.readFrom(jceInputStream);
            return exitCloudGameQueueReq;
        }

        public ExitCloudGameQueueReq[] newArray(int i) {
            return new ExitCloudGameQueueReq[i];
        }
    };

    /**
     * Reassigns each field its own initializer value, so a new object holds the declared defaults.
     */
    public ExitCloudGameQueueReq() {
        setTId(this.tId);
        setSGameId(this.sGameId);
        setIType(this.iType);
    }
}
