/*
 * Holds a request made of a BizUserId and a list of PushReportEvent items, and moves it between
 * JCE binary form and an Android Parcel. readFrom and writeTo agree on tag 0 for tId and tag 1 for
 * vReport. writeToParcel stores the whole writeTo output as one byte array, and CREATOR feeds that
 * array back through readFrom. The static default fields are shared by every instance and are
 * built only the first time readFrom runs.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AddPushReportEventReq extends JceStruct
        implements Cloneable, Parcelable
{

    /**
     * Leaves both fields null, so writeTo on a fresh instance writes no tags at all.
     */
    public AddPushReportEventReq()
    {
        tId = null;
        vReport = null;
        setTId(null);
        setVReport(vReport);
    }

    public AddPushReportEventReq(BizUserId bizuserid, ArrayList<PushReportEvent> arraylist)
    {
        tId = null;
        vReport = null;
        setTId(bizuserid);
        setVReport(arraylist);
    }

    public void setTId(BizUserId bizuserid)
    {
        tId = bizuserid;
    }

    public void setVReport(ArrayList<PushReportEvent> arraylist)
    {
        vReport = arraylist;
    }

    /**
     * Returns the result of super.clone(), or null if that call throws CloneNotSupportedException.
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
    }

    /**
     * Compares exact classes, so a subclass instance is never equal; each field is then compared
     * with JceUtil.equals.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || AddPushReportEventReq.class != obj.getClass())
            return false;
        AddPushReportEventReq addpushreporteventreq = (AddPushReportEventReq)obj;
        boolean flag;
        if(!JceUtil.equals(tId, addpushreporteventreq.tId) || !JceUtil.equals(vReport, addpushreporteventreq.vReport))
            flag = false;
        else
            flag = true;
        return flag;
    }

    /**
     * Combines the per-field hashes with Arrays.hashCode, which for two hashes a and b gives
     * 31*(31+a)+b = 961 + 31*a + b, so objects that are equal get equal hashes.
     */
    public int hashCode()
    {
        int ai[] = new int[2];
        ai[0] = JceUtil.hashCode(tId);
        ai[1] = JceUtil.hashCode(vReport);
        return Arrays.hashCode(ai);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The stream is handed a sample object so it decodes tag 0 into the right type; the sample
        // is made once and kept in a static field.
        if(defaultTId == null)
            defaultTId = new BizUserId();
        setTId((BizUserId)jceinputstream.read(defaultTId, 0, false));
        // The one-element list tells the decoder that tag 1 holds PushReportEvent items.
        if(defaultVReport == null)
        {
            defaultVReport = new ArrayList<PushReportEvent>();
            PushReportEvent pushreportevent = new PushReportEvent();
            defaultVReport.add(pushreportevent);
        }
        setVReport((ArrayList)jceinputstream.read(defaultVReport, 1, false));
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Null fields are skipped, so the reader sees that tag as absent.
        if(tId != null)
            jceoutputstream.write(tId, 0);
        if(vReport != null)
            jceoutputstream.write(vReport, 1);
    }

    /**
     * The flags argument i is not used; the parcel carries only the JCE bytes.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public BizUserId tId;
    public ArrayList<PushReportEvent> vReport;
    public static BizUserId defaultTId;
    public static ArrayList<PushReportEvent> defaultVReport;
    public static final Parcelable.Creator<AddPushReportEventReq> CREATOR = new Parcelable.Creator<AddPushReportEventReq>() {

        public AddPushReportEventReq createFromParcel(Parcel parcel)
        {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(abyte0);
            AddPushReportEventReq addpushreporteventreq = new AddPushReportEventReq();
            addpushreporteventreq.readFrom(jceinputstream);
            return addpushreporteventreq;
        }

        public AddPushReportEventReq[] newArray(int i)
        {
            return new AddPushReportEventReq[i];
        }

    }
;

}
