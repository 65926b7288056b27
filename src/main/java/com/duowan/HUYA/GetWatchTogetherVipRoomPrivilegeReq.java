/*
 * Request pairing a user identity with a long id, lPid. These are encoded as JCE tag 0 (tId) and
 * tag 1 (lPid) and carried through Android Parcels as one JCE byte array. writeToParcel encodes
 * via writeTo and the CREATOR decodes via readFrom into a new instance. Any change to the tags or
 * their order in one of those methods must be mirrored in the other.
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

public class GetWatchTogetherVipRoomPrivilegeReq extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<GetWatchTogetherVipRoomPrivilegeReq> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Expects exactly the byte array that writeToParcel produced; the bytes are decoded into a
        // freshly constructed object.
        public GetWatchTogetherVipRoomPrivilegeReq fromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetWatchTogetherVipRoomPrivilegeReq getWatchTogetherVipRoomPrivilegeReq = new GetWatchTogetherVipRoomPrivilegeReq();
            getWatchTogetherVipRoomPrivilegeReq.readFrom(jceInputStream);
            return getWatchTogetherVipRoomPrivilegeReq;
        }

        public GetWatchTogetherVipRoomPrivilegeReq[] createArray(int i) {
            return new GetWatchTogetherVipRoomPrivilegeReq[i];
        }
    };
    /**
     * Decode template for tag 0, created on the first readFrom and shared by all instances.
     */
    static UserId defaultTId;
    public long lPid;
    public UserId tId = null;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * lPid starts at 0 and tId at null; the setter calls just reassign them.
     */
    public GetWatchTogetherVipRoomPrivilegeReq() {
        this.lPid = 0L;
        setTId(this.tId);
        setLPid(this.lPid);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setLPid(long j) {
        this.lPid = j;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetWatchTogetherVipRoomPrivilegeReq getWatchTogetherVipRoomPrivilegeReq = (GetWatchTogetherVipRoomPrivilegeReq) obj;
        // Compares tId and lPid through JceUtil; hashCode uses the same pair, so equal requests
        // share a hash.
        return JceUtil.equals(this.tId, getWatchTogetherVipRoomPrivilegeReq.tId) && JceUtil.equals(this.lPid, getWatchTogetherVipRoomPrivilegeReq.lPid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Skipping a null tId leaves tag 0 out, while lPid is always emitted. For example, tId
        // null and lPid 42 encodes only tag 1, and decoding restores null and 42.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        // Neither tag is required; a missing lPid returns the current value, which is zero on a
        // fresh instance.
        setTId((UserId) jceInputStream.read(defaultTId, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is not used; the whole struct becomes one byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
