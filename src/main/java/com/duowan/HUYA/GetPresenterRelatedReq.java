/*
 * Holds a paged request as a JCE struct at tags 0 to 3, made of a UserId, a long identifier, a
 * page index and a flag. writeTo sends the fields in tag order and skips only a null tUserId.
 * readFrom reads the same tags back as optional. On the Parcelable side, writeTo's output is
 * stored in a Parcel as one byte array, and CREATOR decodes it back through readFrom.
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

public class GetPresenterRelatedReq extends JceStruct implements Parcelable, Cloneable {
    public int iFreeFlag = 0;
    public int iPage = 0;
    public long lUid = 0;
    public UserId tUserId = null;

    /**
     * Each setter is passed the field's own initial value, so a new request starts with a null
     * tUserId and every number at zero.
     */
    public GetPresenterRelatedReq() {
        setTUserId(this.tUserId);
        setLUid(this.lUid);
        setIPage(this.iPage);
        setIFreeFlag(this.iFreeFlag);
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    public void setLUid(long j) {
        this.lUid = j;
    }

    public void setIPage(int i) {
        this.iPage = i;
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
        GetPresenterRelatedReq getPresenterRelatedReq = (GetPresenterRelatedReq) obj;
        // The fields are compared in order tUserId, lUid, iPage, iFreeFlag, which matches tags 0
        // to 3 and the order used in hashCode.
        return JceUtil.equals(this.tUserId, getPresenterRelatedReq.tUserId) && JceUtil.equals(this.lUid, getPresenterRelatedReq.lUid) && JceUtil.equals(this.iPage, getPresenterRelatedReq.iPage) && JceUtil.equals(this.iFreeFlag, getPresenterRelatedReq.iFreeFlag);
    }

    public int hashCode() {
        // JceUtil.hashCode turns the long lUid into an int so that Arrays.hashCode can combine all
        // four values in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.iFreeFlag)});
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
        // Skipping a null tUserId leaves tag 0 absent. The three primitives are always written,
        // even when they are zero.
        if (this.tUserId != null) {
            jceOutputStream.write(this.tUserId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.iPage, 2);
        jceOutputStream.write(this.iFreeFlag, 3);
    }

    /**
     * Static prototype created by the first readFrom and shared by all instances; it tells the
     * stream to decode tag 0 as a UserId.
     */
    static UserId cache_tUserId = null;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.read(cache_tUserId, 0, false));
        // lUid, iPage and iFreeFlag pass their current values as fallbacks, so a missing optional
        // tag keeps the value the field already had.
        setLUid(jceInputStream.read(this.lUid, 1, false));
        setIPage(jceInputStream.read(this.iPage, 2, false));
        setIFreeFlag(jceInputStream.read(this.iFreeFlag, 3, false));
    }

    public void display(StringBuilder sb, int i) {
        // Writes each field with its name into sb at indent level i, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iPage, "iPage");
        jceDisplayer.display(this.iFreeFlag, "iFreeFlag");
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the JCE bytes are stored in the parcel, as one array; CREATOR reads them back with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetPresenterRelatedReq> CREATOR = new Creator<GetPresenterRelatedReq>() {
        public GetPresenterRelatedReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public GetPresenterRelatedReq[] newArray(int i) {
            return createArray(i);
        }

        public GetPresenterRelatedReq readFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The bytes are wrapped into a stream and decoded by readFrom into a new request,
            // which reverses writeToParcel.
            jceInputStream.warp(createByteArray);
            GetPresenterRelatedReq getPresenterRelatedReq = new GetPresenterRelatedReq();
            getPresenterRelatedReq.readFrom(jceInputStream);
            return getPresenterRelatedReq;
        }

        public GetPresenterRelatedReq[] createArray(int i) {
            return new GetPresenterRelatedReq[i];
        }
    };
}
