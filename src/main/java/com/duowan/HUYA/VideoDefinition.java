/*
 * Describes one video variant as nine string fields, each bound to a fixed Jce tag from 0 (sSize)
 * to 8 (sTs1Offset). readFrom reads the tags in that order, and writeTo writes them in the same
 * order. The Parcelable support wraps that encoding in a single byte array: writeToParcel produces
 * it and CREATOR decodes it. equals, hashCode and display cover the same nine fields in the same
 * order, so adding a field means updating all of them together with its new tag.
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

public class VideoDefinition extends JceStruct
        implements Cloneable, Parcelable
{
    public static final Parcelable.Creator<VideoDefinition> CREATOR = new Parcelable.Creator()
    {
        // Reverses writeToParcel: it unwraps the byte array into a stream with warp and decodes it
        // field by field through readFrom.
        public VideoDefinition createFromParcel(Parcel paramAnonymousParcel)
        {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            VideoDefinition localVideoDefinition = new VideoDefinition();
            localVideoDefinition.readFrom(localJceInputStream);
            return localVideoDefinition;
        }

        public VideoDefinition[] newArray(int paramAnonymousInt)
        {
            return new VideoDefinition[paramAnonymousInt];
        }
    };
    /**
     * Empty-string defaults are not null, so writeTo encodes them. A field is left out of the
     * output only after it has been set to null.
     */
    public String sDefName = "";
    public String sDefinition = "";
    public String sHeight = "";
    public String sM3u8 = "";
    public String sSize = "";
    public String sTs1Offset = "";
    public String sTs1Url = "";
    public String sUrl = "";
    public String sWidth = "";

    public VideoDefinition()
    {
        // Each setter receives the field's own value, so the empty-string defaults stay unchanged.
        setSSize(this.sSize);
        setSWidth(this.sWidth);
        setSHeight(this.sHeight);
        setSDefinition(this.sDefinition);
        setSUrl(this.sUrl);
        setSM3u8(this.sM3u8);
        setSDefName(this.sDefName);
        setSTs1Url(this.sTs1Url);
        setSTs1Offset(this.sTs1Offset);
    }

    /**
     * Returns super.clone(), or null when CloneNotSupportedException is thrown, because the catch
     * block swallows it.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
        }
        return null;
    }

    /**
     * Prints the nine fields in tag order at the given indent level, each labelled with its field
     * name.
     */
    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.sSize, "sSize");
        localJceDisplayer.display(this.sWidth, "sWidth");
        localJceDisplayer.display(this.sHeight, "sHeight");
        localJceDisplayer.display(this.sDefinition, "sDefinition");
        localJceDisplayer.display(this.sUrl, "sUrl");
        localJceDisplayer.display(this.sM3u8, "sM3u8");
        localJceDisplayer.display(this.sDefName, "sDefName");
        localJceDisplayer.display(this.sTs1Url, "sTs1Url");
        localJceDisplayer.display(this.sTs1Offset, "sTs1Offset");
    }

    public boolean equals(Object paramObject)
    {
        if (this == paramObject)
            return true;
        if (paramObject != null) {
            if (VideoDefinition.class == paramObject.getClass()) {
                VideoDefinition localVideoDefinition = (VideoDefinition)paramObject;
                // All nine fields must match through JceUtil.equals, and the && chain stops at the
                // first mismatch.
                if ((JceUtil.equals(this.sSize, localVideoDefinition.sSize)) && (JceUtil.equals(this.sWidth, localVideoDefinition.sWidth)) && (JceUtil.equals(this.sHeight, localVideoDefinition.sHeight)) && (JceUtil.equals(this.sDefinition, localVideoDefinition.sDefinition)) && (JceUtil.equals(this.sUrl, localVideoDefinition.sUrl)) && (JceUtil.equals(this.sM3u8, localVideoDefinition.sM3u8)) && (JceUtil.equals(this.sDefName, localVideoDefinition.sDefName)) && (JceUtil.equals(this.sTs1Url, localVideoDefinition.sTs1Url)) && (JceUtil.equals(this.sTs1Offset, localVideoDefinition.sTs1Offset)))
                    return true;
            }
        }
        return false;
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    public int describeContents()
    {
        return 0;
    }

    public int hashCode()
    {
        // The slots follow tag order. Arrays.hashCode folds them as result = 31*result + slot,
        // starting from 1, so reordering the slots changes the hash.
        int[] arrayOfInt = new int[9];

        arrayOfInt[0] = JceUtil.hashCode(this.sSize);
        arrayOfInt[1] = JceUtil.hashCode(this.sWidth);
        arrayOfInt[2] = JceUtil.hashCode(this.sHeight);
        arrayOfInt[3] = JceUtil.hashCode(this.sDefinition);
        arrayOfInt[4] = JceUtil.hashCode(this.sUrl);
        arrayOfInt[5] = JceUtil.hashCode(this.sM3u8);
        arrayOfInt[6] = JceUtil.hashCode(this.sDefName);
        arrayOfInt[7] = JceUtil.hashCode(this.sTs1Url);
        arrayOfInt[8] = JceUtil.hashCode(this.sTs1Offset);

        return Arrays.hashCode(arrayOfInt);
    }

    public void readFrom(JceInputStream paramJceInputStream)
    {
        // Each readString passes false, which makes every tag optional. Tags 0 to 8 must match the
        // numbers used in writeTo, or sSize and the other fields would swap values after a round
        // trip.
        setSSize(paramJceInputStream.readString(0, false));
        setSWidth(paramJceInputStream.readString(1, false));
        setSHeight(paramJceInputStream.readString(2, false));
        setSDefinition(paramJceInputStream.readString(3, false));
        setSUrl(paramJceInputStream.readString(4, false));
        setSM3u8(paramJceInputStream.readString(5, false));
        setSDefName(paramJceInputStream.readString(6, false));
        setSTs1Url(paramJceInputStream.readString(7, false));
        setSTs1Offset(paramJceInputStream.readString(8, false));
    }

    /**
     * Plain assignment with no check. Storing null here makes writeTo omit tag 6.
     */
    public void setSDefName(String paramString)
    {
        this.sDefName = paramString;
    }

    public void setSDefinition(String paramString)
    {
        this.sDefinition = paramString;
    }

    public void setSHeight(String paramString)
    {
        this.sHeight = paramString;
    }

    public void setSM3u8(String paramString)
    {
        this.sM3u8 = paramString;
    }

    public void setSSize(String paramString)
    {
        this.sSize = paramString;
    }

    public void setSTs1Offset(String paramString)
    {
        this.sTs1Offset = paramString;
    }

    public void setSTs1Url(String paramString)
    {
        this.sTs1Url = paramString;
    }

    public void setSUrl(String paramString)
    {
        this.sUrl = paramString;
    }

    public void setSWidth(String paramString)
    {
        this.sWidth = paramString;
    }

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // Writes tags in ascending order from 0 to 8, the same order readFrom uses. For example, a
        // default instance emits all nine tags as empty strings.
        if (this.sSize != null)
            paramJceOutputStream.write(this.sSize, 0);
        if (this.sWidth != null)
            paramJceOutputStream.write(this.sWidth, 1);
        if (this.sHeight != null)
            paramJceOutputStream.write(this.sHeight, 2);
        if (this.sDefinition != null)
            paramJceOutputStream.write(this.sDefinition, 3);
        if (this.sUrl != null)
            paramJceOutputStream.write(this.sUrl, 4);
        if (this.sM3u8 != null)
            paramJceOutputStream.write(this.sM3u8, 5);
        if (this.sDefName != null)
            paramJceOutputStream.write(this.sDefName, 6);
        if (this.sTs1Url != null)
            paramJceOutputStream.write(this.sTs1Url, 7);
        if (this.sTs1Offset != null)
            paramJceOutputStream.write(this.sTs1Offset, 8);
    }

    /**
     * The flags are ignored. The parcel carries only the Jce byte array built by writeTo, which
     * createFromParcel reads back.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }
}
