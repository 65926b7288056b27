/*
 * Carries a reply made of a message string, an int eStatus and a long lTimeNow, encoded as JCE
 * tags 0, 1 and 2. readFrom reads back what writeTo emits. writeToParcel and CREATOR carry that
 * encoding across an Android Parcel as one byte array. equals, hashCode and display all cover the
 * same three fields.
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

public class PayLiveRoomCouponConsumeRsp extends JceStruct implements Parcelable, Cloneable {
    public int eStatus = 0;
    public long lTimeNow = 0;
    public String sMessage = "";

    /**
     * sMessage starts as an empty string, not null, so writeTo emits tag 0 unless a caller sets it
     * to null.
     */
    public PayLiveRoomCouponConsumeRsp() {
        setSMessage(this.sMessage);
        setEStatus(this.eStatus);
        setLTimeNow(this.lTimeNow);
    }

    public void setSMessage(String sMessage2) {
        this.sMessage = sMessage2;
    }

    public void setEStatus(int eStatus2) {
        this.eStatus = eStatus2;
    }

    public void setLTimeNow(long lTimeNow2) {
        this.lTimeNow = lTimeNow2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PayLiveRoomCouponConsumeRsp t = (PayLiveRoomCouponConsumeRsp) o;
        // Fields are compared in the order sMessage, eStatus, lTimeNow, which is the same order
        // hashCode uses.
        if (!JceUtil.equals(this.sMessage, t.sMessage) || !JceUtil.equals(this.eStatus, t.eStatus) || !JceUtil.equals(this.lTimeNow, t.lTimeNow)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.eStatus), JceUtil.hashCode(this.lTimeNow)});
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
        // A null message is skipped, which leaves tag 0 out of the stream.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        _os.write(this.eStatus, 1);
        _os.write(this.lTimeNow, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Unlike the numeric reads, readString takes no fallback, so the message is whatever the
        // reader returns for tag 0.
        setSMessage(_is.readString(0, false));
        // A missing numeric tag keeps the value passed in, which is the field's current value.
        setEStatus(_is.read(this.eStatus, 1, false));
        setLTimeNow(_is.read(this.lTimeNow, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.eStatus, "eStatus");
        _ds.display(this.lTimeNow, "lTimeNow");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<PayLiveRoomCouponConsumeRsp> CREATOR = new Creator() {
        public Object createFromParcel(Parcel in) {
            return parseParcel(in);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Unwraps the parcel's byte array and decodes it into a new response.
        public PayLiveRoomCouponConsumeRsp parseParcel(Parcel in) {
            JceInputStream jis = new JceInputStream();
            jis.warp(in.createByteArray());
            PayLiveRoomCouponConsumeRsp result = new PayLiveRoomCouponConsumeRsp();
            result.readFrom(jis);
            return result;
        }

        public PayLiveRoomCouponConsumeRsp[] createArray(int size) {
            return new PayLiveRoomCouponConsumeRsp[size];
        }
    };
}
