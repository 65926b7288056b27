/*
 * Request carrying a UserId under Jce tag 0 and a string-to-string map under tag 1. writeTo skips
 * whichever field is null, and readFrom reads both tags back as optional. The reads use static
 * samples that are created on the first read and shared by every instance. equals compares both
 * fields and requires the exact runtime class.
 */
package com.duowan.GameCenter;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class PickGameWelfareReq extends JceStruct
    implements Cloneable
{

    /**
     * Sample UserId for the tag-0 read.
     */
    static UserId cache_tId;
    /**
     * Sample map for the tag-1 read; its one empty-string pair has the string key and value types
     * packParam holds.
     */
    static Map<String, String> cache_packParam;
    public UserId tId;
    public Map<String, String> packParam;

    /**
     * Both fields start null, so nothing is encoded until they are set.
     */
    public PickGameWelfareReq()
    {
        tId = null;
        packParam = null;
        setTId(tId);
        setPackParam(packParam);
    }

    public void setTId(UserId userid)
    {
        tId = userid;
    }

    public void setPackParam(Map<String, String> map)
    {
        packParam = map;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(null == obj || obj.getClass() != getClass())
        {
            return false;
        } else
        {
            PickGameWelfareReq pickgamewelfarereq = (PickGameWelfareReq)obj;
            return JceUtil.equals(tId, pickgamewelfarereq.tId) && JceUtil.equals(packParam, pickgamewelfarereq.packParam);
        }
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy, so the clone shares the original's UserId and packParam map.
     */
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
        {
            jceoutputstream.write(tId, 0);
        }
        if(null != packParam)
        {
            jceoutputstream.write(packParam, 1);
        }
    }

    /**
     * Reads tag 0 then tag 1, the order writeTo uses, creating each sample only while it is still
     * null.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        if(null == cache_tId)
        {
            cache_tId = new UserId();
        }
        setTId((UserId)jceinputstream.read(cache_tId, 0, false));
        if(null == cache_packParam)
        {
            cache_packParam = new HashMap<>();
            cache_packParam.put("", "");
        }
        setPackParam((Map)jceinputstream.read(cache_packParam, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tId, "tId");
        jcedisplayer.display(packParam, "packParam");
    }

}
