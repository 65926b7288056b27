/*
 * Holds the message string returned for a push token binding request, and converts it between JCE
 * binary form (tag 0) and an Android Parcel. The parcel carries the writeTo bytes as one byte
 * array, and CREATOR builds a fresh instance and fills it through readFrom, so the tag number must
 * match on both paths.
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

public class AddPushTokenBindingRsp extends JceStruct
        implements Cloneable, Parcelable
{

    /**
     * The message defaults to an empty string, so tag 0 is present in a fresh instance's output.
     */
    public AddPushTokenBindingRsp()
    {
        sMessage = "";
        setSMessage("");
    }

    public String getSMessage()
    {
        return sMessage;
    }

    public void setSMessage(String s)
    {
        sMessage = s;
    }

    /**
     * Hands back super.clone(), or null if CloneNotSupportedException occurs.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public int describeContents()
    {
        return 0;
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        (new JceDisplayer(stringbuilder, i)).display(sMessage, "sMessage");
    }

    /**
     * Objects of other classes, subclasses included, are never equal; otherwise the messages are
     * compared with JceUtil.equals.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || AddPushTokenBindingRsp.class != obj.getClass())
            return false;
        AddPushTokenBindingRsp addpushtokenbindingrsp = (AddPushTokenBindingRsp)obj;
        return JceUtil.equals(sMessage, addpushtokenbindingrsp.sMessage);
    }

    /**
     * One field hash h gives 31 + h through Arrays.hashCode.
     */
    public int hashCode()
    {
        int ai[] = new int[1];
        ai[0] = JceUtil.hashCode(sMessage);
        return Arrays.hashCode(ai);
    }

    /**
     * The string at tag 0 is optional when decoding.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        setSMessage(jceinputstream.readString(0, false));
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Writing is skipped for a null message.
        if(sMessage != null)
            jceoutputstream.write(sMessage, 0);
    }

    /**
     * Ignores the flags; the parcel gets a single byte array of JCE output.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public String sMessage;
    public static final Parcelable.Creator<AddPushTokenBindingRsp> CREATOR = new Parcelable.Creator<AddPushTokenBindingRsp>() {

        public AddPushTokenBindingRsp createFromParcel(Parcel parcel)
        {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(abyte0);
            AddPushTokenBindingRsp addpushtokenbindingrsp = new AddPushTokenBindingRsp();
            addpushtokenbindingrsp.readFrom(jceinputstream);
            return addpushtokenbindingrsp;
        }

        public AddPushTokenBindingRsp[] newArray(int i)
        {
            return new AddPushTokenBindingRsp[i];
        }

    }
;

}
