/*
 * Carries fifteen public fields and converts them to and from the tagged JCE binary form, with
 * tags 0 through 14 assigned in field order. readFrom and writeTo are the two halves of that
 * encoding and must keep the same tag number for each field. writeToParcel and CREATOR reuse them
 * by packing the whole struct into one byte array, so an Android Parcel carries exactly the JCE
 * bytes. The static defaultUserInfo and defaultPosition are created lazily on the first decode and
 * then shared by every instance as the templates handed to the stream for the two nested structs.
 * equals, hashCode and display each walk all fifteen fields in the same tag order.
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

public class CGCommentReplyInfo extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Shared by all instances and assigned only inside readFrom, on first use. It is the template
     * object passed to the stream when reading tag 4, so it stays null until some instance has
     * been decoded.
     */
    public static CGMomUserInfo defaultUserInfo;

    /**
     * Plays the same lazy template role as defaultUserInfo, for the nested struct read at tag 10.
     */
    public static CGMomPosition defaultPosition;

    public String sCommentId;

    public String sParentId;

    public String sMomentId;

    public long lUid;

    /**
     * Starts as null and stays null unless it is set or decoded. While it is null, writeTo leaves
     * tag 4 out entirely rather than writing an empty struct.
     */
    public CGMomUserInfo tUserInfo;

    public String sContent;

    public long lCTime;

    public String sReplyToComId;

    public long lReplyToUid;

    public String sReplyToNickName;

    public CGMomPosition tPosition;

    public int iStatus;

    public int iUserType;
    
    public int iOpt;
    
    public int iFavorCount;

    /**
     * Strings start empty, numbers at 0 and the two nested structs at null. These starting values
     * matter because readFrom passes the current numeric values back to the stream for absent
     * tags, so a freshly built instance decodes missing numeric tags as 0.
     */
    public CGCommentReplyInfo()
    {
        sCommentId = "";
        sParentId = "";
        sMomentId = "";
        lUid = 0L;
        tUserInfo = null;
        sContent = "";
        lCTime = 0L;
        sReplyToComId = "";
        lReplyToUid = 0L;
        sReplyToNickName = "";
        tPosition = null;
        iStatus = 0;
        iUserType = 0;
        iOpt = 0;
        iFavorCount = 0;
        setSCommentId("");
        setSParentId(sParentId);
        setSMomentId(sMomentId);
        setLUid(lUid);
        setTUserInfo(tUserInfo);
        setSContent(sContent);
        setLCTime(lCTime);
        setSReplyToComId(sReplyToComId);
        setLReplyToUid(lReplyToUid);
        setSReplyToNickName(sReplyToNickName);
        setTPosition(tPosition);
        setIStatus(iStatus);
        setIUserType(iUserType);
        setIOpt(iOpt);
        setIFavorCount(iFavorCount);
    }

    public void setSCommentId(String sCommentId)
    {
        this.sCommentId = sCommentId;
    }

    public void setSParentId(String sParentId)
    {
        this.sParentId = sParentId;
    }

    public void setSMomentId(String sMomentId)
    {
        this.sMomentId = sMomentId;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public void setTUserInfo(CGMomUserInfo tUserInfo)
    {
        this.tUserInfo = tUserInfo;
    }

    public void setSContent(String sContent)
    {
        this.sContent = sContent;
    }

    public void setLCTime(long lCTime)
    {
        this.lCTime = lCTime;
    }

    public void setSReplyToComId(String sReplyToComId)
    {
        this.sReplyToComId = sReplyToComId;
    }

    public void setLReplyToUid(long lReplyToUid)
    {
        this.lReplyToUid = lReplyToUid;
    }

    public void setSReplyToNickName(String sReplyToNickName)
    {
        this.sReplyToNickName = sReplyToNickName;
    }

    public void setTPosition(CGMomPosition tPosition)
    {
        this.tPosition = tPosition;
    }

    public void setIStatus(int iStatus)
    {
        this.iStatus = iStatus;
    }

    public void setIUserType(int iUserType)
    {
        this.iUserType = iUserType;
    }
    
    public void setIOpt(int iOpt)
    {
        this.iOpt = iOpt;
    }
    
    public void setIFavorCount(int iFavorCount)
    {
        this.iFavorCount = iFavorCount;
    }

    /**
     * Delegates to super.clone(). If that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned, so callers cannot assume a non-null result.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ce)
        {
        }
        return o;
    }

    /**
     * Appends each field with its name to _os through JceDisplayer at indent _level, in the same
     * order as the tags.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _jd = new JceDisplayer(_os, _level);
        _jd.display(sCommentId, "sCommentId");
        _jd.display(sParentId, "sParentId");
        _jd.display(sMomentId, "sMomentId");
        _jd.display(lUid, "lUid");
        _jd.display(tUserInfo, "tUserInfo");
        _jd.display(sContent, "sContent");
        _jd.display(lCTime, "lCTime");
        _jd.display(sReplyToComId, "sReplyToComId");
        _jd.display(lReplyToUid, "lReplyToUid");
        _jd.display(sReplyToNickName, "sReplyToNickName");
        _jd.display(tPosition, "tPosition");
        _jd.display(iStatus, "iStatus");
        _jd.display(iUserType, "iUserType");
        _jd.display(iOpt, "iOpt");
        _jd.display(iFavorCount, "iFavorCount");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // Requires the exact same class, so an instance of a subclass is never equal to a
        // CGCommentReplyInfo. JceUtil.equals then compares every one of the fifteen fields.
        if (null != o && CGCommentReplyInfo.class == o.getClass())
        {
            CGCommentReplyInfo other = (CGCommentReplyInfo) o;
            return JceUtil.equals(sCommentId, other.sCommentId) && JceUtil.equals(sParentId, other.sParentId) && JceUtil.equals(sMomentId, other.sMomentId) && JceUtil.equals(lUid, other.lUid) && JceUtil.equals(tUserInfo, other.tUserInfo) && JceUtil.equals(sContent, other.sContent) && JceUtil.equals(lCTime, other.lCTime)
                    && JceUtil.equals(sReplyToComId, other.sReplyToComId) && JceUtil.equals(lReplyToUid, other.lReplyToUid) && JceUtil.equals(sReplyToNickName, other.sReplyToNickName) && JceUtil.equals(tPosition, other.tPosition) && JceUtil.equals(iStatus, other.iStatus) && JceUtil.equals(iUserType, other.iUserType)
                    && JceUtil.equals(iOpt, other.iOpt) && JceUtil.equals(iFavorCount, other.iFavorCount);
        }
        return false;
    }

    /**
     * Collects one JceUtil hash per field in tag order and folds them with Arrays.hashCode, which
     * starts at 1 and computes 31*h + e for each element. It reads the same fifteen fields that
     * equals compares.
     */
    public int hashCode()
    {
        int[] hash = new int[15];
        hash[0] = JceUtil.hashCode(sCommentId);
        hash[1] = JceUtil.hashCode(sParentId);
        hash[2] = JceUtil.hashCode(sMomentId);
        hash[3] = JceUtil.hashCode(lUid);
        hash[4] = JceUtil.hashCode(tUserInfo);
        hash[5] = JceUtil.hashCode(sContent);
        hash[6] = JceUtil.hashCode(lCTime);
        hash[7] = JceUtil.hashCode(sReplyToComId);
        hash[8] = JceUtil.hashCode(lReplyToUid);
        hash[9] = JceUtil.hashCode(sReplyToNickName);
        hash[10] = JceUtil.hashCode(tPosition);
        hash[11] = JceUtil.hashCode(iStatus);
        hash[12] = JceUtil.hashCode(iUserType);
        hash[13] = JceUtil.hashCode(iOpt);
        hash[14] = JceUtil.hashCode(iFavorCount);
        return Arrays.hashCode(hash);
    }

    /**
     * Reads tags 0 to 14 in order, and none of them is required. Each numeric tag passes the
     * field's current value as the fallback, so this should run on a fresh instance when absent
     * tags must decode as 0.
     */
    public void readFrom(JceInputStream _is)
    {  
        setSCommentId(_is.readString(0, false));
        setSParentId(_is.readString(1, false));
        setSMomentId(_is.readString(2, false));
        setLUid(_is.read(this.lUid, 3, false));
        // The template is built once and then reused by every instance. The cast on the next line
        // relies on the stream returning an object of the template's type.
        if (null == defaultUserInfo)
        {
            defaultUserInfo = new CGMomUserInfo();
        }
        setTUserInfo((CGMomUserInfo) _is.read(defaultUserInfo, 4, false));
        setSContent(_is.readString(5, false));
        setLCTime(_is.read(this.lCTime, 6, false));
        setSReplyToComId(_is.readString(7, false));
        setLReplyToUid(_is.read(this.lReplyToUid, 8, false));
        setSReplyToNickName(_is.readString(9, false));
        if (null == defaultPosition)
        {
            defaultPosition = new CGMomPosition();
        }
        setTPosition((CGMomPosition) _is.read(defaultPosition, 10, false));
        setIStatus(_is.read(this.iStatus, 11, false));
        setIUserType(_is.read(this.iUserType, 12, false));
        setIOpt(_is.read(this.iOpt, 13, false));
        setIFavorCount(_is.read(this.iFavorCount, 14, false));
    }

    /**
     * Writes tags in the same 0 to 14 order that readFrom expects. Null strings and null nested
     * structs are skipped, so their tags are absent, while numeric fields are always written, even
     * when 0.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.sCommentId)
        {
            _os.write(this.sCommentId, 0);
        }
        if (null != this.sParentId)
        {
            _os.write(this.sParentId, 1);
        }
        if (null != this.sMomentId)
        {
            _os.write(this.sMomentId, 2);
        }
        _os.write(this.lUid, 3);
        if (null != this.tUserInfo)
        {
            _os.write(this.tUserInfo, 4);
        }
        if (null != this.sContent)
        {
            _os.write(this.sContent, 5);
        }
        _os.write(this.lCTime, 6);
        if (null != this.sReplyToComId)
        {
            _os.write(this.sReplyToComId, 7);
        }
        _os.write(this.lReplyToUid, 8);
        if (null != this.sReplyToNickName)
        {
            _os.write(this.sReplyToNickName, 9);
        }
        if (null != this.tPosition)
        {
            _os.write(this.tPosition, 10);
        }
        _os.write(this.iStatus, 11);
        _os.write(this.iUserType, 12);
        _os.write(this.iOpt, 13);
        _os.write(this.iFavorCount, 14);
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Ignores the flags argument and stores the full encoding from writeTo as a single byte array,
     * so the parcel layout follows the JCE tags rather than separate Parcel field writes.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Reverses writeToParcel: it reads the byte array back, wraps it in a JceInputStream and
     * decodes it into a newly constructed instance, so absent tags keep the constructor's
     * defaults.
     */
    public static final Creator<CGCommentReplyInfo> CREATOR = new Creator<CGCommentReplyInfo>()
    {
        public CGCommentReplyInfo createFromParcel(Parcel parcel)
        {
            byte[] val = parcel.createByteArray();
            JceInputStream buffer = new JceInputStream();
            buffer.warp(val);
            CGCommentReplyInfo result = new CGCommentReplyInfo();
            result.readFrom(buffer);
            return result;
        }

        // Returns an array of length i whose slots are all null, as Parcelable.Creator requires.
        public CGCommentReplyInfo[] newArray(int i)
        {
            return new CGCommentReplyInfo[i];
        }
    };

}
