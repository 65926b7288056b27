/*
 * Describes one coupon with nine fields, three strings and six numbers, mapped to JCE tags 0
 * through 8. writeTo emits them in tag order and readFrom decodes the same tags. The Parcelable
 * methods carry that encoding as one byte array. PayLiveRoomCouponConsumeReq embeds this type at
 * its tag 2, so the tag layout must stay stable for both types. equals, hashCode and display each
 * list all nine fields.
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

public class PayLiveRoomUserCoupon extends JceStruct implements Parcelable, Cloneable {
    public String sCouponDesc = "";
    public String sCouponId = "";
    public String sCouponName = "";
    /**
     * Declared as long despite the i prefix. The setter, writeTo and readFrom all treat it as a
     * long, so changing its type changes the wire encoding.
     */
    public long iCouponType = 0;
    public long lCouponTypeId = 0;
    public long lDuration = 0;
    public long lExpireTime = 0;
    public long lStartTime = 0;
    public int iStatus = 0;

    /**
     * Strings start empty and numbers start at zero, so a fresh coupon writes all nine tags.
     */
    public PayLiveRoomUserCoupon() {
        setLCouponTypeId(this.lCouponTypeId);
        setSCouponId(this.sCouponId);
        setICouponType(this.iCouponType);
        setLDuration(this.lDuration);
        setLStartTime(this.lStartTime);
        setLExpireTime(this.lExpireTime);
        setIStatus(this.iStatus);
        setSCouponDesc(this.sCouponDesc);
        setSCouponName(this.sCouponName);
    }

    public void setLCouponTypeId(long lCouponTypeId2) {
        this.lCouponTypeId = lCouponTypeId2;
    }

    public void setSCouponId(String sCouponId2) {
        this.sCouponId = sCouponId2;
    }

    public void setICouponType(long iCouponType2) {
        this.iCouponType = iCouponType2;
    }

    public void setLDuration(long lDuration2) {
        this.lDuration = lDuration2;
    }

    public void setLStartTime(long lStartTime2) {
        this.lStartTime = lStartTime2;
    }

    public void setLExpireTime(long lExpireTime2) {
        this.lExpireTime = lExpireTime2;
    }

    public void setIStatus(int iStatus2) {
        this.iStatus = iStatus2;
    }

    public void setSCouponDesc(String sCouponDesc2) {
        this.sCouponDesc = sCouponDesc2;
    }

    public void setSCouponName(String sCouponName2) {
        this.sCouponName = sCouponName2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PayLiveRoomUserCoupon t = (PayLiveRoomUserCoupon) o;
        // Fields are compared in tag order, 0 through 8, and any single mismatch makes two coupons
        // unequal.
        if (!JceUtil.equals(this.lCouponTypeId, t.lCouponTypeId) || !JceUtil.equals(this.sCouponId, t.sCouponId) || !JceUtil.equals(this.iCouponType, t.iCouponType) || !JceUtil.equals(this.lDuration, t.lDuration) || !JceUtil.equals(this.lStartTime, t.lStartTime) || !JceUtil.equals(this.lExpireTime, t.lExpireTime) || !JceUtil.equals(this.iStatus, t.iStatus) || !JceUtil.equals(this.sCouponDesc, t.sCouponDesc) || !JceUtil.equals(this.sCouponName, t.sCouponName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each field's hash goes into one array in the same order as equals, so equal coupons hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lCouponTypeId), JceUtil.hashCode(this.sCouponId), JceUtil.hashCode(this.iCouponType), JceUtil.hashCode(this.lDuration), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lExpireTime), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sCouponDesc), JceUtil.hashCode(this.sCouponName)});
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
        _os.write(this.lCouponTypeId, 0);
        // Only the string fields can be null, and each null one is skipped. Tags 1, 7 and 8 may
        // therefore be missing, while the numeric tags are always written.
        if (this.sCouponId != null) {
            _os.write(this.sCouponId, 1);
        }
        _os.write(this.iCouponType, 2);
        _os.write(this.lDuration, 3);
        _os.write(this.lStartTime, 4);
        _os.write(this.lExpireTime, 5);
        _os.write(this.iStatus, 6);
        if (this.sCouponDesc != null) {
            _os.write(this.sCouponDesc, 7);
        }
        if (this.sCouponName != null) {
            _os.write(this.sCouponName, 8);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Numeric reads fall back to the current field value when a tag is absent, while the
        // string reads at tags 1, 7 and 8 take no fallback.
        setLCouponTypeId(_is.read(this.lCouponTypeId, 0, false));
        setSCouponId(_is.readString(1, false));
        setICouponType(_is.read(this.iCouponType, 2, false));
        setLDuration(_is.read(this.lDuration, 3, false));
        setLStartTime(_is.read(this.lStartTime, 4, false));
        setLExpireTime(_is.read(this.lExpireTime, 5, false));
        setIStatus(_is.read(this.iStatus, 6, false));
        setSCouponDesc(_is.readString(7, false));
        setSCouponName(_is.readString(8, false));
    }

    /**
     * Writes each field with its name at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lCouponTypeId, "lCouponTypeId");
        _ds.display(this.sCouponId, "sCouponId");
        _ds.display(this.iCouponType, "iCouponType");
        _ds.display(this.lDuration, "lDuration");
        _ds.display(this.lStartTime, "lStartTime");
        _ds.display(this.lExpireTime, "lExpireTime");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.sCouponDesc, "sCouponDesc");
        _ds.display(this.sCouponName, "sCouponName");
    }

    /**
     * flags is ignored; the coupon is first encoded with writeTo and then stored as a single byte
     * array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<PayLiveRoomUserCoupon> CREATOR = new Creator() {
        public Object createFromParcel(Parcel in) {
            return parseParcel(in);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Builds a fresh coupon and fills it by decoding the parcel's byte array with readFrom.
        public PayLiveRoomUserCoupon parseParcel(Parcel in) {
            JceInputStream jis = new JceInputStream();
            jis.warp(in.createByteArray());
            PayLiveRoomUserCoupon result = new PayLiveRoomUserCoupon();
            result.readFrom(jis);
            return result;
        }

        public PayLiveRoomUserCoupon[] createArray(int size) {
            return new PayLiveRoomUserCoupon[size];
        }
    };
}
