/*
 * Holds the parameters of a paged request as a JCE struct with tags 0 to 6: a UserId, a page size,
 * a page number, a category string, two long identifiers and a flag. writeTo emits the fields in
 * tag order, and readFrom reads the same tags back, all as optional. The Parcelable methods reuse
 * that encoding by storing it in a Parcel as one byte array and decoding it through CREATOR. A tag
 * changed on only one side breaks decoding of data written by the other side.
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

public class GetPresenterRecVideoReq extends JceStruct implements Parcelable, Cloneable {
    public int iFreeFlag = 0;
    public int iNumberPerPage = 0;
    public int iPageNumber = 0;
    public long lUid = 0;
    public long lVid = 0;
    public String sCategory = "";
    public UserId tId = null;

    /**
     * Each setter receives the field's own initial value, so a new instance keeps the declared
     * defaults: null tId, empty sCategory and zero for every number.
     */
    public GetPresenterRecVideoReq() {
        setTId(this.tId);
        setINumberPerPage(this.iNumberPerPage);
        setIPageNumber(this.iPageNumber);
        setSCategory(this.sCategory);
        setLUid(this.lUid);
        setLVid(this.lVid);
        setIFreeFlag(this.iFreeFlag);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setINumberPerPage(int i) {
        this.iNumberPerPage = i;
    }

    public void setIPageNumber(int i) {
        this.iPageNumber = i;
    }

    public void setSCategory(String str) {
        this.sCategory = str;
    }

    public void setLUid(long j) {
        this.lUid = j;
    }

    public void setLVid(long j) {
        this.lVid = j;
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
        GetPresenterRecVideoReq getPresenterRecVideoReq = (GetPresenterRecVideoReq) obj;
        // Compares all seven fields. A field added later must also go into hashCode, writeTo,
        // readFrom and display to keep them consistent.
        return JceUtil.equals(this.tId, getPresenterRecVideoReq.tId) && JceUtil.equals(this.iNumberPerPage, getPresenterRecVideoReq.iNumberPerPage) && JceUtil.equals(this.iPageNumber, getPresenterRecVideoReq.iPageNumber) && JceUtil.equals(this.sCategory, getPresenterRecVideoReq.sCategory) && JceUtil.equals(this.lUid, getPresenterRecVideoReq.lUid) && JceUtil.equals(this.lVid, getPresenterRecVideoReq.lVid) && JceUtil.equals(this.iFreeFlag, getPresenterRecVideoReq.iFreeFlag);
    }

    public int hashCode() {
        // Combines the seven field hashes in this fixed order with Arrays.hashCode, so the same
        // value placed in a different field gives a different hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iNumberPerPage), JceUtil.hashCode(this.iPageNumber), JceUtil.hashCode(this.sCategory), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lVid), JceUtil.hashCode(this.iFreeFlag)});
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
        // Object fields are written only when non-null. Primitives always go out, so a page number
        // of 0 is still sent at tag 2.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iNumberPerPage, 1);
        jceOutputStream.write(this.iPageNumber, 2);
        if (this.sCategory != null) {
            jceOutputStream.write(this.sCategory, 3);
        }
        jceOutputStream.write(this.lUid, 4);
        jceOutputStream.write(this.lVid, 5);
        jceOutputStream.write(this.iFreeFlag, 6);
    }

    /**
     * Static prototype, created lazily by the first readFrom and reused by every later call, from
     * which the stream learns the struct type at tag 0.
     */
    static UserId cache_tId = null;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        // Each primitive read passes the field's current value, which the stream falls back to
        // when that optional tag is missing. readString below takes no such fallback.
        setINumberPerPage(jceInputStream.read(this.iNumberPerPage, 1, false));
        setIPageNumber(jceInputStream.read(this.iPageNumber, 2, false));
        // Tags here must match writeTo field for field, for example sCategory at 3 and lUid at 4,
        // because decoding depends on each tag carrying the same type on both sides.
        setSCategory(jceInputStream.readString(3, false));
        setLUid(jceInputStream.read(this.lUid, 4, false));
        setLVid(jceInputStream.read(this.lVid, 5, false));
        setIFreeFlag(jceInputStream.read(this.iFreeFlag, 6, false));
    }

    public void display(StringBuilder sb, int i) {
        // Appends each field with its name to sb at indent level i, in the same order as the tags.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iNumberPerPage, "iNumberPerPage");
        jceDisplayer.display(this.iPageNumber, "iPageNumber");
        jceDisplayer.display(this.sCategory, "sCategory");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lVid, "lVid");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The whole JCE encoding becomes a single byte array in the parcel, which is what
        // CREATOR.readFromParcel expects to read.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        // Returns zero because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    public static final Creator<GetPresenterRecVideoReq> CREATOR = new Creator<GetPresenterRecVideoReq>() {
        public GetPresenterRecVideoReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetPresenterRecVideoReq[] newArray(int i) {
            return createArray(i);
        }

        public GetPresenterRecVideoReq readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Bytes written by writeToParcel are decoded by a new instance's readFrom. The bytes
            // must therefore come from this class's own encoding.
            jceInputStream.warp(createByteArray);
            GetPresenterRecVideoReq getPresenterRecVideoReq = new GetPresenterRecVideoReq();
            getPresenterRecVideoReq.readFrom(jceInputStream);
            return getPresenterRecVideoReq;
        }

        // newArray delegates here. Android calls it to allocate typed arrays when it unparcels
        // several of these objects.
        public GetPresenterRecVideoReq[] createArray(int i) {
            return new GetPresenterRecVideoReq[i];
        }
    };
}
