/*
 * Holds one heartbeat report as a JCE struct. It contains a required nested BaseItem, a run of
 * string and integer fields, and an optional nested LiveOptionItem. writeTo serialises every field
 * under a fixed tag from 1 to 28, in declaration order, and readFrom reads the same tags back
 * through the setters. display prints the fields by name. The two static cache_ fields are shared
 * by all instances and are created the first time readFrom runs; they serve as the templates
 * handed to the stream when the nested structs are read. Tag numbers must stay identical in
 * writeTo and readFrom, or a round trip puts values into the wrong fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class HeartBeatItem extends JceStruct implements Cloneable
{
    /**
     * Shared by every instance. It is built on the first readFrom call and passed to the stream as
     * the template for reading tag 1, rather than assigned to baseItem here.
     */
    static BaseItem cache_baseItem;
    /**
     * Tag 1, the only field readFrom marks as required. It starts null, and writeTo writes it
     * without the null check the optional fields get.
     */
    public BaseItem baseItem = null;

    /**
     * Tags 2 to 7 are these string fields in order. Each starts as the empty string, so a freshly
     * built item writes all of them; a string is left out of the output only once it has been set
     * to null.
     */
    public String windowOsVer = "";

    public String brower = "";

    public String browerVer = "";

    public String videoCard = "";

    public String cpu = "";

    public String memoryName = "";

    /**
     * Tag 8. Integer fields are written on every call, even when zero, so this tag is always
     * present in the output, and the same holds for every int and long field below.
     */
    public int memorySize = 0;

    /**
     * Tag 9. The strings at tags 12 to 15 and 21 follow the same null rule as tags 2 to 7.
     */
    public String version = "";

    /**
     * downSpeed and termType take tags 10 and 11; upSpeed through FrameRate take tags 16 to 20.
     */
    public int downSpeed = 0;

    public int termType = 0;

    public String templateVer = "";

    public String yyVer = "";

    public String gameLiveLanchVer = "";

    public String hyAssiantVer = "";

    public int upSpeed = 0;

    public int anchorType = 0;

    public int hbType = 0;

    public int CodeRate = 0;

    public int FrameRate = 0;

    /**
     * Tag 21, the only string between the integer runs at tags 16 to 20 and 22 to 27.
     */
    public String Resolution = "";

    public int TranscodeFlag = 0;

    /**
     * Tag 23, the single 64-bit field, so writeTo and readFrom use the long overloads of the
     * stream methods for it.
     */
    public long puid = 0L;

    public int PropCpu = 0;

    public int rtmpLostFrameRate = 0;

    public int rtmpCongestionCnt = 0;

    public int dxVer = 0;

    /**
     * Same lazily built, shared template as cache_baseItem, used for reading tag 28.
     */
    static LiveOptionItem cache_liveOpt;
    /**
     * Tag 28 and optional: writeTo skips it while it is null, and readFrom reads it with the
     * required flag off.
     */
    public LiveOptionItem liveOpt = null;

    /**
     * Each setter call assigns a field its own initialiser value. A new item therefore ends with
     * baseItem and liveOpt null, the strings empty and the numbers zero; the calls would only
     * matter if a setter took on extra work.
     */
    public HeartBeatItem()
    {
        setBaseItem(this.baseItem);
        setWindowOsVer(this.windowOsVer);
        setBrower(this.brower);
        setBrowerVer(this.browerVer);
        setVideoCard(this.videoCard);
        setCpu(this.cpu);
        setMemoryName(this.memoryName);
        setMemorySize(this.memorySize);
        setVersion(this.version);
        setDownSpeed(this.downSpeed);
        setTermType(this.termType);
        setTemplateVer(this.templateVer);
        setYyVer(this.yyVer);
        setGameLiveLanchVer(this.gameLiveLanchVer);
        setHyAssiantVer(this.hyAssiantVer);
        setUpSpeed(this.upSpeed);
        setAnchorType(this.anchorType);
        setHbType(this.hbType);
        setCodeRate(this.CodeRate);
        setFrameRate(this.FrameRate);
        setResolution(this.Resolution);
        setTranscodeFlag(this.TranscodeFlag);
        setPuid(this.puid);
        setPropCpu(this.PropCpu);
        setRtmpLostFrameRate(this.rtmpLostFrameRate);
        setRtmpCongestionCnt(this.rtmpCongestionCnt);
        setDxVer(this.dxVer);
        setLiveOpt(this.liveOpt);
    }

    /**
     * Every setter is a plain assignment with no checks, so null is accepted for the string and
     * struct fields and changes what writeTo emits.
     */
    public void setBaseItem(BaseItem paramBaseItem)
    {
        this.baseItem = paramBaseItem;
    }

    public void setWindowOsVer(String paramString)
    {
        this.windowOsVer = paramString;
    }

    public void setBrower(String paramString)
    {
        this.brower = paramString;
    }

    public void setBrowerVer(String paramString)
    {
        this.browerVer = paramString;
    }

    public void setVideoCard(String paramString)
    {
        this.videoCard = paramString;
    }

    public void setCpu(String paramString)
    {
        this.cpu = paramString;
    }

    public void setMemoryName(String paramString)
    {
        this.memoryName = paramString;
    }

    public void setMemorySize(int paramInt)
    {
        this.memorySize = paramInt;
    }

    public void setVersion(String paramString)
    {
        this.version = paramString;
    }

    public void setDownSpeed(int paramInt)
    {
        this.downSpeed = paramInt;
    }

    public void setTermType(int paramInt)
    {
        this.termType = paramInt;
    }

    public void setTemplateVer(String paramString)
    {
        this.templateVer = paramString;
    }

    public void setYyVer(String paramString)
    {
        this.yyVer = paramString;
    }

    public void setGameLiveLanchVer(String paramString)
    {
        this.gameLiveLanchVer = paramString;
    }

    public void setHyAssiantVer(String paramString)
    {
        this.hyAssiantVer = paramString;
    }

    public void setUpSpeed(int paramInt)
    {
        this.upSpeed = paramInt;
    }

    public void setAnchorType(int paramInt)
    {
        this.anchorType = paramInt;
    }

    public void setHbType(int paramInt)
    {
        this.hbType = paramInt;
    }

    public void setCodeRate(int paramInt)
    {
        this.CodeRate = paramInt;
    }

    public void setFrameRate(int paramInt)
    {
        this.FrameRate = paramInt;
    }

    public void setResolution(String paramString)
    {
        this.Resolution = paramString;
    }

    public void setTranscodeFlag(int paramInt)
    {
        this.TranscodeFlag = paramInt;
    }

    public void setPuid(long paramLong)
    {
        this.puid = paramLong;
    }

    public void setPropCpu(int paramInt)
    {
        this.PropCpu = paramInt;
    }

    public void setRtmpLostFrameRate(int paramInt)
    {
        this.rtmpLostFrameRate = paramInt;
    }

    public void setRtmpCongestionCnt(int paramInt)
    {
        this.rtmpCongestionCnt = paramInt;
    }

    public void setDxVer(int paramInt)
    {
        this.dxVer = paramInt;
    }

    public void setLiveOpt(LiveOptionItem paramLiveOptionItem)
    {
        this.liveOpt = paramLiveOptionItem;
    }

    /**
     * Compares all 28 fields through JceUtil.equals in declaration order and stops at the first
     * mismatch. A null argument or one of another type returns false before the cast.
     */
    public boolean equals(Object paramObject)
    {
        if (!(paramObject instanceof HeartBeatItem))
            return false;
        HeartBeatItem localHeartBeatItem = (HeartBeatItem)paramObject;
        return (JceUtil.equals(this.baseItem, localHeartBeatItem.baseItem)) && (JceUtil.equals(this.windowOsVer, localHeartBeatItem.windowOsVer)) && (JceUtil.equals(this.brower, localHeartBeatItem.brower)) && (JceUtil.equals(this.browerVer, localHeartBeatItem.browerVer)) && (JceUtil.equals(this.videoCard, localHeartBeatItem.videoCard)) && (JceUtil.equals(this.cpu, localHeartBeatItem.cpu)) && (JceUtil.equals(this.memoryName, localHeartBeatItem.memoryName)) && (JceUtil.equals(this.memorySize, localHeartBeatItem.memorySize)) && (JceUtil.equals(this.version, localHeartBeatItem.version)) && (JceUtil.equals(this.downSpeed, localHeartBeatItem.downSpeed)) && (JceUtil.equals(this.termType, localHeartBeatItem.termType)) && (JceUtil.equals(this.templateVer, localHeartBeatItem.templateVer)) && (JceUtil.equals(this.yyVer, localHeartBeatItem.yyVer)) && (JceUtil.equals(this.gameLiveLanchVer, localHeartBeatItem.gameLiveLanchVer)) && (JceUtil.equals(this.hyAssiantVer, localHeartBeatItem.hyAssiantVer)) && (JceUtil.equals(this.upSpeed, localHeartBeatItem.upSpeed)) && (JceUtil.equals(this.anchorType, localHeartBeatItem.anchorType)) && (JceUtil.equals(this.hbType, localHeartBeatItem.hbType)) && (JceUtil.equals(this.CodeRate, localHeartBeatItem.CodeRate)) && (JceUtil.equals(this.FrameRate, localHeartBeatItem.FrameRate)) && (JceUtil.equals(this.Resolution, localHeartBeatItem.Resolution)) && (JceUtil.equals(this.TranscodeFlag, localHeartBeatItem.TranscodeFlag)) && (JceUtil.equals(this.puid, localHeartBeatItem.puid)) && (JceUtil.equals(this.PropCpu, localHeartBeatItem.PropCpu)) && (JceUtil.equals(this.rtmpLostFrameRate, localHeartBeatItem.rtmpLostFrameRate)) && (JceUtil.equals(this.rtmpCongestionCnt, localHeartBeatItem.rtmpCongestionCnt)) && (JceUtil.equals(this.dxVer, localHeartBeatItem.dxVer)) && (JceUtil.equals(this.liveOpt, localHeartBeatItem.liveOpt));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        return 0;
    }

    /**
     * Delegates to super.clone(). The catch path runs only if that call throws
     * CloneNotSupportedException; it then fails the assertion when assertions are enabled and
     * otherwise falls through to return null.
     */
    public Object clone()
    {
        Object localObject = null;
        try
        {
            localObject = super.clone();
            return localObject;
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
            assert (false);
        }
        return localObject;
    }

    /**
     * Fields go out in ascending tag order, 1 to 28. For example, an item whose windowOsVer was
     * set to null and whose liveOpt is still null writes tag 1, skips tag 2, writes tags 3 to 27
     * and ends without tag 28.
     */
    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // Written with no null check, so baseItem has to be set before serialising if a reader is
        // to find the tag 1 that readFrom requires.
        paramJceOutputStream.write(this.baseItem, 1);
        if (this.windowOsVer != null)
            paramJceOutputStream.write(this.windowOsVer, 2);
        if (this.brower != null)
            paramJceOutputStream.write(this.brower, 3);
        if (this.browerVer != null)
            paramJceOutputStream.write(this.browerVer, 4);
        if (this.videoCard != null)
            paramJceOutputStream.write(this.videoCard, 5);
        if (this.cpu != null)
            paramJceOutputStream.write(this.cpu, 6);
        if (this.memoryName != null)
            paramJceOutputStream.write(this.memoryName, 7);
        paramJceOutputStream.write(this.memorySize, 8);
        if (this.version != null)
            paramJceOutputStream.write(this.version, 9);
        paramJceOutputStream.write(this.downSpeed, 10);
        paramJceOutputStream.write(this.termType, 11);
        if (this.templateVer != null)
            paramJceOutputStream.write(this.templateVer, 12);
        if (this.yyVer != null)
            paramJceOutputStream.write(this.yyVer, 13);
        if (this.gameLiveLanchVer != null)
            paramJceOutputStream.write(this.gameLiveLanchVer, 14);
        if (this.hyAssiantVer != null)
            paramJceOutputStream.write(this.hyAssiantVer, 15);
        paramJceOutputStream.write(this.upSpeed, 16);
        paramJceOutputStream.write(this.anchorType, 17);
        paramJceOutputStream.write(this.hbType, 18);
        paramJceOutputStream.write(this.CodeRate, 19);
        paramJceOutputStream.write(this.FrameRate, 20);
        if (this.Resolution != null)
            paramJceOutputStream.write(this.Resolution, 21);
        paramJceOutputStream.write(this.TranscodeFlag, 22);
        paramJceOutputStream.write(this.puid, 23);
        paramJceOutputStream.write(this.PropCpu, 24);
        paramJceOutputStream.write(this.rtmpLostFrameRate, 25);
        paramJceOutputStream.write(this.rtmpCongestionCnt, 26);
        paramJceOutputStream.write(this.dxVer, 27);
        if (this.liveOpt != null)
            paramJceOutputStream.write(this.liveOpt, 28);
    }

    /**
     * Reads the tags that writeTo produces and stores each one through its setter. Only tag 1 is
     * required. For the int and long tags, the field's current value is handed in as the fallback,
     * so reading into a fresh item leaves a missing number at zero.
     */
    public void readFrom(JceInputStream paramJceInputStream)
    {
        // The template is created here rather than at class load, so the first readFrom allocates
        // it and every later call on any instance reuses it.
        if (cache_baseItem == null)
            cache_baseItem = new BaseItem();
        setBaseItem((BaseItem)paramJceInputStream.read(cache_baseItem, 1, true));
        setWindowOsVer(paramJceInputStream.readString(2, false));
        setBrower(paramJceInputStream.readString(3, false));
        setBrowerVer(paramJceInputStream.readString(4, false));
        setVideoCard(paramJceInputStream.readString(5, false));
        setCpu(paramJceInputStream.readString(6, false));
        setMemoryName(paramJceInputStream.readString(7, false));
        setMemorySize(paramJceInputStream.read(this.memorySize, 8, false));
        setVersion(paramJceInputStream.readString(9, false));
        setDownSpeed(paramJceInputStream.read(this.downSpeed, 10, false));
        setTermType(paramJceInputStream.read(this.termType, 11, false));
        setTemplateVer(paramJceInputStream.readString(12, false));
        setYyVer(paramJceInputStream.readString(13, false));
        setGameLiveLanchVer(paramJceInputStream.readString(14, false));
        setHyAssiantVer(paramJceInputStream.readString(15, false));
        setUpSpeed(paramJceInputStream.read(this.upSpeed, 16, false));
        setAnchorType(paramJceInputStream.read(this.anchorType, 17, false));
        setHbType(paramJceInputStream.read(this.hbType, 18, false));
        setCodeRate(paramJceInputStream.read(this.CodeRate, 19, false));
        setFrameRate(paramJceInputStream.read(this.FrameRate, 20, false));
        setResolution(paramJceInputStream.readString(21, false));
        setTranscodeFlag(paramJceInputStream.read(this.TranscodeFlag, 22, false));
        setPuid(paramJceInputStream.read(this.puid, 23, false));
        setPropCpu(paramJceInputStream.read(this.PropCpu, 24, false));
        setRtmpLostFrameRate(paramJceInputStream.read(this.rtmpLostFrameRate, 25, false));
        setRtmpCongestionCnt(paramJceInputStream.read(this.rtmpCongestionCnt, 26, false));
        setDxVer(paramJceInputStream.read(this.dxVer, 27, false));
        // Same lazy setup for the tag 28 template; it runs even when the stream holds no tag 28.
        if (cache_liveOpt == null)
            cache_liveOpt = new LiveOptionItem();
        setLiveOpt((LiveOptionItem)paramJceInputStream.read(cache_liveOpt, 28, false));
    }

    /**
     * Writes each field under its name into the builder at the given indent level, in the same
     * order as the tags.
     */
    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.baseItem, "baseItem");
        localJceDisplayer.display(this.windowOsVer, "windowOsVer");
        localJceDisplayer.display(this.brower, "brower");
        localJceDisplayer.display(this.browerVer, "browerVer");
        localJceDisplayer.display(this.videoCard, "videoCard");
        localJceDisplayer.display(this.cpu, "cpu");
        localJceDisplayer.display(this.memoryName, "memoryName");
        localJceDisplayer.display(this.memorySize, "memorySize");
        localJceDisplayer.display(this.version, "version");
        localJceDisplayer.display(this.downSpeed, "downSpeed");
        localJceDisplayer.display(this.termType, "termType");
        localJceDisplayer.display(this.templateVer, "templateVer");
        localJceDisplayer.display(this.yyVer, "yyVer");
        localJceDisplayer.display(this.gameLiveLanchVer, "gameLiveLanchVer");
        localJceDisplayer.display(this.hyAssiantVer, "hyAssiantVer");
        localJceDisplayer.display(this.upSpeed, "upSpeed");
        localJceDisplayer.display(this.anchorType, "anchorType");
        localJceDisplayer.display(this.hbType, "hbType");
        localJceDisplayer.display(this.CodeRate, "CodeRate");
        localJceDisplayer.display(this.FrameRate, "FrameRate");
        localJceDisplayer.display(this.Resolution, "Resolution");
        localJceDisplayer.display(this.TranscodeFlag, "TranscodeFlag");
        localJceDisplayer.display(this.puid, "puid");
        localJceDisplayer.display(this.PropCpu, "PropCpu");
        localJceDisplayer.display(this.rtmpLostFrameRate, "rtmpLostFrameRate");
        localJceDisplayer.display(this.rtmpCongestionCnt, "rtmpCongestionCnt");
        localJceDisplayer.display(this.dxVer, "dxVer");
        localJceDisplayer.display(this.liveOpt, "liveOpt");
    }
}
