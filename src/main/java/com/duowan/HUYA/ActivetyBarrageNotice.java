/*
 * Carries an activity barrage notice as a JCE struct with tagged fields, and lets it cross Android
 * process boundaries as a Parcelable. Parceling goes through the JCE encoding: writeToParcel runs
 * writeTo and stores the bytes as one byte array, and CREATOR.createFromParcel wraps that array in
 * a JceInputStream and runs readFrom on a new instance. writeTo and readFrom must keep the same
 * tag numbers, 0 through 8. hasReportPageView is outside this path, so it is never encoded,
 * compared or hashed, and it is false again after a parcel round trip.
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

public class ActivetyBarrageNotice extends JceStruct implements Parcelable, Cloneable
{
    public static final Parcelable.Creator<ActivetyBarrageNotice> CREATOR = new Parcelable.Creator<ActivetyBarrageNotice>() {
        public ActivetyBarrageNotice createFromParcel(Parcel parcel)
        {
            // Reads back the single byte array written by writeToParcel; readFrom then overwrites
            // the initializer values of the new notice.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ActivetyBarrageNotice notice = new ActivetyBarrageNotice();
            notice.readFrom(stream);
            return notice;
        }

        public ActivetyBarrageNotice[] newArray(int size)
        {
            return new ActivetyBarrageNotice[size];
        }
    };
    public String sTitle = "";
    public int iType = 0;
    public String sWebUrl = "";
    public String sMobileUrl = "";
    public long lRoomId = 0L;
    public long lPid = 0L;
    public String sDocPrefix = "";
    public String sDocTitle = "";
    public String sDocJump = "";
    /**
     * Local flag only: writeTo, readFrom, equals, hashCode and display all skip it, so two notices
     * that differ only here are equal.
     */
    public boolean hasReportPageView = false;

    /**
     * Each setter receives the value its field already holds from the initializer, so a new notice
     * has empty strings, zero numbers and hasReportPageView false.
     */
    public ActivetyBarrageNotice()
    {
        setSTitle(this.sTitle);
        setIType(this.iType);
        setSWebUrl(this.sWebUrl);
        setSMobileUrl(this.sMobileUrl);
        setLRoomId(this.lRoomId);
        setLPid(this.lPid);
        setSDocPrefix(this.sDocPrefix);
        setSDocTitle(this.sDocTitle);
        setSDocJump(this.sDocJump);
    }

    public void setSTitle(String sTitle)
    {
        this.sTitle = sTitle;
    }

    public void setIType(int iType)
    {
        this.iType = iType;
    }

    public void setSWebUrl(String sWebUrl)
    {
        this.sWebUrl = sWebUrl;
    }

    public void setSMobileUrl(String sMobileUrl)
    {
        this.sMobileUrl = sMobileUrl;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public void setLPid(long lPid)
    {
        this.lPid = lPid;
    }

    public void setSDocPrefix(String sDocPrefix)
    {
        this.sDocPrefix = sDocPrefix;
    }

    public void setSDocTitle(String sDocTitle)
    {
        this.sDocTitle = sDocTitle;
    }

    public void setSDocJump(String sDocJump)
    {
        this.sDocJump = sDocJump;
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        ActivetyBarrageNotice notice = (ActivetyBarrageNotice)other;
        // True only when all nine encoded fields match; JceUtil.equals is used for the primitive
        // fields and the String fields alike.
        return !((!JceUtil.equals(this.sTitle, notice.sTitle)) || (!JceUtil.equals(this.iType, notice.iType)) || (!JceUtil.equals(this.sWebUrl, notice.sWebUrl)) || (!JceUtil.equals(this.sMobileUrl, notice.sMobileUrl)) || (!JceUtil.equals(this.lRoomId, notice.lRoomId)) || (!JceUtil.equals(this.lPid, notice.lPid)) || (!JceUtil.equals(this.sDocPrefix, notice.sDocPrefix)) || (!JceUtil.equals(this.sDocTitle, notice.sDocTitle)) || (!JceUtil.equals(this.sDocJump, notice.sDocJump)));
    }

    public int hashCode()
    {
        // Hashes the same nine fields that equals compares, so equal notices get equal hash codes.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sWebUrl), JceUtil.hashCode(this.sMobileUrl), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sDocPrefix), JceUtil.hashCode(this.sDocTitle), JceUtil.hashCode(this.sDocJump) });
    }

    public Object clone()
    {
        Object copy = null;
        try
        {
            // Shallow copy through Object.clone, so the copy shares the String instances. The
            // class implements Cloneable, so this call does not throw, and the null return below
            // is reached only through the catch.
            copy = super.clone();
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            assert (false);
        }
        return copy;
    }

    public void writeTo(JceOutputStream stream)
    {
        // String fields are written only when non-null, so a null sTitle leaves tag 0 out of the
        // output. The int and long fields at tags 1, 4 and 5 are always written.
        if (this.sTitle != null)
            stream.write(this.sTitle, 0);
        stream.write(this.iType, 1);
        if (this.sWebUrl != null)
            stream.write(this.sWebUrl, 2);
        if (this.sMobileUrl != null)
            stream.write(this.sMobileUrl, 3);
        stream.write(this.lRoomId, 4);
        stream.write(this.lPid, 5);
        if (this.sDocPrefix != null)
            stream.write(this. sDocPrefix, 6);
        if (this.sDocTitle != null)
            stream.write(this. sDocTitle, 7);
        if (this.sDocJump != null)
            stream.write(this.sDocJump, 8);
    }

    public void readFrom(JceInputStream stream)
    {
        // Tags must match writeTo. For the numeric fields the current value is passed as the
        // default, and the false argument marks every tag as optional.
        setSTitle(stream.readString(0, false));
        setIType(stream.read(this.iType, 1, false));
        setSWebUrl(stream.readString(2, false));
        setSMobileUrl(stream.readString(3, false));
        setLRoomId(stream.read(this.lRoomId, 4, false));
        setLPid(stream.read(this.lPid, 5, false));
        setSDocPrefix(stream.readString(6, false));
        setSDocTitle(stream.readString(7, false));
        setSDocJump(stream.readString(8, false));
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.iType, "iType");
        displayer.display(this.sWebUrl, "sWebUrl");
        displayer.display(this.sMobileUrl, "sMobileUrl");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.sDocPrefix, "sDocPrefix");
        displayer.display(this.sDocTitle, "sDocTitle");
        displayer.display(this.sDocJump, "sDocJump");
    }

    public int describeContents()
    {
        // No file descriptors are written; the parcel holds only a byte array.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // Encodes through writeTo into a new buffer and writes its bytes as one array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
