/*
 * Combines three optional nested responses under JCE tags 0, 1 and 2: the user box info, a
 * LotteryAdRsp and an OperateFansBoxRsp. Decoding tag 0 builds a GetUserBoxInfoRsp, with that
 * class's own tag layout and static caches. Any of the three may be missing, because writeTo skips
 * null members and readFrom reads every tag as optional. Parcels carry the whole structure as one
 * JCE byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.PresenterServer.LotteryAdRsp;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/** 
 * 宝箱信息 + 抽奖广告 + 粉丝宝箱信息
 */
public class GetUserBoxInfoRspV2 extends JceStruct implements Parcelable, Cloneable {
    
    public GetUserBoxInfoRsp tRsp1 = null;

    public LotteryAdRsp tRsp2 = null;

    public OperateFansBoxRsp tFansBoxRsp = null;

    /**
     * Reassigns the three declared nulls, so a new instance holds no nested responses.
     */
    public GetUserBoxInfoRspV2() {
        setTRsp1(tRsp1);
        setTRsp2(tRsp2);
        setTFansBoxRsp(tFansBoxRsp);
    }

    public void setTRsp1(GetUserBoxInfoRsp tRsp1) {
        this.tRsp1 = tRsp1;
    }

    public void setTRsp2(LotteryAdRsp tRsp2) {
        this.tRsp2 = tRsp2;
    }

    public void setTFansBoxRsp(OperateFansBoxRsp tFansBoxRsp) {
        this.tFansBoxRsp = tFansBoxRsp;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        GetUserBoxInfoRspV2 other = (GetUserBoxInfoRspV2) obj;
        // Each nested response is compared through JceUtil.equals, and all three must match.
        return (
                JceUtil.equals(tRsp1, other.tRsp1) &&
                JceUtil.equals(tRsp2, other.tRsp2) &&
                JceUtil.equals(tFansBoxRsp, other.tFansBoxRsp) );
    }

    @SuppressWarnings("unchecked")
    public int hashCode() {
        // With three entries the hash is 29791 + 961 * h(tRsp1) + 31 * h(tRsp2) + h(tFansBoxRsp).
        return Arrays.hashCode(new int[] { 
            JceUtil.hashCode(tRsp1), 
            JceUtil.hashCode(tRsp2), 
            JceUtil.hashCode(tFansBoxRsp) });
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
            assert false; // will not happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Each member is written only when present, so an all-null instance encodes to an empty
        // stream.
        if (null != this.tRsp1) {
            os.write(this.tRsp1, 0);
        }
        if (null != this.tRsp2) {
            os.write(this.tRsp2, 1);
        }
        if (null != this.tFansBoxRsp) {
            os.write(this.tFansBoxRsp, 2);
        }
    }

    /**
     * One prototype per nested type, created on the first read and shared by every instance, which
     * gives the stream the struct type for each tag.
     */
    static GetUserBoxInfoRsp cachedRsp1;
    static LotteryAdRsp cachedRsp2;
    static OperateFansBoxRsp cachedFansBoxRsp;
    @Override
    public void readFrom(JceInputStream is) {
        if (null == cachedRsp1) {
            cachedRsp1 = new GetUserBoxInfoRsp();
        }
        // Tags are read 0, 1, 2 in the order writeTo writes them.
        this.setTRsp1((GetUserBoxInfoRsp) is.read(cachedRsp1, 0, false));
        if (null == cachedRsp2) {
            cachedRsp2 = new LotteryAdRsp();
        }
        this.setTRsp2((LotteryAdRsp) is.read(cachedRsp2, 1, false));
        if (null == cachedFansBoxRsp) {
            cachedFansBoxRsp = new OperateFansBoxRsp();
        }
        this.setTFansBoxRsp((OperateFansBoxRsp) is.read(cachedFansBoxRsp, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Nested responses are displayed at the indent level this displayer was given.
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(tRsp1, "tRsp1");
        _jd.display(tRsp2, "tRsp2");
        _jd.display(tFansBoxRsp, "tFansBoxRsp");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<GetUserBoxInfoRspV2> CREATOR = new Parcelable.Creator<GetUserBoxInfoRspV2>()
    {
        public GetUserBoxInfoRspV2 createFromParcel(Parcel _is)
        {
            return parseBoxInfoRspV2FromParcel(_is);
        }

        public GetUserBoxInfoRspV2[] newArray(int i)
        {
            return createBoxInfoRspV2Array(i);
        }

        public GetUserBoxInfoRspV2 parseBoxInfoRspV2FromParcel(Parcel _is)
        {
            // Reads back the single byte array written by writeToParcel.
            byte[] buf = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(buf);
            GetUserBoxInfoRspV2 _jst = new GetUserBoxInfoRspV2();
            _jst.readFrom(_jis);
            return _jst;
        }

        public GetUserBoxInfoRspV2[] createBoxInfoRspV2Array(int _size)
        {
            return new GetUserBoxInfoRspV2[_size];
        }
        
    };

    @Override
    public void writeToParcel(Parcel _os, int _flags)
    {
        // Nested responses are encoded inside this one JCE buffer, not as separate Parcel entries.
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        byte _jb[] = _jos.toByteArray();
        _os.writeByteArray(_jb);
    }
}
