/*
 * Holds a three-field request (a UserId and two strings) and converts it to and from the tagged
 * JCE binary format, using tags 0 to 2 in field order. writeTo and readFrom are the two ends of
 * that format. writeToParcel and CREATOR reuse them, so an Android Parcel carries the same bytes
 * as a single byte array.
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

@SuppressWarnings({"unused", "ConstantConditions"})
public class AppChannelPromotionFirstOpenReq extends JceStruct implements Parcelable, Cloneable {
    // Prototype handed to the stream reader for tag 0. It is created on the first readFrom call,
    // and every later read on any instance reuses it.
    static UserId defaultUserId;

    public UserId tId = null;

    public String sIMEIOrOaid = "";

    public String sIDFA = "";

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setSIMEIOrOaid(String sIMEIOrOaid) {
        this.sIMEIOrOaid = sIMEIOrOaid;
    }

    public void setSIDFA(String sIDFA) {
        this.sIDFA = sIDFA;
    }

    // Each setter gets the field's own initializer value, so a new instance holds tId null and
    // both strings empty.
    public AppChannelPromotionFirstOpenReq() {
        setTId(this.tId);
        setSIMEIOrOaid(this.sIMEIOrOaid);
        setSIDFA(this.sIDFA);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;

        AppChannelPromotionFirstOpenReq that = (AppChannelPromotionFirstOpenReq) obj;
        return JceUtil.equals(this.tId, that.tId) &&
                JceUtil.equals(this.sIMEIOrOaid, that.sIMEIOrOaid) &&
                JceUtil.equals(this.sIDFA, that.sIDFA);
    }

    // Combines the per-field hashes in the same order equals compares the fields, so equal
    // requests give equal hashes.
    @Override
    public int hashCode() {
        int[] arr = new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.sIMEIOrOaid),
                JceUtil.hashCode(this.sIDFA) };
        return Arrays.hashCode(arr);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // will not reach here
        }

        return o;
    }
    // Null fields are skipped, not written. For example, a request with sIDFA null emits only tags
    // 0 and 1, and a reader then finds tag 2 absent.
    @Override
    public void writeTo(JceOutputStream _os) {
            if (null != this.tId) {
                _os.write(tId, 0);
            }
            if (null != this.sIMEIOrOaid) {
                _os.write(sIMEIOrOaid, 1);
            }
            if (null != this.sIDFA) {
                _os.write(sIDFA, 2);
            }
    }

    // Reads tags 0, 1 and 2 in the order writeTo writes them, with false as the required flag so
    // that a missing tag does not stop the read.
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == defaultUserId) {
            defaultUserId = new UserId();
        }
        setTId((UserId)_is.read(defaultUserId, 0, false));
        setSIMEIOrOaid(_is.readString(1, false));
        setSIDFA(_is.readString(2, false));
    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds =new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sIMEIOrOaid, "sIMEIOrOaid");
        _ds.display(this.sIDFA, "sIDFA");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The whole struct travels as one byte array holding exactly the bytes writeTo produces, and
    // flags are not used.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<AppChannelPromotionFirstOpenReq> CREATOR = new Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Reverses writeToParcel: it takes the byte array back, wraps it in a stream and fills a
        // fresh instance through readFrom.
        public AppChannelPromotionFirstOpenReq parseFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            AppChannelPromotionFirstOpenReq t = new AppChannelPromotionFirstOpenReq();
            t.readFrom(is);
            return t;
        }

        public AppChannelPromotionFirstOpenReq[] createArray(int size) {
            return new AppChannelPromotionFirstOpenReq[size];
        }
    };
}
