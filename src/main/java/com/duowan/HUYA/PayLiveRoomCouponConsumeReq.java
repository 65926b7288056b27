/*
 * Carries a request made of a UserId, a long lPid and a PayLiveRoomUserCoupon, encoded as JCE tags
 * 0, 1 and 2. writeTo leaves out null struct fields, and readFrom decodes the structs through
 * shared prototype instances. The Parcelable methods wrap that same encoding in a single byte
 * array. equals and hashCode cover the same three fields, so they stay consistent with each other.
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

public class PayLiveRoomCouponConsumeReq extends JceStruct implements Parcelable, Cloneable {
    // Prototype instances handed to the JCE reader when decoding struct fields.
    static PayLiveRoomUserCoupon tCouponCache;
    static UserId tIdCache;
    public PayLiveRoomUserCoupon tCoupon = null;
    public UserId tId = null;
    public long lPid = 0;

    /**
     * Runs the defaults through the setters, which leaves both struct fields null and lPid at
     * zero.
     */
    public PayLiveRoomCouponConsumeReq() {
        setTId(this.tId);
        setLPid(this.lPid);
        setTCoupon(this.tCoupon);
    }

    public void setTId(UserId tId2) {
        this.tId = tId2;
    }

    public void setLPid(long lPid2) {
        this.lPid = lPid2;
    }

    public void setTCoupon(PayLiveRoomUserCoupon tCoupon2) {
        this.tCoupon = tCoupon2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PayLiveRoomCouponConsumeReq t = (PayLiveRoomCouponConsumeReq) o;
        // JceUtil.equals compares the nested structs, so this equality also depends on how UserId
        // and PayLiveRoomUserCoupon compare.
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.lPid, t.lPid) || !JceUtil.equals(this.tCoupon, t.tCoupon)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tCoupon)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Null structs are skipped rather than written, so lPid at tag 1 is the only field that is
        // always present in the output.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
        if (this.tCoupon != null) {
            _os.write(this.tCoupon, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Each prototype is created on the first decode and kept in a static field, and the reader
        // uses it to learn which struct type to build.
        if (tIdCache == null) {
            tIdCache = new UserId();
        }
        // The cast matches the prototype's type. Because the tag is marked not required, its
        // absence does not throw.
        setTId((UserId) _is.read(tIdCache, 0, false));
        setLPid(_is.read(this.lPid, 1, false));
        if (tCouponCache == null) {
            tCouponCache = new PayLiveRoomUserCoupon();
        }
        setTCoupon((PayLiveRoomUserCoupon) _is.read(tCouponCache, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.tCoupon, "tCoupon");
    }

    /**
     * Serializes through writeTo first, so a null tId or tCoupon is simply missing from the
     * parcel's bytes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<PayLiveRoomCouponConsumeReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel in) {
            return parseParcel(in);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Decodes the byte array written by writeToParcel into a newly constructed request.
        public PayLiveRoomCouponConsumeReq parseParcel(Parcel in) {
            JceInputStream jis = new JceInputStream();
            jis.warp(in.createByteArray());
            PayLiveRoomCouponConsumeReq result = new PayLiveRoomCouponConsumeReq();
            result.readFrom(jis);
            return result;
        }

        public PayLiveRoomCouponConsumeReq[] createArray(int size) {
            return new PayLiveRoomCouponConsumeReq[size];
        }
    };
}
