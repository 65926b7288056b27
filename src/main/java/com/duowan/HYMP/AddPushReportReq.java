/*
 * Holds a request carrying a UserId, a list of PushReportEvent items and an integer app id, and
 * converts it between JCE binary form and an Android Parcel. Both readFrom and writeTo use tag 0
 * for tId, tag 1 for vReport and tag 2 for iAppId. Parceling writes the writeTo output as one byte
 * array, and CREATOR builds an empty instance and fills it with readFrom. Decoding relies on
 * static sample objects that all instances share and that are created on the first readFrom.
 */
package com.duowan.HYMP;

import com.duowan.HUYA.UserId;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AddPushReportReq extends JceStruct
        implements Cloneable, Parcelable
{

    /**
     * Starts with tId and vReport null, so only tag 2 (iAppId 0) is written until they are set.
     */
    public AddPushReportReq()
    {
        tId = null;
        vReport = null;
        iAppId = 0;
        setTId(null);
        setVReport(vReport);
        setIAppId(iAppId);
    }

    public void setIAppId(int i)
    {
        iAppId = i;
    }

    public void setTId(UserId userid)
    {
        tId = userid;
    }

    public void setVReport(ArrayList<PushReportEvent> arraylist)
    {
        vReport = arraylist;
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is thrown.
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
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(vReport, "vReport");
        jcedisplayer.display(iAppId, "iAppId");
    }

    /**
     * An exact class match is required; the fields are then compared in tag order with
     * JceUtil.equals.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || AddPushReportReq.class != obj.getClass())
            return false;
        AddPushReportReq addpushreportreq = (AddPushReportReq)obj;
        boolean flag;
        if(!JceUtil.equals(tId, addpushreportreq.tId) || !JceUtil.equals(vReport, addpushreportreq.vReport) || !JceUtil.equals(iAppId, addpushreportreq.iAppId))
            flag = false;
        else
            flag = true;
        return flag;
    }

    /**
     * For field hashes a, b and c, Arrays.hashCode yields ((31+a)*31+b)*31+c = 29791 + 961*a +
     * 31*b + c.
     */
    public int hashCode()
    {
        int ai[] = new int[3];
        ai[0] = JceUtil.hashCode(tId);
        ai[1] = JceUtil.hashCode(vReport);
        ai[2] = JceUtil.hashCode(iAppId);
        return Arrays.hashCode(ai);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if(defaultTId == null)
            defaultTId = new UserId();
        setTId((UserId)jceinputstream.read(defaultTId, 0, false));
        // A one-element sample list tells the stream that tag 1 decodes to PushReportEvent items.
        if(defaultVReport == null)
        {
            defaultVReport = new ArrayList<PushReportEvent>();
            PushReportEvent pushreportevent = new PushReportEvent();
            defaultVReport.add(pushreportevent);
        }
        setVReport((ArrayList)jceinputstream.read(defaultVReport, 1, false));
        // The current iAppId is passed as the value to use when tag 2 is missing.
        setIAppId(jceinputstream.read(iAppId, 2, false));
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(tId != null)
            jceoutputstream.write(tId, 0);
        if(vReport != null)
            jceoutputstream.write(vReport, 1);
        // iAppId is a primitive and is always written, even when it is 0.
        jceoutputstream.write(iAppId, 2);
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public int iAppId;
    public UserId tId;
    public ArrayList<PushReportEvent> vReport;
    public static UserId defaultTId;
    public static ArrayList<PushReportEvent> defaultVReport;
    public static final Parcelable.Creator<AddPushReportReq> CREATOR = new Parcelable.Creator<AddPushReportReq>() {

        public AddPushReportReq createFromParcel(Parcel parcel)
        {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(abyte0);
            AddPushReportReq addpushreportreq = new AddPushReportReq();
            addpushreportreq.readFrom(jceinputstream);
            return addpushreportreq;
        }

        public AddPushReportReq[] newArray(int i)
        {
            return new AddPushReportReq[i];
        }

    }
;

}
