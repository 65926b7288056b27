/*
 * Describes a request for a page of one user's videos: a numeric uid, a UserId, paging values, a
 * display choice and a flag, carried as six tagged JCE fields. writeTo emits tags 0 to 5 in field
 * order, and readFrom consumes them in the same order with the same tags, which keeps an encoded
 * object readable. Parcel transport reuses that encoding, storing it as one byte array that
 * CREATOR decodes with readFrom. equals, hashCode and display each cover all six fields.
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

public class GetVideoListByUserIdReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * A blank UserId built on the first read and shared by all instances as the example value for
     * tag 1.
     */
    static UserId cache_tid;
    public static final Creator<GetVideoListByUserIdReq> CREATOR = new Creator<GetVideoListByUserIdReq>() {
        public GetVideoListByUserIdReq createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public GetVideoListByUserIdReq[] newArray(int size) {
            return createArray(size);
        }

        // Decodes the byte array written by writeToParcel. createByteArray here must match
        // writeByteArray there, or the stream would wrap the wrong bytes.
        public GetVideoListByUserIdReq fromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buffer);
            GetVideoListByUserIdReq result = new GetVideoListByUserIdReq();
            result.readFrom(jceInputStream);
            return result;
        }

        public GetVideoListByUserIdReq[] createArray(int size) {
            return new GetVideoListByUserIdReq[size];
        }
    };
    public long lUid = 0;
    public UserId tid = null;
    public int iPageSize = 0;
    public int iCurPageNum = 0;
    public int iDisplayMethod = 0;
    public int iFreeFlag = 0;

    /**
     * Resets each field to its initializer through the setters, leaving lUid and the ints at zero
     * and tid null.
     */
    public GetVideoListByUserIdReq() {
        setLUid(this.lUid);
        setTid(this.tid);
        setIPageSize(this.iPageSize);
        setICurPageNum(this.iCurPageNum);
        setIDisplayMethod(this.iDisplayMethod);
        setIFreeFlag(this.iFreeFlag);
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setTid(UserId userId) {
        this.tid = userId;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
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
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (getClass() == o.getClass()) {
                GetVideoListByUserIdReq that = (GetVideoListByUserIdReq) o;
                // Returns true only when all six fields match, and the exact class check keeps
                // subclasses unequal. hashCode hashes the same six values in the same order.
                if (JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.tid, that.tid) && JceUtil.equals(this.iPageSize, that.iPageSize) && JceUtil.equals(this.iCurPageNum, that.iCurPageNum) && JceUtil.equals(this.iDisplayMethod, that.iDisplayMethod) && JceUtil.equals(this.iFreeFlag, that.iFreeFlag)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.tid), JceUtil.hashCode(this.iPageSize), JceUtil.hashCode(this.iCurPageNum), JceUtil.hashCode(this.iDisplayMethod), JceUtil.hashCode(this.iFreeFlag)});
    }

    public Object clone() {
        try {
            return (GetVideoListByUserIdReq) super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
            return null;
        }
    }

    /**
     * Only tid can be skipped: when it is null, tag 1 is missing and the output jumps from tag 0
     * to tag 2. For example, uid 5 with page size 20 and page 1 writes tags 0, 2, 3, 4 and 5.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.tid != null) {
            _os.write(this.tid, 1);
        }
        _os.write(this.iPageSize, 2);
        _os.write(this.iCurPageNum, 3);
        _os.write(this.iDisplayMethod, 4);
        _os.write(this.iFreeFlag, 5);
    }

    public void readFrom(JceInputStream _is) {
        // Each primitive read hands in the current value as the default for a missing tag, so a
        // field absent from the input keeps what the object already held.
        setLUid(_is.read(this.lUid, 0, false));
        if (cache_tid == null) {
            cache_tid = new UserId();
        }
        setTid((UserId) _is.read(cache_tid, 1, false));
        setIPageSize(_is.read(this.iPageSize, 2, false));
        setICurPageNum(_is.read(this.iCurPageNum, 3, false));
        setIDisplayMethod(_is.read(this.iDisplayMethod, 4, false));
        setIFreeFlag(_is.read(this.iFreeFlag, 5, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.tid, "tid");
        _ds.display(this.iPageSize, "iPageSize");
        _ds.display(this.iCurPageNum, "iCurPageNum");
        _ds.display(this.iDisplayMethod, "iDisplayMethod");
        _ds.display(this.iFreeFlag, "iFreeFlag");
    }

    /**
     * Returns 0 because no file descriptors travel in the parcel, only the encoded bytes.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
