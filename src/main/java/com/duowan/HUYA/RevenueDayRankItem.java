/*
 * Holds one row of a daily gift ranking: a host id, a score, a rank position, a nickname, an
 * avatar URL, a live indicator, action text and a score change. writeTo and readFrom map these
 * eight fields to JCE tags 0 through 7 in declaration order, and display prints them in that same
 * order. The class is final and has no Parcel support, so it moves only through JCE streams.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 收礼日榜
 */
public final class RevenueDayRankItem extends JceStruct
        implements Cloneable
{
    /**
     * Sent under tag 0 and always written, even when zero.
     */
    public long lPid;
    /**
     * 当前分数
     */
    public long lScore;
    /**
     * 当前排名
     */
    public int iRanking;
    /**
     * 主播nick
     */
    public String sNick;
    /**
     * 主播头像
     */
    public String sAvatarUrl;
    /**
     * 是否在直播
     */
    public int iIsLive;
    /**
     * 操作
     */
    public String sAction;
    /**
     * 分数变化
     */
    public int iScoreChange;
    
    /**
     * Numbers start at 0 and strings as empty strings, so a default row writes all eight tags; the
     * setters then store the same values again.
     */
    public RevenueDayRankItem()
    {
        lPid = 0L;
        lScore = 0L;
        iRanking = 0;
        sNick = "";
        sAvatarUrl = "";
        iIsLive = 0;
        sAction = "";
        iScoreChange = 0;
        setLPid(lPid);
        setLScore(lScore);
        setIRanking(iRanking);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
        setIIsLive(iIsLive);
        setSAction(sAction);
        setIScoreChange(iScoreChange);
    }
    
    public void setLPid(long lPid)
    {
        this.lPid = lPid;
    }
    
    public void setLScore(long lScore)
    {
        this.lScore = lScore;
    }
    
    public void setIRanking(int iRanking)
    {
        this.iRanking = iRanking;
    }
    
    public void setSNick(String sNick)
    {
        this.sNick = sNick;
    }
    
    public void setSAvatarUrl(String sAvatarUrl)
    {
        this.sAvatarUrl = sAvatarUrl;
    }
    
    public void setIIsLive(int iIsLive)
    {
        this.iIsLive = iIsLive;
    }
    
    public void setSAction(String sAction)
    {
        this.sAction = sAction;
    }
    
    public void setIScoreChange(int iScoreChange)
    {
        this.iScoreChange = iScoreChange;
    }
    
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null)
        {
            return false;
        }
        if (getClass() != o.getClass())
        {
            return false;
        }
        RevenueDayRankItem t = (RevenueDayRankItem)o;
        // Compares all eight fields through JceUtil, stopping at the first mismatch.
        return (JceUtil.equals(lPid, t.lPid) && JceUtil.equals(lScore, t.lScore) && JceUtil.equals(iRanking, t.iRanking) && JceUtil.equals(sNick, t.sNick) && JceUtil.equals(sAvatarUrl, t.sAvatarUrl) && JceUtil.equals(iIsLive, t.iIsLive) && JceUtil.equals(sAction, t.sAction) && JceUtil.equals(iScoreChange, t.iScoreChange));
    }
    
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }
    
    public Object clone()
    {
        Object o = null;
        try
        {
            // The copy is shallow, but all fields are primitives or Strings, so the clone does not
            // share mutable state with the original.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert (false);
        }
        return o;
    }
    
    public void writeTo(JceOutputStream _os)
    {
        // The five numeric fields are always written, while the strings are skipped when null. For
        // example, a row with sNick set to null writes tags 0, 1, 2, 4, 5, 6 and 7.
        _os.write(lPid, 0);
        _os.write(lScore, 1);
        _os.write(iRanking, 2);
        if (sNick != null)
        {
            _os.write(sNick, 3);
        }
        if (sAvatarUrl != null)
        {
            _os.write(sAvatarUrl, 4);
        }
        _os.write(iIsLive, 5);
        if (sAction != null)
        {
            _os.write(sAction, 6);
        }
        _os.write(iScoreChange, 7);
    }
    
    public void readFrom(JceInputStream _is)
    {
        // Each numeric read passes the current field value as the fallback, so a new row decoding
        // a stream that lacks tag 2 keeps iRanking 0.
        setLPid(_is.read(lPid, 0, false));
        
        setLScore(_is.read(lScore, 1, false));
        
        setIRanking(_is.read(iRanking, 2, false));
        
        setSNick(_is.readString(3, false));
        
        setSAvatarUrl(_is.readString(4, false));
        
        setIIsLive(_is.read(iIsLive, 5, false));
        
        setSAction(_is.readString(6, false));
        
        // Tag 7 is the last one used, so a new field would take tag 8 here and in writeTo.
        setIScoreChange(_is.read(iScoreChange, 7, false));
    }
    
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lPid, "lPid");
        _ds.display(lScore, "lScore");
        _ds.display(iRanking, "iRanking");
        _ds.display(sNick, "sNick");
        _ds.display(sAvatarUrl, "sAvatarUrl");
        _ds.display(iIsLive, "iIsLive");
        _ds.display(sAction, "sAction");
        _ds.display(iScoreChange, "iScoreChange");
    }
}
