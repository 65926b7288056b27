/*
 * Holds a request made of a uid, a user identity, a current page number, a display method and a
 * free flag, and converts it to and from the JCE tagged binary format. The tags run 0 for lUid, 1
 * for tid, 2 for iCurPageNum, 3 for iDisplayMethod and 4 for iFreeFlag, and writeTo and readFrom
 * must keep them matched. For Parcel transport the same encoding is written as one byte array, and
 * CREATOR decodes it back through readFrom. A static UserId, created on the first decode, is
 * shared by all instances as the template for tag 1.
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

public class GetPresenterVideoListReq extends JceStruct implements Parcelable, Cloneable {
    public long lUid = 0L;
    public UserId tid = null;
    public int iCurPageNum = 0;
    public int iDisplayMethod = 0;
    public int iFreeFlag = 0;

    /**
     * Passes each field's initial value back through its setter, so a fresh request has a null tid
     * and zeros in the other fields.
     */
    public GetPresenterVideoListReq() {
        this.setLUid(this.lUid);
        this.setTid(this.tid);
        this.setICurPageNum(this.iCurPageNum);
        this.setIDisplayMethod(this.iDisplayMethod);
        this.setIFreeFlag(this.iFreeFlag);
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setTid(UserId tid) {
        this.tid = tid;
    }

    public void setICurPageNum(int iCurPageNum) {
        this.iCurPageNum = iCurPageNum;
    }

    public void setIDisplayMethod(int iDisplayMethod) {
        this.iDisplayMethod = iDisplayMethod;
    }

    public void setIFreeFlag(int iFreeFlag) {
        this.iFreeFlag = iFreeFlag;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GetPresenterVideoListReq other = (GetPresenterVideoListReq)o;
            // Compares the fields in tag order with JceUtil and returns false as soon as one
            // differs.
            return !JceUtil.equals(this.lUid, other.lUid)?false:(!JceUtil.equals(this.tid, other.tid)?false:(!JceUtil.equals(this.iCurPageNum, other.iCurPageNum)?false:(!JceUtil.equals(this.iDisplayMethod, other.iDisplayMethod)?false:(!JceUtil.equals(this.iFreeFlag, other.iFreeFlag)?false:true))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same five fields in the same order as equals, so objects that are equal
        // produce the same hash.
        int[] hashes = new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.tid), JceUtil.hashCode(this.iCurPageNum), JceUtil.hashCode(this.iDisplayMethod), JceUtil.hashCode(this.iFreeFlag)};
        return Arrays.hashCode(hashes);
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
        stream.write(this.lUid, 0);
        // Only tid can be null; when it is, tag 1 is omitted and the stream goes straight from tag
        // 0 to tag 2.
        if(this.tid != null) {
            stream.write(this.tid, 1);
        }

        stream.write(this.iCurPageNum, 2);
        stream.write(this.iDisplayMethod, 3);
        stream.write(this.iFreeFlag, 4);
    }

    public void readFrom(JceInputStream stream) {
        // Passing the current value as the default keeps lUid unchanged when tag 0 is absent; the
        // same holds for the primitive reads below.
        this.setLUid(stream.read(this.lUid, 0, false));
        // The template is built once, on the first decode by any instance, and then reused; it
        // tells the stream to decode tag 1 as a UserId.
        if(defaultUserId == null) {
            defaultUserId = new UserId();
        }
        this.setTid((UserId)stream.read(defaultUserId, 1, false));
        this.setICurPageNum(stream.read(this.iCurPageNum, 2, false));
        this.setIDisplayMethod(stream.read(this.iDisplayMethod, 3, false));
        this.setIFreeFlag(stream.read(this.iFreeFlag, 4, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.tid, "tid");
        displayer.display(this.iCurPageNum, "iCurPageNum");
        displayer.display(this.iDisplayMethod, "iDisplayMethod");
        displayer.display(this.iFreeFlag, "iFreeFlag");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // Stores the JCE bytes as one byte array, which readFromParcel must read back with the
        // matching call.
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetPresenterVideoListReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }

        public GetPresenterVideoListReq[] createArray(int size) {
            return new GetPresenterVideoListReq[size];
        }

        public GetPresenterVideoListReq readFromParcel(Parcel parcel) {
            // Rebuilds a request by decoding the stored bytes through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetPresenterVideoListReq req = new GetPresenterVideoListReq();
            req.readFrom(stream);
            return req;
        }
    };
    static UserId defaultUserId;
}
