/*
 * Pairs an integer token kind with a token string and moves them through the JCE format under tags
 * 0 and 1. The Parcelable code serializes the struct with writeTo into one byte array and rebuilds
 * it with readFrom, so both directions depend on the same tags.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PushToken extends JceStruct
        implements Cloneable, Parcelable
{
    public static final Parcelable.Creator<PushToken> CREATOR = new Parcelable.Creator()
    {
        public PushToken createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            PushToken token = new PushToken();
            token.readFrom(inputStream);
            return token;
        }

        public PushToken[] newArray(int size)
        {
            return new PushToken[size];
        }
    };
    public int iType = 0;
    /**
     * Defaults to an empty string, so a new token writes tag 1 unless the string is set to null.
     */
    public String sToken = "";

    public PushToken()
    {
        setIType(this.iType);
        setSToken(this.sToken);
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public void setSToken(String sToken)
    {
        this.sToken = sToken;
    }

    public Object clone()
    {
        Object result = null;
        try
        {
            // Shallow copy: the copy refers to the same String instance.
            PushToken copy = (PushToken)super.clone();
            result = copy;
            return result;
        }
        catch (CloneNotSupportedException e)
        {
        }
        return result;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iType, "iType");
        displayer.display(this.sToken, "sToken");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if ((o == null) || (PushToken.class != o.getClass()))
            return false;
        PushToken other = (PushToken)o;
        // Both fields take part, matching the pair that hashCode combines.
        if ((!JceUtil.equals(this.iType, other.iType)) || (!JceUtil.equals(this.sToken, other.sToken)))
            return false;
        return true;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sToken)});
    }

    public void readFrom(JceInputStream stream)
    {
        setIType(stream.read(this.iType, 0, false));
        // readString takes no fallback value, and its result is always passed to setSToken,
        // replacing the empty default.
        setSToken(stream.readString(1, false));
    }

    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.iType, 0);
        // A null token is left out of the stream entirely, so tag 1 is absent and readFrom on the
        // other side gets whatever readString yields for a missing tag.
        if (this.sToken != null)
            stream.write(this.sToken, 1);
    }
}
