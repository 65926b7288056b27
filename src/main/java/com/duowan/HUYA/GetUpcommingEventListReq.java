/*
 * Carries four request fields, an optional UserId and three numbers, and converts them to and from
 * the Jce byte form under tags 0 to 3. writeTo and readFrom must agree on those tags; the
 * Parcelable path stores the writeTo bytes as one byte array and CREATOR rebuilds an instance from
 * them with readFrom. The UserId prototype used while reading is static and shared by all
 * instances.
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

public class GetUpcommingEventListReq extends JceStruct implements Parcelable, Cloneable {

    public com.duowan.HUYA.UserId tId = null;

    public long lUid = 0L;

    public int iType = 0;

    public int iOrderType = 0;

    /**
     * Setters receive the fields' own initial values, so tId starts null and lUid, iType and
     * iOrderType start at 0.
     */
    public GetUpcommingEventListReq() {
        setTId(this.tId);
        setLUid(this.lUid);
        setIType(this.iType);
        setIOrderType(this.iOrderType);
    }

    public void setTId(com.duowan.HUYA.UserId tId) {
        this.tId = tId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setIOrderType(int iOrderType) {
        this.iOrderType = iOrderType;
    }

    /**
     * Exact class match, then the four fields through JceUtil.equals in declaration order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetUpcommingEventListReq target = (GetUpcommingEventListReq) obj;
        return (JceUtil.equals(this.tId, target.tId)) && (JceUtil.equals(this.lUid, target.lUid)) && (JceUtil.equals(this.iType, target.iType)) && (JceUtil.equals(this.iOrderType, target.iOrderType));
    }

    /**
     * Hashes the same four fields equals compares, so the two methods agree on the field set.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iOrderType)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * tId is skipped when null; lUid, iType and iOrderType are always written under tags 1, 2 and
     * 3.
     */
    public void writeTo(JceOutputStream os) {
        if (this.tId != null) {
            os.write(this.tId, 0);
        }
        os.write(this.lUid, 1);
        os.write(this.iType, 2);
        os.write(this.iOrderType, 3);
    }

    /**
     * Built on the first readFrom and shared; it tells the stream to decode tag 0 as a UserId.
     */
    static UserId defaultTId;

    /**
     * All tags are optional and each number falls back to its current value, so a stream carrying
     * only tag 1 sets lUid and leaves iType and iOrderType at 0 on a fresh instance.
     */
    public void readFrom(JceInputStream is) {
        if (defaultTId == null) {
            defaultTId = new UserId();
        }
        setTId((UserId) is.read(defaultTId, 0, false));
        setLUid(is.read(this.lUid, 1, false));
        setIType(is.read(this.iType, 2, false));
        setIOrderType(is.read(this.iOrderType, 3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.iType, "iType");
        displayer.display(this.iOrderType, "iOrderType");
    }

    /**
     * Flags are ignored; the parcel holds exactly the Jce encoding from writeTo.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetUpcommingEventListReq> CREATOR = new Creator<GetUpcommingEventListReq>() {
        @Override 
        public GetUpcommingEventListReq createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override 
        public GetUpcommingEventListReq[] newArray(int size) {
            return createArray(size);
        }

        // Decodes the byte array written by writeToParcel into a new instance.
        public GetUpcommingEventListReq readFromParcel(Parcel in) {
            byte[] buffer = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            GetUpcommingEventListReq retObj = new GetUpcommingEventListReq();
            retObj.readFrom(jis);
            return retObj;
        }

        public GetUpcommingEventListReq[] createArray(int size) {
            return new GetUpcommingEventListReq[size];
        }
    };
}
