/*
 * Holds a response made of a message string and a URL string and moves it between the Jce tagged
 * format, under tags 0 and 1, and Android Parcels. readFrom and writeTo do the encoding.
 * writeToParcel and CREATOR wrap that encoding as a single byte array, and equals, hashCode and
 * display cover both strings.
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

public class UploadCGFileRsp extends JceStruct implements Cloneable, Parcelable
{
    public String sMessage = "";
    public String sUrl = "";

    /**
     * As in the request structs, a CloneNotSupportedException yields null instead of a copy.
     */
    public Object clone()
    {
        Object obj = null;

        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return obj;
    }

    public void setSMessage(String sMessage)
    {
        this.sMessage = sMessage;
    }

    public void setSUrl(String sUrl)
    {
        this.sUrl = sUrl;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.sUrl, "sUrl");
    }

    public boolean equals(Object o)
    {
        UploadCGFileRsp other;
        if(this == o)
        {
            return true;
        }
        else if(o != null && UploadCGFileRsp.class == o.getClass())
        {
            // Only an exact UploadCGFileRsp matches; both strings are compared through
            // JceUtil.equals, and hashCode uses the same two fields.
            other = (UploadCGFileRsp)o;
            return JceUtil.equals(this.sMessage, other.sMessage) && JceUtil.equals(this.sUrl, other.sUrl);
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        int[] hashes = new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sUrl)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream)
    {
        // Both tags are read as optional, in order 0 then 1, matching the order writeTo uses.
        this.setSMessage(stream.readString(0, false));
        this.setSUrl(stream.readString(1, false));
    }

    public void writeTo(JceOutputStream stream)
    {
        // A null string is not written, so its tag is simply absent from the encoded bytes.
        if(null != this.sMessage)
        {
            stream.write(this.sMessage, 0);
        }

        if(null != this.sUrl)
        {
            stream.write(this.sUrl, 1);
        }

    }

    /**
     * Both strings start empty rather than null, so a fresh response writes both tags.
     */
    public UploadCGFileRsp()
    {
        this.setSMessage(this.sMessage);
        this.setSUrl(this.sUrl);
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is ignored; the response is encoded with writeTo and stored as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Builds a new response, then fills it from the Parcel's byte array through readFrom; newArray
     * only allocates.
     */
    public static final Creator<UploadCGFileRsp> CREATOR = new Creator() {
        public UploadCGFileRsp createFromParcel(Parcel parcel)
        {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            UploadCGFileRsp rsp = new UploadCGFileRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public UploadCGFileRsp[] newArray(int size)
        {
            return new UploadCGFileRsp[size];
        }
    };
}
