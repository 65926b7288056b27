/*
 * Pairs a MessageNotice with a creation time, lCreatedTime, and moves the pair between JCE bytes
 * and Android Parcels. writeTo and readFrom use tag 0 for the notice and tag 1 for the time.
 * writeToParcel and CREATOR carry exactly those bytes as one byte array. A static MessageNotice,
 * created on the first decode and shared by all instances, is the template for reading tag 0.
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
 * 带创建时间的消息通知
 */
public class TimedMessageNotice extends JceStruct implements Parcelable, Cloneable{

    /**
     * Created on the first readFrom call and then reused by every instance as the template for tag
     * 0.
     */
    static MessageNotice defaultMessageNotice;

    public TimedMessageNotice()
    {
        // Reassigns the declared defaults, so a new notice starts with tNotice null and
        // lCreatedTime 0.
        this.setTNotice(tNotice);
        this.setLCreatedTime(lCreatedTime);
    }

    public static final Creator<TimedMessageNotice> CREATOR = new Creator<TimedMessageNotice>() {

        @Override
        public TimedMessageNotice[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public TimedMessageNotice createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        // Mirrors writeToParcel: it unpacks the one byte array, wraps it in a JceInputStream and
        // fills a new instance through readFrom.
        private TimedMessageNotice readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            TimedMessageNotice notice = new TimedMessageNotice();
            notice.readFrom(stream);
            return notice;
        }

        private TimedMessageNotice[] createArray(int size) {
            return new TimedMessageNotice[size];
        }

    };

    @Override
    public int describeContents() {
        // Returns 0 because only a byte array is written, with no file descriptors.
        return 0;
    }

    public MessageNotice tNotice = null;

    public void setTNotice(MessageNotice tNotice1) {
        this.tNotice = tNotice1;
    }

    public long lCreatedTime = 0L;

    public void setLCreatedTime(long lCreatedTime1) {
        this.lCreatedTime = lCreatedTime1;
    }

    public boolean equals(Object myClass) {
        //如果传入的对象就是当前对象 则直接返回true
        if (this == myClass) {
            return true;
        }
        //如果传入的对象为null或者所属类不同 则返回false
        if (myClass == null || getClass() != myClass.getClass()) {
            return false;
        }

        TimedMessageNotice other = (TimedMessageNotice) myClass;
        return (
                JceUtil.equals(this.tNotice, other.tNotice)
                        && JceUtil.equals(this.lCreatedTime, other.lCreatedTime)
        );
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal notices always hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tNotice), JceUtil.hashCode(this.lCreatedTime)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }


    public void writeTo(JceOutputStream _os) {
        // A null notice is omitted, so tag 0 may be absent; lCreatedTime is always written.
        if (null != this.tNotice) {
            _os.write(this.tNotice, 0);
        }
        _os.write(this.lCreatedTime, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (defaultMessageNotice == null) {
            defaultMessageNotice = new MessageNotice();
        }
        this.setTNotice((MessageNotice) _is.read(defaultMessageNotice, 0, false));
        // The current lCreatedTime is the fallback when tag 1 is absent, which is 0 on a new
        // instance.
        this.setLCreatedTime(_is.read(this.lCreatedTime, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tNotice, "tNotice");
        _ds.display(this.lCreatedTime, "lCreatedTime");
    }

    /**
     * Serializes through writeTo into a fresh stream, then writes the bytes as a single array for
     * createFromParcel to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

}
