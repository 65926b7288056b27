/*
 * Holds the message string that answers a push report request, and converts it between JCE binary
 * form (tag 0) and an Android Parcel. The JCE bytes travel in the parcel as one byte array, which
 * CREATOR decodes through readFrom.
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

public class AddPushReportRsp extends JceStruct
        implements Cloneable, Parcelable
{

    /**
     * Starts with an empty message, not null, so tag 0 is written by default.
     */
    public AddPushReportRsp()
    {
        sMessage = "";
        setSMessage("");
    }

    public void setSMessage(String s)
    {
        sMessage = s;
    }

    /**
     * Yields super.clone(), or null if CloneNotSupportedException is caught.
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
     * Equal only to another object of exactly this class whose message is JceUtil-equal.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || AddPushReportRsp.class != obj.getClass())
            return false;
        AddPushReportRsp addpushreportrsp = (AddPushReportRsp)obj;
        return JceUtil.equals(sMessage, addpushreportrsp.sMessage);
    }

    /**
     * With one field hash h the result is 31 + h; for h = 0 it is 31.
     */
    public int hashCode()
    {
        int ai[] = new int[1];
        ai[0] = JceUtil.hashCode(sMessage);
        return Arrays.hashCode(ai);
    }

    /**
     * Reads tag 0 as optional, and the decoded string replaces the default empty one.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        setSMessage(jceinputstream.readString(0, false));
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A null message is left out of the output entirely.
        if(sMessage != null)
            jceoutputstream.write(sMessage, 0);
    }

    /**
     * Flags are ignored; only the JCE bytes go into the parcel.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public String sMessage;
    public static final Parcelable.Creator<AddPushReportRsp> CREATOR = new Parcelable.Creator<AddPushReportRsp>() {

        public AddPushReportRsp createFromParcel(Parcel parcel)
        {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(abyte0);
            AddPushReportRsp addpushreportrsp = new AddPushReportRsp();
            addpushreportrsp.readFrom(jceinputstream);
            return addpushreportrsp;
        }

        public AddPushReportRsp[] newArray(int i)
        {
            return new AddPushReportRsp[i];
        }

    }
;

}
