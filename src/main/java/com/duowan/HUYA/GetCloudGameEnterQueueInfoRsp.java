/*
 * Queue information response holding two long time values, an int status code and a list of draw
 * results, mapped to JCE tags 0, 1, 2 and 4. The three primitives are always written, while the
 * list is written only when non-null and is decoded with a static one-element template list shared
 * by every instance. Tag 3 is neither written nor read here. Parcel transfer wraps the JCE bytes
 * produced by writeTo.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 返回排队信息
 */
public class GetCloudGameEnterQueueInfoRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * 可用时间
     */
    public long lAvailableTime = 0L;

    /**
     * 试玩时间
     */
    public long lTrialTime = 0L;

    /**
     * 排队限制状态
     */
    public int iLimitStatus = 0;

    /**
     * 抽取结果
     */
    public ArrayList<CloudGameDrawInfo> vDrawInfo = null;


    /**
     * The setters just store the field initializers' values again: both times 0L, the status 0 and
     * the list null.
     */
    public GetCloudGameEnterQueueInfoRsp()
    {
        setLAvailableTime(lAvailableTime);
        setLTrialTime(lTrialTime);
        setILimitStatus(iLimitStatus);
        setVDrawInfo(vDrawInfo);
    }

    public void setILimitStatus(int pILimitStatus)
    {
        this.iLimitStatus = pILimitStatus;
    }

    public void setLAvailableTime(long pLAvailableTime)
    {
        this.lAvailableTime = pLAvailableTime;
    }

    public void setLTrialTime(long pLTrialTime)
    {
        this.lTrialTime = pLTrialTime;
    }

    public void setVDrawInfo(ArrayList<CloudGameDrawInfo> pVDrawInfo)
    {
        this.vDrawInfo = pVDrawInfo;
    }

    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }

        return o;
    }

    public void display(StringBuilder sb, int l)
    {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.lAvailableTime, "lAvailableTime");
        jd.display(this.lTrialTime, "lTrialTime");
        jd.display(this.iLimitStatus, "iLimitStatus");
        jd.display(this.vDrawInfo, "vDrawInfo");
    }

    /**
     * Compares the four fields in order through JceUtil.equals and rejects any object whose
     * runtime class differs, subclasses included.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || GetCloudGameEnterQueueInfoRsp.class != obj.getClass())
        {
            return false;
        }
        GetCloudGameEnterQueueInfoRsp o = (GetCloudGameEnterQueueInfoRsp) obj;
        return JceUtil.equals(this.lAvailableTime, o.lAvailableTime)
            && JceUtil.equals(this.lTrialTime, o.lTrialTime)
            && JceUtil.equals(this.iLimitStatus, o.iLimitStatus)
            && JceUtil.equals(this.vDrawInfo, o.vDrawInfo);
    }

    public int hashCode()
    {
        int[] iValues = new int[4];
        iValues[0] = JceUtil.hashCode(this.lAvailableTime);
        iValues[1] = JceUtil.hashCode(this.lTrialTime);
        iValues[2] = JceUtil.hashCode(this.iLimitStatus);
        iValues[3] = JceUtil.hashCode(this.vDrawInfo);

        return Arrays.hashCode(iValues);
    }

    /**
     * Built on the first readFrom and kept for the life of the class; its single element shows the
     * stream which type to build for each list entry.
     */
    public static ArrayList<CloudGameDrawInfo> vDrawInfoCache;

    public void readFrom(JceInputStream jis)
    {
        // Each primitive read passes in the field's current value and marks its tag optional.
        this.setLAvailableTime(jis.read(lAvailableTime, 0, false));
        this.setLTrialTime(jis.read(lTrialTime, 1, false));
        this.setILimitStatus(jis.read(iLimitStatus, 2, false));

        if (null == vDrawInfoCache) {
            vDrawInfoCache = new ArrayList<com.duowan.HUYA.CloudGameDrawInfo>();
            CloudGameDrawInfo $vDrawInfoCache = new CloudGameDrawInfo();
            vDrawInfoCache.add($vDrawInfoCache);
        }
        // The list is read from tag 4, which matches writeTo; tag 3 is unused in both directions.
        this.setVDrawInfo((ArrayList<CloudGameDrawInfo>) jis.read(vDrawInfoCache, 4, false));
    }

    public void writeTo(JceOutputStream jos)
    {
        // Primitives have no null state, so they are emitted unconditionally; a zero status, for
        // example, still writes tag 2 with the value 0.
        jos.write(this.lAvailableTime, 0);
        jos.write(this.lTrialTime, 1);
        jos.write(this.iLimitStatus, 2);
        if (null != this.vDrawInfo)
        {
            jos.write(this.vDrawInfo, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetCloudGameEnterQueueInfoRsp> CREATOR = new Parcelable.Creator<GetCloudGameEnterQueueInfoRsp>(){

        // Reverses writeToParcel: the byte array is wrapped in a JceInputStream and decoded into a
        // new instance whose fields start from the constructor's defaults.
        public GetCloudGameEnterQueueInfoRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetCloudGameEnterQueueInfoRsp ret = new GetCloudGameEnterQueueInfoRsp();
            ret.readFrom(jis);
            return ret;
        }

        public GetCloudGameEnterQueueInfoRsp[] newArray(int size) {
            return new GetCloudGameEnterQueueInfoRsp[size];
        }
    };

}
