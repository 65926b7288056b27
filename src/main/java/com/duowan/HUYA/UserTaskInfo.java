/*
 * Holds one task record for a user (identity, text, type, progress, targets, rewards and display
 * flags) and moves it between a JCE tagged binary stream, Android Parcels and a readable text
 * dump. writeTo and readFrom mirror each other over tags 0 to 15. The Parcel path reuses them:
 * writeToParcel encodes with writeTo, and CREATOR decodes a fresh instance through readFrom. Two
 * static prototype maps are built lazily on the first read and then shared by every instance.
 * equals, hashCode and display walk the same sixteen fields in tag order, so a new field has to be
 * added to each of them.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 用户任务
 */
public class UserTaskInfo extends JceStruct
        implements Parcelable, Cloneable
{
    /** 任务ID */
    public int iId = 0;

    /** 任务名称 */
    public String sName = "";

    /** 任务描述 */
    public String sDesc = "";

    /** 任务类型 */
    public int iType = 0;

    /** 任务进度方式 */
    public int iProgressMode = 0;

    /** 任务完成目标 */
    public int iTargetLevel = 0;

    /** 子任务目标 */
    static Map<String, Integer> subTaskTargetLevelDefault;
    /**
     * Null until set or decoded, and writeTo leaves tag 6 out while it is null.
     */
    public Map<String, Integer> tSubTaskTargetLevel = null;

    /** 任务完成逻辑 */
    public String sClassName = "";

    /** 任务是否生效 */
    public boolean bEnable = true;

    /** 任务当前进度 */
    public int iProgress = 0;

    /** 是否奖励 */
    public boolean bAwardPrize = true;

    /** 任务奖励 */
    static Map<String, Integer> prizeDefault;
    public Map<String, Integer> tPrize = null;

    /** 任务icon */
    public String sIcon = "";

    /** 任务获得经验 */
    public int iExper = 0;

    /** 显示标记 */
    public int iDisplay = 0;

    /** 手机显示描述 */
    public String sMobileDesc = "";

    public void setIId(int iId_)
    {
        this.iId = iId_;
    }
    public void setSName(String sName_)
    {
        this.sName = sName_;
    }
    public void setSDesc(String sDesc_)
    {
        this.sDesc = sDesc_;
    }
    public void setIType(int iType_)
    {
        this.iType = iType_;
    }
    public void setIProgressMode(int iProgressMode_)
    {
        this.iProgressMode = iProgressMode_;
    }
    public void setITargetLevel(int iTargetLevel_)
    {
        this.iTargetLevel = iTargetLevel_;
    }
    public void setTSubTaskTargetLevel(Map<String, Integer> tSubTaskTargetLevel_)
    {
        this.tSubTaskTargetLevel = tSubTaskTargetLevel_;
    }
    public void setSClassName(String sClassName_)
    {
        this.sClassName = sClassName_;
    }
    public void setBEnable(boolean bEnable_)
    {
        this.bEnable = bEnable_;
    }
    public void setIProgress(int iProgress_)
    {
        this.iProgress = iProgress_;
    }
    public void setBAwardPrize(boolean bAwardPrize_)
    {
        this.bAwardPrize = bAwardPrize_;
    }
    public void setTPrize(Map<String, Integer> tPrize_)
    {
        this.tPrize = tPrize_;
    }
    public void setSIcon(String sIcon_)
    {
        this.sIcon = sIcon_;
    }
    public void setIExper(int iExper_)
    {
        this.iExper = iExper_;
    }
    public void setIDisplay(int iDisplay_)
    {
        this.iDisplay = iDisplay_;
    }
    public void setSMobileDesc(String sMobileDesc_)
    {
        this.sMobileDesc = sMobileDesc_;
    }
    /**
     * Each setter is handed the field's own initializer value, so a new instance keeps the
     * declared defaults: zeros, empty strings, both flags true and both maps null.
     */
    public UserTaskInfo()
    {
        setIId( this.iId );
        setSName( this.sName );
        setSDesc( this.sDesc );
        setIType( this.iType );
        setIProgressMode( this.iProgressMode );
        setITargetLevel( this.iTargetLevel );
        setTSubTaskTargetLevel( this.tSubTaskTargetLevel );
        setSClassName( this.sClassName );
        setBEnable( this.bEnable );
        setIProgress( this.iProgress );
        setBAwardPrize( this.bAwardPrize );
        setTPrize( this.tPrize );
        setSIcon( this.sIcon );
        setIExper( this.iExper );
        setIDisplay( this.iDisplay );
        setSMobileDesc( this.sMobileDesc );
    }
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Requires an exact class match rather than instanceof, so a subclass instance never
        // equals a UserTaskInfo, even with identical fields.
        if (getClass() != o.getClass())
            return false;
        UserTaskInfo t = (UserTaskInfo) o;
        return (
                JceUtil.equals(this.iId, t.iId)
                && JceUtil.equals(this.sName, t.sName)
                && JceUtil.equals(this.sDesc, t.sDesc)
                && JceUtil.equals(this.iType, t.iType)
                && JceUtil.equals(this.iProgressMode, t.iProgressMode)
                && JceUtil.equals(this.iTargetLevel, t.iTargetLevel)
                && JceUtil.equals(this.tSubTaskTargetLevel, t.tSubTaskTargetLevel)
                && JceUtil.equals(this.sClassName, t.sClassName)
                && JceUtil.equals(this.bEnable, t.bEnable)
                && JceUtil.equals(this.iProgress, t.iProgress)
                && JceUtil.equals(this.bAwardPrize, t.bAwardPrize)
                && JceUtil.equals(this.tPrize, t.tPrize)
                && JceUtil.equals(this.sIcon, t.sIcon)
                && JceUtil.equals(this.iExper, t.iExper)
                && JceUtil.equals(this.iDisplay, t.iDisplay)
                && JceUtil.equals(this.sMobileDesc, t.sMobileDesc)
        );
    }

    public int hashCode()
    {
        int ret = 0;
        try
        {
            // Hashes one value per field, in the same order as equals, and folds them with
            // Arrays.hashCode (start at 1, then 31 * acc + h for each element), so objects equal
            // under equals produce the same result.
            int[] value = { JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iProgressMode), JceUtil.hashCode(this.iTargetLevel), JceUtil.hashCode(this.tSubTaskTargetLevel), JceUtil.hashCode(this.sClassName), JceUtil.hashCode(this.bEnable), JceUtil.hashCode(this.iProgress), JceUtil.hashCode(this.bAwardPrize), JceUtil.hashCode(this.tPrize), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.iExper), JceUtil.hashCode(this.iDisplay), JceUtil.hashCode(this.sMobileDesc) };
            ret = Arrays.hashCode(value);
        }
        catch (Exception e)
        {
            // If any field hash throws, the method falls through and returns 0; the assert only
            // fires when assertions are enabled.
            assert false;
        }
        return ret;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // Returns null rather than throwing if the superclass refuses the clone, and callers
            // must cast the Object result back to UserTaskInfo.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Primitive fields are always written, even when zero. These tag numbers must stay
        // identical to those in readFrom, or decoded values land in the wrong fields.
        _os.write(this.iId, 0);
        // Reference fields are written only when non-null, so a null string or map simply leaves
        // its tag out of the stream.
        if (null != this.sName)
        {
            _os.write(this.sName, 1);
        }
        if (null != this.sDesc)
        {
            _os.write(this.sDesc, 2);
        }
        _os.write(this.iType, 3);
        _os.write(this.iProgressMode, 4);
        _os.write(this.iTargetLevel, 5);
        if (null != this.tSubTaskTargetLevel)
        {
            _os.write(this.tSubTaskTargetLevel, 6);
        }
        if (null != this.sClassName)
        {
            _os.write(this.sClassName, 7);
        }
        // Booleans are written unconditionally, so a false bEnable or bAwardPrize is carried
        // explicitly instead of falling back to the true default on read.
        _os.write(this.bEnable, 8);
        _os.write(this.iProgress, 9);
        _os.write(this.bAwardPrize, 10);
        if (null != this.tPrize)
        {
            _os.write(this.tPrize, 11);
        }
        if (null != this.sIcon)
        {
            _os.write(this.sIcon, 12);
        }
        _os.write(this.iExper, 13);
        _os.write(this.iDisplay, 14);
        if (null != this.sMobileDesc)
        {
            _os.write(this.sMobileDesc, 15);
        }
    }
    public void readFrom(JceInputStream _is)
    {
        // Every read passes false as the required flag, so a missing tag does not fail the decode.
        // For primitives, the current field value is passed as the fallback, which keeps the
        // constructor default when the sender left the tag out.
        setIId(_is.read(this.iId, 0, false));
        setSName(_is.readString(1, false));
        setSDesc(_is.readString(2, false));
        setIType(_is.read(this.iType, 3, false));
        setIProgressMode(_is.read(this.iProgressMode, 4, false));
        setITargetLevel(_is.read(this.iTargetLevel, 5, false));
        // The prototype map is created once per class on the first decode and reused afterwards.
        // Its single entry, an empty-string key mapped to 0, only tells the stream which key and
        // value types to decode for tag 6.
        if (null == subTaskTargetLevelDefault)
        {
            subTaskTargetLevelDefault = new HashMap<String, Integer>();
            Integer defaultLevel = 0;
            subTaskTargetLevelDefault.put("", defaultLevel);
        }
        // Unchecked cast, because the stream returns Object; the Map<String, Integer> type rests
        // on the prototype's entry types.
        setTSubTaskTargetLevel((Map<String, Integer>) _is.read(subTaskTargetLevelDefault, 6, false));
        setSClassName(_is.readString(7, false));
        setBEnable(_is.read(this.bEnable, 8, false));
        setIProgress(_is.read(this.iProgress, 9, false));
        setBAwardPrize(_is.read(this.bAwardPrize, 10, false));
        // Uses the same lazily built prototype scheme as tag 6, kept in a separate static so each
        // map tag has its own template.
        if (null == prizeDefault)
        {
            prizeDefault = new HashMap<String, Integer>();
            Integer defaultPrize = 0;
            prizeDefault.put("", defaultPrize);
        }
        setTPrize((Map<String, Integer>) _is.read(prizeDefault, 11, false));
        setSIcon(_is.readString(12, false));
        setIExper(_is.read(this.iExper, 13, false));
        setIDisplay(_is.read(this.iDisplay, 14, false));
        setSMobileDesc(_is.readString(15, false));
    }
    /**
     * Appends every field at indentation depth _level, in tag order, labelled with the field's
     * name.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iId, "iId");
        _ds.display(this.sName, "sName");
        _ds.display(this.sDesc, "sDesc");
        _ds.display(this.iType, "iType");
        _ds.display(this.iProgressMode, "iProgressMode");
        _ds.display(this.iTargetLevel, "iTargetLevel");
        _ds.display(this.tSubTaskTargetLevel, "tSubTaskTargetLevel");
        _ds.display(this.sClassName, "sClassName");
        _ds.display(this.bEnable, "bEnable");
        _ds.display(this.iProgress, "iProgress");
        _ds.display(this.bAwardPrize, "bAwardPrize");
        _ds.display(this.tPrize, "tPrize");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.iExper, "iExper");
        _ds.display(this.iDisplay, "iDisplay");
        _ds.display(this.sMobileDesc, "sMobileDesc");
    }
    public void writeToParcel(Parcel parcel, int flags)
    {
        // JCE-encodes the whole struct first and then stores it as one byte array, so the Parcel
        // carries the same bytes writeTo would put on the wire; flags is not consulted.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    public int describeContents()
    {
        // Returns 0, meaning the parcelled content holds no file descriptors.
        return 0;
    }
    /**
     * Rebuilds instances from Parcels written by writeToParcel, and reading must consume exactly
     * the one byte array that writeToParcel stored.
     */
    public static final Parcelable.Creator<UserTaskInfo> CREATOR = new Parcelable.Creator<UserTaskInfo>()
    {
        public UserTaskInfo createFromParcel(Parcel parcel)
        {
            return parseParcel(parcel);
        }
        public UserTaskInfo parseParcel(Parcel parcel)
        {
            // createByteArray reads the length-prefixed array written by writeByteArray. The bytes
            // are then decoded into a default-constructed instance, so any tag missing from them
            // keeps its constructor default.
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            UserTaskInfo _var = new UserTaskInfo();
            _var.readFrom(_is);
            return _var;
        }
        // Required by Parcelable.Creator for typed arrays; the returned array has size null slots.
        public UserTaskInfo[] newArray(int size)
        {
            return newArrayOf(size);
        }
        public UserTaskInfo[] newArrayOf(int size)
        {
            return new UserTaskInfo[size];
        }
    };
}
