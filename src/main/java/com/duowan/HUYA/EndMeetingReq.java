/*
 * Request carrying a user identifier struct and a long session id, encoded with JCE and passed
 * through Android parcels as one byte array. writeTo emits tId under tag 0 only when it is set and
 * always emits lSessionId under tag 1. readFrom reads both tags as optional. CREATOR decodes the
 * parcel's byte array into a new instance through readFrom, so its tags must match writeTo.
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

public class EndMeetingReq extends JceStruct
    implements Parcelable, Cloneable
{

    /**
     * Static prototype created once, on the first readFrom call, and shared by all instances. It
     * tells the stream which struct type to decode at tag 0.
     */
    static UserId userIdTemplate;

    /**
     * tId starts null, so a freshly built request writes only tag 1 until setTId is called.
     */
    public EndMeetingReq()
    {
        tId = null;
        lSessionId = 0L;
        setTId(tId);
        setLSessionId(lSessionId);
    }

    public void setTId(UserId userid)
    {
        tId = userid;
    }

    public void setLSessionId(long l)
    {
        lSessionId = l;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
        {
            return false;
        } else
        {
            EndMeetingReq endmeetingreq = (EndMeetingReq)obj;
            // Both the user struct and the session id must match, and hashCode uses the same two
            // fields.
            return JceUtil.equals(tId, endmeetingreq.tId) && JceUtil.equals(lSessionId, endmeetingreq.lSessionId);
        }
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(tId), JceUtil.hashCode(lSessionId)
        });
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(null != tId)
            jceoutputstream.write(tId, 0);
        // Written unconditionally, so a default request still carries session id 0.
        jceoutputstream.write(lSessionId, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if(userIdTemplate == null)
            userIdTemplate = new UserId();
        setTId((UserId)jceinputstream.read(userIdTemplate, 0, false));
        // The current lSessionId is the read's default, so when tag 1 is absent a newly created
        // instance keeps 0.
        setLSessionId(jceinputstream.read(lSessionId, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(lSessionId, "lSessionId");
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // The flags argument is ignored; the parcel receives only this encoded byte array.
        JceOutputStream jceoutputstream1 = new JceOutputStream();
        writeTo(jceoutputstream1);
        parcel.writeByteArray(jceoutputstream1.toByteArray());
    }

    public static final android.os.Parcelable.Creator<EndMeetingReq> CREATOR = new android.os.Parcelable.Creator() {

        public EndMeetingReq createFromParcel(Parcel parcel)
        {
            return readFromParcel(parcel);
        }

        public EndMeetingReq[] newArray(int i)
        {
            return newReqArray(i);
        }

        public EndMeetingReq readFromParcel(Parcel parcel)
        {
            // The array read here must be exactly what writeToParcel stored, because readFrom
            // decodes it by tag.
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream1 = new JceInputStream();
            jceinputstream1.warp(abyte0);
            EndMeetingReq endmeetingreq = new EndMeetingReq();
            endmeetingreq.readFrom(jceinputstream1);
            return endmeetingreq;
        }

        public EndMeetingReq[] newReqArray(int i)
        {
            return new EndMeetingReq[i];
        }

    }
;
    public UserId tId;
    public long lSessionId;

}
