/*
 * Carries a request for a page of videos under a topic as four tagged fields that move between the
 * JCE wire form and Android parcels. writeTo lays the fields out under tags 0 to 3, and readFrom
 * reads them back by the same tags, so the two methods must change together. writeToParcel and
 * CREATOR.fromParcel wrap that same encoding in a single parcel byte array, so parcel transport is
 * a thin layer over the JCE form. equals and hashCode both cover all four fields.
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

public class GetVideoListByTopicReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * A UserId created on first use and handed to the stream as the example value when reading tag
     * 0. One instance serves every object of this class.
     */
    static UserId defaultUserId;
    public static final Creator<GetVideoListByTopicReq> CREATOR = new Creator<GetVideoListByTopicReq>() {
        public GetVideoListByTopicReq createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public GetVideoListByTopicReq[] newArray(int size) {
            return createArray(size);
        }

        // Rebuilds an object from the byte array written by writeToParcel. The bytes are wrapped
        // into a JCE stream and decoded by readFrom, so the parcel holds exactly the JCE encoding.
        public GetVideoListByTopicReq fromParcel(Parcel parcelIn) {
            byte[] buffer = parcelIn.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buffer);
            GetVideoListByTopicReq result = new GetVideoListByTopicReq();
            result.readFrom(jceInputStream);
            return result;
        }

        public GetVideoListByTopicReq[] createArray(int size) {
            return new GetVideoListByTopicReq[size];
        }
    };
    public UserId tId = null;
    public int iPageNumber = 0;
    public int iTopicId = 0;
    public int iFreeFlag = 0;

    /**
     * Passes each field its own initial value through its setter, so a new object has a null tId
     * and zero in the three ints.
     */
    public GetVideoListByTopicReq() {
        setTId(this.tId);
        setIPageNumber(this.iPageNumber);
        setITopicId(this.iTopicId);
        setIFreeFlag(this.iFreeFlag);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setIPageNumber(int iPageNumber) {
        this.iPageNumber = iPageNumber;
    }

    public void setITopicId(int iTopicId) {
        this.iTopicId = iTopicId;
    }

    public void setIFreeFlag(int iFreeFlag) {
        this.iFreeFlag = iFreeFlag;
    }

    /**
     * Returns true only for an object of exactly this class whose four fields all match through
     * JceUtil.equals, so a subclass instance never compares equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (getClass() == o.getClass()) {
                GetVideoListByTopicReq that = (GetVideoListByTopicReq) o;
                if (JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.iPageNumber, that.iPageNumber) && JceUtil.equals(this.iTopicId, that.iTopicId) && JceUtil.equals(this.iFreeFlag, that.iFreeFlag)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPageNumber), JceUtil.hashCode(this.iTopicId), JceUtil.hashCode(this.iFreeFlag)});
    }

    public Object clone() {
        try {
            return (GetVideoListByTopicReq) super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
            return null;
        }
    }

    /**
     * A null tId is left out, so tag 0 is absent from the output, while the ints are always
     * written. For example, page 3 of topic 12 with no user writes only tags 1, 2 and 3.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iPageNumber, 1);
        _os.write(this.iTopicId, 2);
        _os.write(this.iFreeFlag, 3);
    }

    /**
     * Each int read passes the field's current value as the default for an absent tag, so on a
     * fresh object a missing tag yields 0.
     */
    public void readFrom(JceInputStream _is) {
        if (defaultUserId == null) {
            defaultUserId = new UserId();
        }
        setTId((UserId) _is.read(defaultUserId, 0, false));
        setIPageNumber(_is.read(this.iPageNumber, 1, false));
        setITopicId(_is.read(this.iTopicId, 2, false));
        setIFreeFlag(_is.read(this.iFreeFlag, 3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iPageNumber, "iPageNumber");
        _ds.display(this.iTopicId, "iTopicId");
        _ds.display(this.iFreeFlag, "iFreeFlag");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the parcel flag and writes the whole object as one byte array, which fromParcel
     * reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
