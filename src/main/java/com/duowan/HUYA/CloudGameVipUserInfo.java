/*
 * Describes a user's cloud-game membership: a status code, a user id and three time values,
 * encoded as JCE tags 0 to 4 and carried through Android Parcels as those JCE bytes. All five
 * fields are primitives, so writeTo emits every tag on each call and never skips a value.
 * readFrom, writeTo, display, equals and hashCode walk the fields in the same order, and the
 * Parcel path works only through the writeTo and readFrom pair.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 会员状态详情
 */
public class CloudGameVipUserInfo extends JceStruct
    implements Cloneable, Parcelable
{
    //用户vip状态
    public int iStatus = 0;
    //到期时间戳
    public long lExpireTimestamp = 0L;
    //uid
    public long lUid = 0L;
    //剩余时间
    public long lRemainTime = 0L;
    //到期时间
    public long lExpireTime = 0L;

    /**
     * Status is set from the literal 0 rather than from its field, which gives the same result
     * because the field also starts at 0.
     */
    public CloudGameVipUserInfo()
    {
        setStatus(0);
        setExpireTimestamp(lExpireTimestamp);
        setLUid(lUid);
        setRemainTime(lRemainTime);
        setExpireTime(lExpireTime);
    }

    public void setStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setExpireTime(long lExpireTime) {
        this.lExpireTime = lExpireTime;
    }

    public void setExpireTimestamp(long lExpireTimestamp) {
        this.lExpireTimestamp = lExpireTimestamp;
    }

    /**
     * All fields are primitives, so the shallow copy made by Object.clone shares no state with the
     * original.
     */
    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }

        return o;
    }

    public void setRemainTime(long lRemainTime) {
        this.lRemainTime = lRemainTime;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iStatus, "iStatus");
        _os.display(this.lExpireTimestamp, "lExpireTimestamp");
        _os.display(this.lUid, "lUid");
        _os.display(this.lRemainTime, "lRemainTime");
        _os.display(this.lExpireTime, "lExpireTime");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (null == o)
            return false;

        if (CloudGameVipUserInfo.class != o.getClass())
            return false;

        CloudGameVipUserInfo t = (CloudGameVipUserInfo)o;
        return (JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.lExpireTimestamp, t.lExpireTimestamp) && JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.lRemainTime, t.lRemainTime) && JceUtil.equals(this.lExpireTime, t.lExpireTime));

    }

    public int hashCode()
    {
        int[] a = new int[5];
        a[0] = JceUtil.hashCode(this.iStatus);
        a[1] = JceUtil.hashCode(this.lExpireTimestamp);
        a[2] = JceUtil.hashCode(this.lUid);
        a[3] = JceUtil.hashCode(this.lRemainTime);
        a[4] = JceUtil.hashCode(this.lExpireTime);
        // Arrays.hashCode combines the five field hashes by position; with two hashes 2 and 3 the
        // pattern gives 31*(31*1+2)+3 = 1026, and here it runs over five values.
        return java.util.Arrays.hashCode(a);
    }

    /**
     * An optional tag missing from the stream returns the value passed in, which is the current
     * field, so absent fields keep their prior values.
     */
    public void readFrom(JceInputStream _is)
    {
        int var_iStatus = _is.read(this.iStatus, 0, false);
        this.setStatus(var_iStatus);
        // Tag 1 carries the expiry timestamp and tag 4 carries the expiry time; they are separate
        // fields, and each decodes into its own member.
        long var_lExpireTimestamp = _is.read(this.lExpireTimestamp, 1, false);
        this.setExpireTimestamp(var_lExpireTimestamp);
        long var_lUid = _is.read(this.lUid, 2, false);
        this.setLUid(var_lUid);
        long var_lRemainTime = _is.read(this.lRemainTime, 3, false);
        this.setRemainTime(var_lRemainTime);
        long var_lExpireTime = _is.read(this.lExpireTime, 4, false);
        this.setExpireTime(var_lExpireTime);
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Writes in tag order 0 to 4 even for zero values, since primitives have no null to skip.
        _os.write(this.iStatus, 0);
        _os.write(this.lExpireTimestamp, 1);
        _os.write(this.lUid, 2);
        _os.write(this.lRemainTime, 3);
        _os.write(this.lExpireTime, 4);
    }

    public static final Parcelable.Creator<CloudGameVipUserInfo> CREATOR = new Parcelable.Creator()
    {
        public CloudGameVipUserInfo createFromParcel(Parcel parcel)
        {
            byte[] rawData = parcel.createByteArray();
            JceInputStream jice = new JceInputStream();
            jice.warp(rawData);
            CloudGameVipUserInfo o = new CloudGameVipUserInfo();
            o.readFrom(jice);
            return o;
        }

        public CloudGameVipUserInfo[] newArray(int size)
        {
            return new CloudGameVipUserInfo[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jous = new JceOutputStream();
        writeTo(jous);
        parcel.writeByteArray(jous.toByteArray());
    }
}
