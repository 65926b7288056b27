/*
 * Describes one item of the "my" tab: an id string, a title, an icon address, an action URL, and
 * two int flags, at tags 0 to 5. The four strings are written only when non-null, while the two
 * ints are always written, and readFrom reads the same tags back in order. Parcel transport,
 * equals, hashCode and display all go through every field, so changing one field means touching
 * each of them.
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
 * 我的tab 的item
 */
public class MMyTabItem extends JceStruct implements Parcelable, Cloneable {
    /**
     * Decodes the byte array that writeToParcel stored into a new item through readFrom.
     */
    public static final Parcelable.Creator<MMyTabItem> CREATOR = new Parcelable.Creator<MMyTabItem>()
    {
        public MMyTabItem createFromParcel(Parcel paramParcel)
        {
            byte[] arrayOfByte = paramParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            MMyTabItem localMMyTabItem = new MMyTabItem();
            localMMyTabItem.readFrom(localJceInputStream);
            return localMMyTabItem;
        }

        public MMyTabItem[] newArray(int paramInt)
        {
            return new MMyTabItem[paramInt];
        }
    };

    //item id
    public String iId = "";

    //item标题
    public String sTitle = "";

    //图标地址
    public String sIcon = "";

    //点击之后响应的url
    public String sActionUrl = "";

    //是否为新
    public int iIsNew = 0;

    //点击之后是否需要先做登录判断
    public int iIsCheckLogin = 0;

    /**
     * Passes every initializer through its setter: four empty strings and both flags at 0.
     */
    public MMyTabItem()
    {
        setIId(this.iId);
        setSTitle(this.sTitle);
        setSIcon(this.sIcon);
        setSActionUrl(this.sActionUrl);
        setIIsNew(this.iIsNew);
        setIIsCheckLogin(this.iIsCheckLogin);
    }

    public void setIId(String iId) {
        this.iId = iId;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public void setSActionUrl(String sActionUrl) {
        this.sActionUrl = sActionUrl;
    }

    public void setIIsNew(int iIsNew) {
        this.iIsNew = iIsNew;
    }

    public void setIIsCheckLogin(int iIsCheckLogin) {
        this.iIsCheckLogin = iIsCheckLogin;
    }

    public boolean equals(Object paramObject)
    {
        if (this == paramObject)
        {
            return true;
        }

        if (paramObject == null)
        {
            return false;
        }

        // Exact class check, so only instances of this same class can compare equal.
        if (getClass() != paramObject.getClass())
        {
            return false;
        }

        MMyTabItem that = (MMyTabItem)paramObject;

        return JceUtil.equals(iId, that.iId) &&
                JceUtil.equals(sTitle, that.sTitle) &&
                JceUtil.equals(sIcon, that.sIcon) &&
                JceUtil.equals(sActionUrl, that.sActionUrl) &&
                JceUtil.equals(iIsNew, that.iIsNew) &&
                JceUtil.equals(iIsCheckLogin, that.iIsCheckLogin);
    }

    public int hashCode()
    {
        // Combines the six field hashes in declaration order. Because equals compares the same six
        // fields, equal items always get the same hash.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(iId),
                JceUtil.hashCode(sTitle) ,
                JceUtil.hashCode(sIcon),
                JceUtil.hashCode(sActionUrl),
                JceUtil.hashCode(iIsNew),
                JceUtil.hashCode(iIsCheckLogin)});
    }

    /**
     * Returns super.clone's result, or null when it throws and assertions are off.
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
        // iId is a String, so it goes through the string write at tag 0 and is skipped when null,
        // like the other three strings.
        if (this.iId != null)
        {
            paramJceOutputStream.write(this.iId, 0);
        }
        if (this.sTitle != null)
        {
            paramJceOutputStream.write(this.sTitle, 1);
        }
        if (this.sIcon != null)
        {
            paramJceOutputStream.write(this.sIcon, 2);
        }
        if (this.sActionUrl != null)
        {
            paramJceOutputStream.write(this.sActionUrl, 3);
        }
        // The flags are always written, so a default item still carries 0 at tags 4 and 5.
        paramJceOutputStream.write(this.iIsNew, 4);
        paramJceOutputStream.write(this.iIsCheckLogin, 5);
    }

    public void readFrom(JceInputStream paramJceInputStream)
    {
        // Tags 0 to 3 are read with readString. Tags 4 and 5 use the int read, with the current
        // value as the fallback, so an item decoded from a stream lacking tag 4 keeps iIsNew at 0.
        setIId(paramJceInputStream.readString(0, false));
        setSTitle(paramJceInputStream.readString(1, false));
        setSIcon(paramJceInputStream.readString(2, false));
        setSActionUrl(paramJceInputStream.readString(3, false));
        setIIsNew(paramJceInputStream.read(this.iIsNew, 4, false));
        setIIsCheckLogin(paramJceInputStream.read(this.iIsCheckLogin, 5, false));
    }

    /**
     * Appends each field under its name through a JceDisplayer built on the given builder and
     * level.
     */
    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.iId, "iId");
        localJceDisplayer.display(this.sTitle, "sTitle");
        localJceDisplayer.display(this.sIcon, "sIcon");
        localJceDisplayer.display(this.sActionUrl, "sActionUrl");
        localJceDisplayer.display(this.iIsNew, "iIsNew");
        localJceDisplayer.display(this.iIsCheckLogin, "iIsCheckLogin");
    }

    /**
     * Stores the complete writeTo encoding as one byte array, the only content CREATOR reads from
     * the parcel.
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
