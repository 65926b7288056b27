/*
 * Wraps a single list of ShareCloudGameUrlDesc entries stored under Jce tag 0. writeTo and
 * readFrom define the encoding. writeToParcel and CREATOR carry that same encoding through an
 * Android Parcel as one byte array. The list template used for decoding is static, so it is built
 * on the first readFrom and shared by every instance after that. equals, hashCode and display each
 * look only at that one list.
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

public class UserShareCloudGameUrlDescRsp extends JceStruct
        implements Cloneable, Parcelable
{
    // Template value passed to the Jce reader to tell it which type to decode
    public static ArrayList<ShareCloudGameUrlDesc> defaultVUrlDesc;
    public static final Parcelable.Creator<UserShareCloudGameUrlDescRsp> CREATOR = new Parcelable.Creator()
    {
        // Rebuilds the object from the byte array written by writeToParcel by decoding it with
        // readFrom.
        public UserShareCloudGameUrlDescRsp createFromParcel(Parcel paramAnonymousParcel)
        {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);
            UserShareCloudGameUrlDescRsp localUserShareCloudGameUrlDescRsp = new UserShareCloudGameUrlDescRsp();
            localUserShareCloudGameUrlDescRsp.readFrom(localJceInputStream);
            return localUserShareCloudGameUrlDescRsp;
        }

        public UserShareCloudGameUrlDescRsp[] newArray(int paramAnonymousInt)
        {
            return new UserShareCloudGameUrlDescRsp[paramAnonymousInt];
        }
    };
    /**
     * Starts null. Until a decode or setVUrlDesc fills it, writeTo emits nothing.
     */
    public ArrayList<ShareCloudGameUrlDesc> vUrlDesc = null;

    public UserShareCloudGameUrlDescRsp()
    {
        // Passes the field its own value, which leaves it null.
        setVUrlDesc(this.vUrlDesc);
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is thrown, since the catch
     * block discards it.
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

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        // Prints the list under the label vUrlDesc at the indent level the caller passes.
        new JceDisplayer(paramStringBuilder, paramInt).display(this.vUrlDesc, "vUrlDesc");
    }

    public boolean equals(Object paramObject)
    {
        if (this == paramObject)
            return true;
        if (paramObject != null) {
            // Requires an exact class match, so a subclass instance never compares equal.
            if (UserShareCloudGameUrlDescRsp.class == paramObject.getClass()) {
                UserShareCloudGameUrlDescRsp localUserShareCloudGameUrlDescRsp = (UserShareCloudGameUrlDescRsp)paramObject;
                if (JceUtil.equals(this.vUrlDesc, localUserShareCloudGameUrlDescRsp.vUrlDesc))
                    return true;
            }
        }
        return false;
    }

    public int describeContents()
    {
        return 0;
    }

    public int hashCode()
    {
        // With a one-element array, Arrays.hashCode returns 31 + h; for example, a list hash of 10
        // gives 41.
        int[] arrayOfInt = new int[1];
        arrayOfInt[0] = JceUtil.hashCode(this.vUrlDesc);

        return Arrays.hashCode(arrayOfInt);
    }

    public void readFrom(JceInputStream paramJceInputStream)
    {
        if (defaultVUrlDesc == null)
        {
            // The sample element tells the reader to decode each list item as a
            // ShareCloudGameUrlDesc.
            defaultVUrlDesc = new ArrayList();
            ShareCloudGameUrlDesc localShareCloudGameUrlDesc = new ShareCloudGameUrlDesc();
            defaultVUrlDesc.add(localShareCloudGameUrlDesc);
        }
        // Tag 0 here must stay the same as in writeTo, or encoded data will not round-trip.
        // Passing false makes the list optional.
        setVUrlDesc((ArrayList) paramJceInputStream.read(defaultVUrlDesc, 0, false));
    }

    public void setVUrlDesc(ArrayList<ShareCloudGameUrlDesc> paramArrayList)
    {
        this.vUrlDesc = paramArrayList;
    }

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        if (this.vUrlDesc != null)
            paramJceOutputStream.write(this.vUrlDesc, 0);
    }

    /**
     * Encodes through writeTo into a fresh stream, so the parcel and the wire share one format.
     * The flags argument is unused.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }
}
