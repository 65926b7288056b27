/*
 * Holds a request of three fields, a UserId tId, a string extUuid and a long pid, encoded as a JCE
 * struct under tags 0, 1 and 2. It is made Parcelable by round-tripping those JCE bytes. writeTo
 * and readFrom must use matching tags in the same order. readFrom also relies on a static UserId
 * prototype, cache_tId, which every instance shares and which is created on the first read.
 * equals, hashCode and display all cover the same three fields.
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

public class HadExtInstallReq extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<HadExtInstallReq> CREATOR = new Creator<HadExtInstallReq>() {
        @Override
        public HadExtInstallReq createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public HadExtInstallReq[] newArray(int i) {
            return newStructArray(i);
        }
    };
    /**
     * Prototype passed to the stream's read call to indicate the struct type for tag 0; it is
     * static, so all instances and all reads share this one object.
     */
    static UserId cache_tId;
    public String extUuid = "";
    public long pid = 0;
    public UserId tId = null;

    public HadExtInstallReq() {
        setTId(this.tId);
        setExtUuid(this.extUuid);
        setPid(this.pid);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setExtUuid(String str) {
        this.extUuid = str;
    }

    public void setPid(long j) {
        this.pid = j;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HadExtInstallReq hadExtInstallReq = (HadExtInstallReq) obj;
        // All three fields must match, and any mismatch returns false; two requests with equal tId
        // and extUuid but pids 1 and 2 are unequal.
        return !JceUtil.equals(this.tId, hadExtInstallReq.tId) || !JceUtil.equals(this.extUuid, hadExtInstallReq.extUuid) || !JceUtil.equals(this.pid, hadExtInstallReq.pid) ? false:true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.pid)});
    }

    /**
     * Object.clone copies shallowly, so the clone refers to the same UserId as the original, and a
     * change made through either tId is seen by both.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.extUuid != null) {
            jceOutputStream.write(this.extUuid, 1);
        }
        // pid is a primitive and is always written, even when it is 0, while a null tId or extUuid
        // is skipped.
        jceOutputStream.write(this.pid, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        setExtUuid(jceInputStream.readString(1, false));
        setPid(jceInputStream.read(this.pid, 2, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.extUuid, "extUuid");
        jceDisplayer.display(this.pid, "pid");
    }

    protected static HadExtInstallReq decodeFromParcel(Parcel parcel) {
        byte[] toByteArray = parcel.createByteArray();
        JceInputStream jceInputStream = new JceInputStream();
        jceInputStream.warp(toByteArray);
        HadExtInstallReq hadExtInstallReq = new HadExtInstallReq();
        hadExtInstallReq.readFrom(jceInputStream);
        return hadExtInstallReq;
    }

    protected static HadExtInstallReq[] newStructArray(int i) {
        return new HadExtInstallReq[i];
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
