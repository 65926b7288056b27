/*
 * Holds a paged request as a JCE struct at tags 0 to 3, made of a UserId, a long identifier, a
 * page number and a flag. writeTo writes the fields in tag order and omits only a null tId.
 * readFrom decodes the same tags as optional, using a lazily built UserId prototype for tag 0.
 * writeToParcel stores the encoding in a Parcel as one byte array, and CREATOR reverses it through
 * readFrom.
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

public class GetPresenterReplayAndRelatedListReq extends JceStruct implements Parcelable, Cloneable {
    public int iFreeFlag = 0;
    public int iPageNum = 0;
    public long lUid = 0;
    public UserId tId = null;

    /**
     * Each setter is passed the field's own initial value, so a fresh request has a null tId and
     * zero for lUid, iPageNum and iFreeFlag.
     */
    public GetPresenterReplayAndRelatedListReq() {
        setTId(this.tId);
        setLUid(this.lUid);
        setIPageNum(this.iPageNum);
        setIFreeFlag(this.iFreeFlag);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setLUid(long j) {
        this.lUid = j;
    }

    public void setIPageNum(int i) {
        this.iPageNum = i;
    }

    public void setIFreeFlag(int i) {
        this.iFreeFlag = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetPresenterReplayAndRelatedListReq getPresenterReplayAndRelatedListReq = (GetPresenterReplayAndRelatedListReq) obj;
        // Compares all four fields in tag order; any field added later must also be handled in
        // hashCode, writeTo, readFrom and display.
        return JceUtil.equals(this.tId, getPresenterReplayAndRelatedListReq.tId) && JceUtil.equals(this.lUid, getPresenterReplayAndRelatedListReq.lUid) && JceUtil.equals(this.iPageNum, getPresenterReplayAndRelatedListReq.iPageNum) && JceUtil.equals(this.iFreeFlag, getPresenterReplayAndRelatedListReq.iFreeFlag);
    }

    public int hashCode() {
        // Arrays.hashCode folds the four field hashes as ((((31 + h0) * 31 + h1) * 31 + h2) * 31 +
        // h3), so the order of the fields matters.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iPageNum), JceUtil.hashCode(this.iFreeFlag)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Only tId can be skipped. The primitives always go out, so a page number of 0 is still
        // encoded at tag 2.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.iPageNum, 2);
        jceOutputStream.write(this.iFreeFlag, 3);
    }

    /**
     * Each class keeps its own static prototype; this one is created on the first readFrom and
     * tells the stream that tag 0 holds a UserId.
     */
    static UserId cache_tId = null;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        // Primitive reads pass the current field value as the fallback for a missing optional tag,
        // and the tags must match writeTo, for example iPageNum at 2.
        setLUid(jceInputStream.read(this.lUid, 1, false));
        setIPageNum(jceInputStream.read(this.iPageNum, 2, false));
        setIFreeFlag(jceInputStream.read(this.iFreeFlag, 3, false));
    }

    public void display(StringBuilder sb, int i) {
        // Appends each field with its name to sb at indent level i, in the same order as the tags.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iPageNum, "iPageNum");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole JCE encoding travels as one byte array, the only content CREATOR expects in
        // the parcel.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetPresenterReplayAndRelatedListReq> CREATOR = new Creator<GetPresenterReplayAndRelatedListReq>() {
        public GetPresenterReplayAndRelatedListReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetPresenterReplayAndRelatedListReq[] newArray(int i) {
            return createArray(i);
        }

        public GetPresenterReplayAndRelatedListReq readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp loads the parcel bytes into the stream, and readFrom then decodes them into a
            // new request.
            jceInputStream.warp(createByteArray);
            GetPresenterReplayAndRelatedListReq getPresenterReplayAndRelatedListReq = new GetPresenterReplayAndRelatedListReq();
            getPresenterReplayAndRelatedListReq.readFrom(jceInputStream);
            return getPresenterReplayAndRelatedListReq;
        }

        public GetPresenterReplayAndRelatedListReq[] createArray(int i) {
            // newArray delegates here so that Android can allocate typed arrays of this request
            // when unparcelling.
            return new GetPresenterReplayAndRelatedListReq[i];
        }
    };
}
