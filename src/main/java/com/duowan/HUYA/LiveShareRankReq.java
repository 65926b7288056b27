/*
 * Request for one page of a live share ranking. It carries a UserId, game id, page number, page
 * size and host uid as JCE tags 0 to 4. writeTo and readFrom encode and decode these tags, and the
 * Parcelable support wraps the JCE bytes in a single parcel byte array, so writeToParcel and
 * CREATOR must stay paired.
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

public class LiveShareRankReq extends JceStruct
        implements Parcelable, Cloneable {
    public static final Parcelable.Creator<LiveShareRankReq> CREATOR = new Parcelable.Creator() {
        public LiveShareRankReq createFromParcel(Parcel paramAnonymousParcel) {
            return fromParcel(paramAnonymousParcel);
        }

        // Builds an instance with default fields, then lets readFrom overwrite them from the
        // unwrapped bytes.
        public LiveShareRankReq fromParcel(Parcel paramAnonymousParcel) {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            LiveShareRankReq localLiveShareRankReq = new LiveShareRankReq();
            localLiveShareRankReq.readFrom(localJceInputStream);
            return localLiveShareRankReq;
        }

        public LiveShareRankReq[] newArray(int paramAnonymousInt) {
            return createArray(paramAnonymousInt);
        }

        public LiveShareRankReq[] createArray(int paramAnonymousInt) {
            return new LiveShareRankReq[paramAnonymousInt];
        }
    };
    /**
     * Created on the first readFrom and shared by every instance; it only tells the stream which
     * struct type to decode at tag 0.
     */
    static UserId userIdTemplate;
    public int iGameId = 0;
    public int iPageNum = 0;
    public int iPageSize = 0;
    /**
     * The only reference field. It defaults to null, and while null it is left out of the encoding
     * entirely.
     */
    public UserId tId = null;

    public long lHostUid = 0L;

    /**
     * Runs the defaults back through the setters, so a new request has a null tId and every number
     * at 0.
     */
    public LiveShareRankReq() {
        setTId(this.tId);
        setIGameId(this.iGameId);
        setIPageNum(this.iPageNum);
        setIPageSize(this.iPageSize);
        setLHostUid(this.lHostUid);
    }

    public void setTId(UserId paramUserId) {
        this.tId = paramUserId;
    }

    public void setIGameId(int paramInt) {
        this.iGameId = paramInt;
    }

    public void setIPageNum(int paramInt) {
        this.iPageNum = paramInt;
    }

    public void setIPageSize(int paramInt) {
        this.iPageSize = paramInt;
    }

    public void setLHostUid(long paramLong) {
        this.lHostUid = paramLong;
    }

    public boolean equals(Object paramObject) {
        if (this == paramObject)
            return true;
        if ((paramObject == null) || (getClass() != paramObject.getClass()))
            return false;
        LiveShareRankReq localLiveShareRankReq = (LiveShareRankReq) paramObject;
        // Compares the user id first, then the four numbers; JceUtil.equals handles a null tId on
        // either side.
        return (JceUtil.equals(this.tId, localLiveShareRankReq.tId)) && (JceUtil.equals(this.iGameId, localLiveShareRankReq.iGameId)) && (JceUtil.equals(this.iPageNum, localLiveShareRankReq.iPageNum)) && (JceUtil.equals(this.iPageSize, localLiveShareRankReq.iPageSize)) && (JceUtil.equals(this.lHostUid, localLiveShareRankReq.lHostUid));
    }

    public int hashCode() {
        // Uses the same five fields, in the same order, as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.iPageNum), JceUtil.hashCode(this.iPageSize), JceUtil.hashCode(this.lHostUid)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Shallow copy: the clone and the original share one UserId object, so changing fields inside
     * it through either is seen by both.
     */
    public Object clone() {
        Object localObject = null;
        try {
            localObject = super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
            assert (false);
        }

        return localObject;
    }

    /**
     * Tag 0 is written only when tId is non-null; the four numbers are always written, so a
     * default request encodes tags 1 to 4 with zeros.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.tId != null)
            paramJceOutputStream.write(this.tId, 0);
        paramJceOutputStream.write(this.iGameId, 1);
        paramJceOutputStream.write(this.iPageNum, 2);
        paramJceOutputStream.write(this.iPageSize, 3);
        paramJceOutputStream.write(this.lHostUid, 4);
    }

    /**
     * Number reads pass each field's current value as the default, so tags missing from the stream
     * keep that value. For example, a stream holding only tag 2 with value 3 sets iPageNum to 3
     * and leaves the other numbers as they were.
     */
    public void readFrom(JceInputStream paramJceInputStream) {
        if (userIdTemplate == null) {
            userIdTemplate = new UserId();
        }
        setTId((UserId) paramJceInputStream.read(userIdTemplate, 0, false));
        setIGameId(paramJceInputStream.read(this.iGameId, 1, false));
        setIPageNum(paramJceInputStream.read(this.iPageNum, 2, false));
        setIPageSize(paramJceInputStream.read(this.iPageSize, 3, false));
        setLHostUid(paramJceInputStream.read(this.lHostUid, 4, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.tId, "tId");
        localJceDisplayer.display(this.iGameId, "iGameId");
        localJceDisplayer.display(this.iPageNum, "iPageNum");
        localJceDisplayer.display(this.iPageSize, "iPageSize");
        localJceDisplayer.display(this.lHostUid, "lHostUid");
    }

    /**
     * Encodes the struct into a new JceOutputStream and stores the bytes as one array; the flags
     * argument is not used.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }
}
