/*
 * Holds a single message string returned for a push report event request, and converts it between
 * JCE binary form at tag 0 and an Android Parcel. writeToParcel wraps the writeTo bytes in one
 * byte array, and CREATOR unwraps them into a new instance through readFrom, so both paths must
 * keep the same tag.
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

public class AddPushReportEventRsp extends JceStruct
        implements Cloneable, Parcelable
{

    /**
     * sMessage starts as an empty string rather than null, so a fresh instance writes tag 0.
     */
    public AddPushReportEventRsp()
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
     * Returns super.clone(), or null when CloneNotSupportedException is caught.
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
     * Only exact AddPushReportEventRsp instances can be equal; the message is compared with
     * JceUtil.equals.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || AddPushReportEventRsp.class != obj.getClass())
            return false;
        AddPushReportEventRsp addpushreporteventrsp = (AddPushReportEventRsp)obj;
        return JceUtil.equals(sMessage, addpushreporteventrsp.sMessage);
    }

    /**
     * Arrays.hashCode over one value h gives 31 + h.
     */
    public int hashCode()
    {
        int ai[] = new int[1];
        ai[0] = JceUtil.hashCode(sMessage);
        return Arrays.hashCode(ai);
    }

    /**
     * Tag 0 is read as optional, which is what the false argument means, so a missing tag does not
     * fail the decode.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        setSMessage(jceinputstream.readString(0, false));
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // A null message writes nothing, leaving tag 0 absent.
        if(sMessage != null)
            jceoutputstream.write(sMessage, 0);
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public String sMessage;
    public static final Parcelable.Creator<AddPushReportEventRsp> CREATOR = new Parcelable.Creator<AddPushReportEventRsp>() {

        public AddPushReportEventRsp createFromParcel(Parcel parcel)
        {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(abyte0);
            AddPushReportEventRsp addpushreporteventrsp = new AddPushReportEventRsp();
            addpushreporteventrsp.readFrom(jceinputstream);
            return addpushreporteventrsp;
        }

        public AddPushReportEventRsp[] newArray(int i)
        {
            return new AddPushReportEventRsp[i];
        }

    }
;

}
