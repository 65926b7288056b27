/*
 * Carries a message string and a MakeFriendsPKInfo, encoded as JCE fields 0 and 1, and skips
 * either field when it is null. readFrom decodes both tags, using a lazily created, shared
 * MakeFriendsPKInfo sample to tell the stream which struct type tag 1 holds. The Parcelable side
 * stores the JCE bytes as a byte array and rebuilds the object from them through readFrom.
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

public class StartMakeFriendsPKRsp extends JceStruct implements Parcelable, Cloneable
{
    public String sMessage = "";
    /**
     * Null by default; writeTo then leaves tag 1 out of the stream.
     */
    public MakeFriendsPKInfo tPKInfo = null;

    /**
     * The setters write back the initializer values, leaving an empty message and no tPKInfo.
     */
    public StartMakeFriendsPKRsp()
    {
        setMessage(this.sMessage);
        setPKInfo(this.tPKInfo);
    }

    public void setMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setPKInfo(MakeFriendsPKInfo tPKInfo) {
        this.tPKInfo = tPKInfo;
    }

    /**
     * Equal only for the exact same class with both fields equal through JceUtil.equals; hashCode
     * hashes the same two fields, so equal responses hash alike.
     */
    public boolean equals(Object paramObject)
    {
        if (this == paramObject)
            return true;
        if (paramObject == null)
            return false;
        if (getClass() != paramObject.getClass())
            return false;
        StartMakeFriendsPKRsp localStartMakeFriendsPKRsp = (StartMakeFriendsPKRsp)paramObject;
        return (JceUtil.equals(this.sMessage, localStartMakeFriendsPKRsp.sMessage)) && (JceUtil.equals(this.tPKInfo, localStartMakeFriendsPKRsp.tPKInfo));
    }

    public int hashCode()
    {
        int[] arrayOfInt = new int[2];
        arrayOfInt[0] = JceUtil.hashCode(this.sMessage);
        arrayOfInt[1] = JceUtil.hashCode(this.tPKInfo);

        return Arrays.hashCode(arrayOfInt);
    }

    /**
     * Shallow copy: the clone shares the tPKInfo instance with the original.
     */
    public Object clone()
    {
        Object localObject = null;
        try {
            localObject = super.clone();
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
            assert (false);
        }

        return localObject;
    }

    /**
     * Both fields are optional on the wire; the tag numbers 0 and 1 must match readFrom and
     * whatever peer reads these bytes.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.sMessage != null)
            paramJceOutputStream.write(this.sMessage, 0);
        if (this.tPKInfo != null)
            paramJceOutputStream.write(this.tPKInfo, 1);
    }
    // sample instance telling the stream which struct type to decode
    static MakeFriendsPKInfo defaultPKInfo;

    public void readFrom(JceInputStream paramJceInputStream)
    {
        setMessage(paramJceInputStream.readString(0, false));

        // The sample is built once on the first decode and then reused by all instances; it only
        // shows the stream what type to decode at tag 1.
        if (defaultPKInfo == null) {
            defaultPKInfo = new MakeFriendsPKInfo();
        }
        // The struct decoded from tag 1 replaces the current tPKInfo reference.
        setPKInfo((MakeFriendsPKInfo)paramJceInputStream.read(defaultPKInfo, 1, false));
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.sMessage, "sMessage");
        localJceDisplayer.display(this.tPKInfo, "tPKInfo");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Parcel content is the JCE encoding from writeTo in one byte array, which CREATOR reads back
     * with createByteArray.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<StartMakeFriendsPKRsp> CREATOR = new Parcelable.Creator()
    {
        // Mirrors writeToParcel: unwraps the bytes, then fills a new instance through readFrom.
        public StartMakeFriendsPKRsp readStartMakeFriendsPKRsp(Parcel paramParcel) {
            byte[] arrayOfByte = paramParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            StartMakeFriendsPKRsp localStartMakeFriendsPKRsp = new StartMakeFriendsPKRsp();
            localStartMakeFriendsPKRsp.readFrom(localJceInputStream);

            return localStartMakeFriendsPKRsp;
        }

        public StartMakeFriendsPKRsp[] newStartMakeFriendsPKRspArray(int paramInt) { return new StartMakeFriendsPKRsp[paramInt]; }

        public StartMakeFriendsPKRsp createFromParcel(Parcel paramParcel) {
            return readStartMakeFriendsPKRsp(paramParcel);
        }
        public StartMakeFriendsPKRsp[] newArray(int paramInt) {
            return newStartMakeFriendsPKRspArray(paramInt);
        }
    };
}
