/*
 * Carries the three texts of a popup window, namely title, description and picture link, as JCE
 * tags 0, 1 and 2, and passes them through Android Parcels by embedding the JCE bytes. All three
 * fields are strings, so readFrom needs no static type pattern. writeToParcel and
 * CREATOR.createFromParcel form a round trip that holds only while writeTo and readFrom keep the
 * same tag numbers.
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
 * 弹窗信息
 */
public class CloudGameVipPopupWindowInfo extends JceStruct
    implements Cloneable, Parcelable
{
    //弹窗标题
    public String sTitle = "";
    //弹窗描述
    public String sDesc = "";
    //图片链接
    public String sPicUrl = "";

    /**
     * Calls the setters with the existing empty-string defaults, so every new instance starts with
     * three empty texts.
     */
    public CloudGameVipPopupWindowInfo()
    {
        setTitle(sTitle);
        setDesc(sDesc);
        setPicUrl(sPicUrl);
    }

    public void setDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public void setPicUrl(String sPicUrl) {
        this.sPicUrl = sPicUrl;
    }

    public void setTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    /**
     * Strings are immutable, so the shallow copy from Object.clone shares no changeable state with
     * the original.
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

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sTitle, "sTitle");
        _os.display(this.sDesc, "sDesc");
        _os.display(this.sPicUrl, "sPicUrl");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (null == o)
            return false;

        if (CloudGameVipPopupWindowInfo.class != o.getClass())
            return false;

        CloudGameVipPopupWindowInfo t = (CloudGameVipPopupWindowInfo)o;
        return (JceUtil.equals(this.sTitle, t.sTitle) && JceUtil.equals(this.sDesc, t.sDesc) && JceUtil.equals(this.sPicUrl, t.sPicUrl));

    }

    public int hashCode()
    {
        int[] a = new int[3];
        a[0] = JceUtil.hashCode(this.sTitle);
        a[1] = JceUtil.hashCode(this.sDesc);
        a[2] = JceUtil.hashCode(this.sPicUrl);
        // Hashes the three field hashes in declaration order, matching the fields that equals
        // compares.
        return java.util.Arrays.hashCode(a);
    }

    /**
     * Each tag is read as optional (false), so a missing tag raises no error.
     */
    public void readFrom(JceInputStream _is)
    {
        String var_sTitle = _is.readString(0, false);
        this.setTitle(var_sTitle);
        String var_sDesc = _is.readString(1, false);
        this.setDesc(var_sDesc);
        String var_sPicUrl = _is.readString(2, false);
        this.setPicUrl(var_sPicUrl);
    }
    public void writeTo(JceOutputStream _os)
    {
        // A null text is skipped, so an empty string and a null are encoded differently: the empty
        // string writes its tag, the null writes nothing.
        if (null != this.sTitle) {
            _os.write(this.sTitle, 0);
        }
        if (null != this.sDesc) {
            _os.write(this.sDesc, 1);
        }
        if (null != this.sPicUrl) {
            _os.write(this.sPicUrl, 2);
        }
    }

    public static final Parcelable.Creator<CloudGameVipPopupWindowInfo> CREATOR = new Parcelable.Creator()
    {
        public CloudGameVipPopupWindowInfo createFromParcel(Parcel parcel)
        {
            byte[] rawData = parcel.createByteArray();
            JceInputStream jice = new JceInputStream();
            jice.warp(rawData);
            CloudGameVipPopupWindowInfo o = new CloudGameVipPopupWindowInfo();
            o.readFrom(jice);
            return o;
        }

        public CloudGameVipPopupWindowInfo[] newArray(int size)
        {
            return new CloudGameVipPopupWindowInfo[size];
        }
    };

    /**
     * Always 0, since the payload is a plain byte array with no file descriptors.
     */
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
