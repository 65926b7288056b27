/*
 * Holds the single config-info struct returned for a cloud game and moves it between memory, the
 * tag-based JCE wire format and Android parcels. writeTo emits the struct under tag 1 only when it
 * is set, and readFrom reads tag 1 back using a static template instance shared by every object of
 * this class. The parcel methods wrap that same JCE encoding in a byte array, so a parcel round
 * trip carries exactly what writeTo emits.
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
 * 获取云游戏配置信息
 */
public class GetCloudGameConfigInfoRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * 返回信息
     */
    public CloudGameConfigInfo tConfigInfo = null;


    /**
     * Fields already hold their initial values when this body runs, so passing tConfigInfo to its
     * own setter leaves it null.
     */
    public GetCloudGameConfigInfoRsp()
    {
        setTConfigInfo(tConfigInfo);
    }

    public void setTConfigInfo(CloudGameConfigInfo pTConfigInfo)
    {
        this.tConfigInfo = pTConfigInfo;
    }

    /**
     * If super.clone() throws CloneNotSupportedException, the exception is dropped and null is
     * returned.
     */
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
        jd.display(this.tConfigInfo, "tConfigInfo");
    }

    /**
     * Requires exactly the same runtime class, so a subclass instance never compares equal; the
     * nested struct is then compared through JceUtil.equals.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || GetCloudGameConfigInfoRsp.class != obj.getClass())
        {
            return false;
        }
        GetCloudGameConfigInfoRsp o = (GetCloudGameConfigInfoRsp) obj;
        return JceUtil.equals(this.tConfigInfo, o.tConfigInfo);
    }

    public int hashCode()
    {
        int[] iValues = new int[1];
        iValues[0] = JceUtil.hashCode(this.tConfigInfo);

        return Arrays.hashCode(iValues);
    }

    /**
     * Created lazily on the first readFrom and passed to the stream on every later decode of tag 1
     * as the type template.
     */
    public static CloudGameConfigInfo tConfigInfoCache;

    public void readFrom(JceInputStream jis)
    {
        if (null == tConfigInfoCache)
        {
            tConfigInfoCache = new CloudGameConfigInfo();
        }
        this.setTConfigInfo((CloudGameConfigInfo) jis.read(tConfigInfoCache, 1, false));
    }

    public void writeTo(JceOutputStream jos)
    {
        // A null struct writes nothing, which is why the read side marks tag 1 as optional with
        // the false flag.
        if (null != this.tConfigInfo)
        {
            jos.write(this.tConfigInfo, 1);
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

    public static final Parcelable.Creator<GetCloudGameConfigInfoRsp> CREATOR = new Parcelable.Creator<GetCloudGameConfigInfoRsp>(){

        public GetCloudGameConfigInfoRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetCloudGameConfigInfoRsp ret = new GetCloudGameConfigInfoRsp();
            ret.readFrom(jis);
            return ret;
        }

        public GetCloudGameConfigInfoRsp[] newArray(int size) {
            return new GetCloudGameConfigInfoRsp[size];
        }
    };

    public GetCloudGameConfigInfoRsp(CloudGameConfigInfo tConfigInfo)
    {
        this.setTConfigInfo(tConfigInfo);
    }

}
