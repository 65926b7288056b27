/*
 * Carries a user, a session number and a latest message number as JCE tags 0, 1 and 2, and
 * converts them to and from JCE bytes and Android Parcels. The parcel methods reuse writeTo and
 * readFrom, so any change to a tag must be made in both. Decoding the nested user goes through one
 * static UserId template that every instance shares.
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
 ** 标记消息已读
 */
public class MarkCloudGameMsgReadReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * The user stays null and both numbers stay 0 until they are set or read.
     */
    public MarkCloudGameMsgReadReq() {
        setUserId(this.tUserId);
        setSessionId(this.lSessionId);
        setLatestMsgId(this.lLatestMsgId);
    }

    /**
     * Stores the arguments as given, and a null user is allowed; writeTo then leaves out tag 0.
     */
    public MarkCloudGameMsgReadReq(UserId tUserId, long lSessionId, long lLatestMsgId) {
        setUserId(tUserId);
        setSessionId(lSessionId);
        setLatestMsgId(lLatestMsgId);
    }
    public UserId tUserId = null;
    public long lSessionId = 0L;
    public long lLatestMsgId = 0L;

    public void setUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setSessionId(long lSessionId) {
        this.lSessionId = lSessionId;
    }

    public void setLatestMsgId(long lLatestMsgId) {
        this.lLatestMsgId = lLatestMsgId;
    }

    /**
     * The copy is shallow, so it shares the same UserId object with the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is made once and kept in a static field. Only the object returned by the
        // read is stored in tUserId.
        if (cachedUserId == null) {
            cachedUserId = new UserId();
        }
        setUserId((UserId) _is.read(cachedUserId, 0, false));
        // A missing tag 1 or tag 2 keeps the field's current value, which is 0 on a fresh
        // instance.
        setSessionId(_is.read(this.lSessionId, 1, false));
        setLatestMsgId(_is.read(this.lLatestMsgId, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user is skipped, but both numbers are always written.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lSessionId, 1);
        _os.write(this.lLatestMsgId, 2);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUserId, "tUserId");
        _ds.display(lSessionId, "lSessionId");
        _ds.display(lLatestMsgId, "lLatestMsgId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (MarkCloudGameMsgReadReq.class != o.getClass()) {
            return false;
        }
        MarkCloudGameMsgReadReq that = (MarkCloudGameMsgReadReq) o;
        return (JceUtil.equals(this.tUserId, that.tUserId))
                && (JceUtil.equals(this.lSessionId, that.lSessionId))
                && (JceUtil.equals(this.lLatestMsgId, that.lLatestMsgId));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps hashCode consistent with
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tUserId), JceUtil.hashCode(lSessionId),
                JceUtil.hashCode(lLatestMsgId)});
    }
    /**
     * Shared by all instances and created only by readFrom, when it is first needed.
     */
    public static UserId cachedUserId;

    /*
     * Implementation of {@link android.os.Parcelable}.
     */
    public static final Parcelable.Creator<MarkCloudGameMsgReadReq> CREATOR = new Parcelable.Creator<MarkCloudGameMsgReadReq>() {
        // Decodes the single byte array written by writeToParcel into a fresh request.
        public MarkCloudGameMsgReadReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            MarkCloudGameMsgReadReq ret = new MarkCloudGameMsgReadReq();
            ret.readFrom(is);
            return ret;
        }

        public MarkCloudGameMsgReadReq[] newArray(int size) {
            return new MarkCloudGameMsgReadReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the flags and writes the full JCE encoding as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] data = os.toByteArray();
        parcel.writeByteArray(data);
    }
}
