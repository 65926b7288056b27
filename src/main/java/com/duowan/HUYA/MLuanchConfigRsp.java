/*
 * Holds the launch-config response at tags 0 to 4: MSplash entries, a list of MMagazine items, an
 * MIndividualConfig, a TV download URL string, and AppKeepAliveConfig entries. writeTo writes each
 * non-null field under its tag, and readFrom rebuilds the fields in the same order using static
 * templates. The Parcelable methods move those same bytes through a Parcel. Any added field has to
 * be reflected in writeTo, readFrom, equals, hashCode and display together, with a tag not yet
 * used.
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

/**启动配置返回
 */
public class MLuanchConfigRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Decodes the single byte array written by writeToParcel into a new response via readFrom.
     */
    public static final Parcelable.Creator<MLuanchConfigRsp> CREATOR = new Parcelable.Creator<MLuanchConfigRsp>()
    {
        public MLuanchConfigRsp createFromParcel(Parcel paramParcel)
        {
            byte[] arrayOfByte = paramParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            MLuanchConfigRsp localMLuanchConfigRsp = new MLuanchConfigRsp();
            localMLuanchConfigRsp.readFrom(localJceInputStream);
            return localMLuanchConfigRsp;
        }

        public MLuanchConfigRsp[] newArray(int paramInt)
        {
            return new MLuanchConfigRsp[paramInt];
        }
    };
    /**
     * Static read templates created lazily on the first readFrom and shared across all instances.
     * Each list holds one element only to give the reader its element type, and cache_tConf gives
     * the struct type for tag 2.
     */
    static ArrayList<MSplash> cache_vSplash;
    static ArrayList<MMagazine> cache_vMagazine;
    static MIndividualConfig cache_tConf;
    static ArrayList<AppKeepAliveConfig> cache_vKeepAliveConfig;

    //开屏数据
    public ArrayList<MSplash> vSplash = null;

    //列表数据
    public ArrayList<MMagazine> vMagazine = null;

    //个性化配置
    public MIndividualConfig tConf = null;

    //电视下载链接
    public String sTvDownUrl = "";

    public ArrayList<AppKeepAliveConfig> vKeepAliveConfig = null;

    /**
     * sTvDownUrl is the only field that starts non-null, as an empty string. The other fields
     * start null and are skipped by writeTo until they are set.
     */
    public MLuanchConfigRsp()
    {
        setVSplash(this.vSplash);
        setVMagazine(this.vMagazine);
        setTConf(this.tConf);
        setSTvDownUrl(this.sTvDownUrl);
        setVKeepAliveConfig(this.vKeepAliveConfig);
    }

    public void setVSplash(ArrayList<MSplash> paramArrayList) {
        this.vSplash = paramArrayList;
    }

    public void setVMagazine(ArrayList<MMagazine> vMagazine) {
        this.vMagazine = vMagazine;
    }

    public void setTConf(MIndividualConfig tConf) {
        this.tConf = tConf;
    }

    public void setSTvDownUrl(String sTvDownUrl) {
        this.sTvDownUrl = sTvDownUrl;
    }

    public void setVKeepAliveConfig(ArrayList<AppKeepAliveConfig> paramArrayList) {
        this.vKeepAliveConfig = paramArrayList;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj == null)
        {
            return false;
        }

        if (getClass() != obj.getClass())
        {
            return false;
        }

        MLuanchConfigRsp that = (MLuanchConfigRsp)obj;

        return JceUtil.equals(vSplash, that.vSplash) &&
                JceUtil.equals(vMagazine, that.vMagazine) &&
                JceUtil.equals(tConf, that.tConf) &&
                JceUtil.equals(sTvDownUrl, that.sTvDownUrl) &&
                JceUtil.equals(vKeepAliveConfig, that.vKeepAliveConfig);
    }

    public int hashCode()
    {
        // Built from all five field hashes in declaration order, matching the fields that equals
        // compares, so equal responses hash alike.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(vSplash), JceUtil.hashCode(vMagazine) , JceUtil.hashCode(tConf), JceUtil.hashCode(sTvDownUrl), JceUtil.hashCode(vKeepAliveConfig)});
    }

    /**
     * Yields super.clone's result, or null if it throws while assertions are disabled.
     */
    public Object clone()
    {
        Object localObject = null;
        try
        {
            localObject = super.clone();
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
            assert (false);
        }
        return localObject;
    }

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // Each field is written only when non-null, so a response carrying just a TV URL produces
        // only tag 3.
        if (this.vSplash != null)
        {
            paramJceOutputStream.write(this.vSplash, 0);
        }
        if (this.vMagazine != null)
        {
            paramJceOutputStream.write(this.vMagazine, 1);
        }
        if (this.tConf != null)
        {
            paramJceOutputStream.write(this.tConf, 2);
        }
        // The field is public and has a setter, so it can be null; in that case tag 3 is left out.
        if (this.sTvDownUrl != null)
        {
            paramJceOutputStream.write(this.sTvDownUrl, 3);
        }
        if (this.vKeepAliveConfig != null)
        {
            paramJceOutputStream.write(this.vKeepAliveConfig, 4);
        }
    }

    public void readFrom(JceInputStream paramJceInputStream)
    {
        // Tags are read in ascending order from 0 to 4, matching writeTo. Each template is filled
        // just before its read, so every cache is ready when it is used.
        if (cache_vSplash == null) {
            cache_vSplash = new ArrayList();
            MSplash localMSplash = new MSplash();
            cache_vSplash.add(localMSplash);
        }
        setVSplash((ArrayList)paramJceInputStream.read(cache_vSplash, 0, false));
        if (cache_vMagazine == null) {
            cache_vMagazine = new ArrayList();
            MMagazine localMMagazine = new MMagazine();
            cache_vMagazine.add(localMMagazine);
        }
        setVMagazine((ArrayList)paramJceInputStream.read(cache_vMagazine, 1, false));
        if (cache_tConf == null) {
            cache_tConf = new MIndividualConfig();
        }
        setTConf((MIndividualConfig)paramJceInputStream.read(cache_tConf, 2, false));
        // Read as an optional string, so whatever readString returns for an absent tag 3 replaces
        // the empty-string default.
        setSTvDownUrl(paramJceInputStream.readString(3, false));
        if (cache_vKeepAliveConfig == null) {
            cache_vKeepAliveConfig = new ArrayList();
            AppKeepAliveConfig localAppKeepAliveConfig = new AppKeepAliveConfig();
            cache_vKeepAliveConfig.add(localAppKeepAliveConfig);
        }
        // The last tag in use is 4. A new field given an existing tag would be decoded into the
        // wrong slot on either side.
        setVKeepAliveConfig((ArrayList)paramJceInputStream.read(cache_vKeepAliveConfig, 4, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.vSplash, "vSplash");
        localJceDisplayer.display(this.vMagazine, "vMagazine");
        localJceDisplayer.display(this.tConf, "tConf");
        localJceDisplayer.display(this.sTvDownUrl, "sTvDownUrl");
        localJceDisplayer.display(this.vKeepAliveConfig, "vKeepAliveConfig");
    }

    /**
     * Serializes through writeTo and hands the bytes to the parcel as one array for CREATOR to
     * read back.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public int describeContents()
    {
        return 0;
    }
}
