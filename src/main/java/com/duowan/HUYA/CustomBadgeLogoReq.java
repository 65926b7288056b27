/*
 * Carries the user identifier for a request that fetches custom badge information. The identifier
 * is encoded as a JCE struct whose only field sits at tag 0. The field is left out when tUserId is
 * null. The parcel form is the same JCE bytes stored as one byte array.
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

/**
 * 获取自定义徽章信息
 */
public class CustomBadgeLogoReq extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<CustomBadgeLogoReq> CREATOR = new Parcelable.Creator<CustomBadgeLogoReq>() {
        @Override
        public CustomBadgeLogoReq[] newArray(int size) {
            return new CustomBadgeLogoReq[size];
        }

        @Override
        public CustomBadgeLogoReq createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        // Reverses writeToParcel: the whole request is read back as one byte array and decoded
        // with readFrom.
        public CustomBadgeLogoReq fromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            CustomBadgeLogoReq obj = new CustomBadgeLogoReq();
            obj.readFrom(jceInputStream);
            return obj;
        }
    };


    /**
     * 请求用户的uid
     */
    public UserId tUserId = null;

    /**
     * tUserId stays null after construction; it must be set before writeTo if the encoded request
     * is to carry a user.
     */
    public CustomBadgeLogoReq() {
        this.setTUserId(tUserId);
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        CustomBadgeLogoReq other = (CustomBadgeLogoReq) obj;
        boolean ret = true;
        ret = ret && JceUtil.equals(tUserId, other.tUserId);
        return ret;
    }

    @Override
    public int hashCode() {
        // Wraps the single field hash in Arrays.hashCode, which gives 31 + h for one element.
        final int[] value = {
                JceUtil.hashCode(tUserId),
        };
        return Arrays.hashCode(value);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null user is skipped, so the encoded request then contains no tag 0 at all.
        if (null != tUserId) {
            os.write(tUserId, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream is) {
        // The template only tells the stream which struct type to decode at tag 0; it is created
        // once and shared by every instance.
        if (defaultTUserId == null) {
            defaultTUserId = new UserId();
        }
        this.setTUserId((UserId) is.read(defaultTUserId, 0, false));
    }

    @Override
    @SuppressWarnings("unused")
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(tUserId, "tUserId");

    }


    @Override
    public void writeToParcel(Parcel dest, int flags /* 1:PARCELABLE_WRITE_RETURN_VALUE */) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Created on the first readFrom call and kept for as long as the class is loaded.
     */
    static UserId defaultTUserId;

}
