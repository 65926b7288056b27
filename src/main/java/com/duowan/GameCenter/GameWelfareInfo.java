/*
 * Carries one welfare entry: ids, a name, a type, usage and intro texts, counts, start, end and
 * current times, a duration, a status, a string map, a list of GameWelfareInfoContent items and a
 * receive flag, mapped to Jce tags 0 to 15. writeTo and readFrom walk the fields in the same
 * ascending tag order, so a tag number changed in one must change in the other. readFrom relies on
 * two static sample containers, created on first use and shared by every instance, which are
 * handed to the stream reads for the map and the list.
 */
package com.duowan.GameCenter;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GameWelfareInfo extends JceStruct
    implements Cloneable
{

    /**
     * Sample map handed to readFrom's map read; it is built once with one empty-string pair and
     * then reused by all instances.
     */
    static Map<String, String> cache_packParam;
    /**
     * Sample list for readFrom's list read; it holds one default GameWelfareInfoContent and is
     * built once and shared.
     */
    static ArrayList<GameWelfareInfoContent> cache_contents;
    public int gameId;
    public int welfareId;
    public String welfareName;
    public int welfareType;
    public String welfareUsage;
    public String welfareIntro;
    public int welfareCount;
    public int welfareUsedCount;
    public int startTime;
    public int endTime;
    public int status;
    public Map<String, String> packParam;
    public int currentTime;
    public int duration;
    public ArrayList<GameWelfareInfoContent> contents;
    public int isReceive;

    /**
     * Strings start empty while the map and the list start null, and writeTo skips the null ones
     * until they are set.
     */
    public GameWelfareInfo()
    {
        gameId = 0;
        welfareId = 0;
        welfareName = "";
        welfareType = 0;
        welfareUsage = "";
        welfareIntro = "";
        welfareCount = 0;
        welfareUsedCount = 0;
        startTime = 0;
        endTime = 0;
        status = 0;
        packParam = null;
        currentTime = 0;
        duration = 0;
        contents = null;
        isReceive = 0;
        setGameId(gameId);
        setWelfareId(welfareId);
        setWelfareName(welfareName);
        setWelfareType(welfareType);
        setWelfareUsage(welfareUsage);
        setWelfareIntro(welfareIntro);
        setWelfareCount(welfareCount);
        setWelfareUsedCount(welfareUsedCount);
        setStartTime(startTime);
        setEndTime(endTime);
        setStatus(status);
        setPackParam(packParam);
        setCurrentTime(currentTime);
        setDuration(duration);
        setContents(contents);
        setIsReceive(isReceive);
    }

    public void setGameId(int i)
    {
        gameId = i;
    }

    public void setWelfareId(int i)
    {
        welfareId = i;
    }

    public void setWelfareName(String s)
    {
        welfareName = s;
    }

    public void setWelfareType(int i)
    {
        welfareType = i;
    }

    public void setWelfareUsage(String s)
    {
        welfareUsage = s;
    }

    public void setWelfareIntro(String s)
    {
        welfareIntro = s;
    }

    public void setWelfareCount(int i)
    {
        welfareCount = i;
    }

    public void setWelfareUsedCount(int i)
    {
        welfareUsedCount = i;
    }

    public void setStartTime(int i)
    {
        startTime = i;
    }

    public void setEndTime(int i)
    {
        endTime = i;
    }

    public void setStatus(int i)
    {
        status = i;
    }

    public void setPackParam(Map<String, String> map)
    {
        packParam = map;
    }

    public void setCurrentTime(int i)
    {
        currentTime = i;
    }

    public void setDuration(int i)
    {
        duration = i;
    }

    public void setContents(ArrayList<GameWelfareInfoContent> arraylist)
    {
        contents = arraylist;
    }

    public void setIsReceive(int i)
    {
        isReceive = i;
    }

    /**
     * Equal only when the runtime class matches and all sixteen fields, the map and the list
     * included, compare equal through JceUtil.equals, checked in tag order.
     */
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
            GameWelfareInfo gamewelfareinfo = (GameWelfareInfo)obj;
            return JceUtil.equals(gameId, gamewelfareinfo.gameId) && JceUtil.equals(welfareId, gamewelfareinfo.welfareId) && JceUtil.equals(welfareName, gamewelfareinfo.welfareName) && JceUtil.equals(welfareType, gamewelfareinfo.welfareType) && JceUtil.equals(welfareUsage, gamewelfareinfo.welfareUsage) && JceUtil.equals(welfareIntro, gamewelfareinfo.welfareIntro) && JceUtil.equals(welfareCount, gamewelfareinfo.welfareCount) && JceUtil.equals(welfareUsedCount, gamewelfareinfo.welfareUsedCount) && JceUtil.equals(startTime, gamewelfareinfo.startTime) && JceUtil.equals(endTime, gamewelfareinfo.endTime) && JceUtil.equals(status, gamewelfareinfo.status) && JceUtil.equals(packParam, gamewelfareinfo.packParam) && JceUtil.equals(currentTime, gamewelfareinfo.currentTime) && JceUtil.equals(duration, gamewelfareinfo.duration) && JceUtil.equals(contents, gamewelfareinfo.contents) && JceUtil.equals(isReceive, gamewelfareinfo.isReceive);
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
     * Object.clone makes a shallow copy, so the copy and the original share the same packParam map
     * and contents list, and changing entries in one shows in the other.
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

    /**
     * The int fields are always written, but the three strings, the map and the list are written
     * only when non-null, so a reader may find tags 2, 4, 5, 11 and 14 missing.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(gameId, 0);
        jceoutputstream.write(welfareId, 1);
        if(null != welfareName)
        {
            jceoutputstream.write(welfareName, 2);
        }
        jceoutputstream.write(welfareType, 3);
        if(null != welfareUsage)
        {
            jceoutputstream.write(welfareUsage, 4);
        }
        if(null != welfareIntro)
        {
            jceoutputstream.write(welfareIntro, 5);
        }
        jceoutputstream.write(welfareCount, 6);
        jceoutputstream.write(welfareUsedCount, 7);
        jceoutputstream.write(startTime, 8);
        jceoutputstream.write(endTime, 9);
        jceoutputstream.write(status, 10);
        if(null != packParam)
        {
            jceoutputstream.write(packParam, 11);
        }
        jceoutputstream.write(currentTime, 12);
        jceoutputstream.write(duration, 13);
        if(null != contents)
        {
            jceoutputstream.write(contents, 14);
        }
        jceoutputstream.write(isReceive, 15);
    }

    /**
     * Reads tags 0 to 15 in the same ascending order writeTo used, with every field read as
     * optional through the false flag.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        setGameId(jceinputstream.read(gameId, 0, false));
        setWelfareId(jceinputstream.read(welfareId, 1, false));
        setWelfareName(jceinputstream.readString(2, false));
        setWelfareType(jceinputstream.read(welfareType, 3, false));
        setWelfareUsage(jceinputstream.readString(4, false));
        setWelfareIntro(jceinputstream.readString(5, false));
        setWelfareCount(jceinputstream.read(welfareCount, 6, false));
        setWelfareUsedCount(jceinputstream.read(welfareUsedCount, 7, false));
        setStartTime(jceinputstream.read(startTime, 8, false));
        setEndTime(jceinputstream.read(endTime, 9, false));
        setStatus(jceinputstream.read(status, 10, false));
        // The sample map is created the first time any instance reads and is reused on every later
        // read; its single pair has a string key and a string value, the same types packParam
        // holds.
        if(null == cache_packParam)
        {
            cache_packParam = new HashMap<>();
            cache_packParam.put("", "");
        }
        // What the read returns is stored in packParam after a cast to the raw Map type.
        setPackParam((Map)jceinputstream.read(cache_packParam, 11, false));
        setCurrentTime(jceinputstream.read(currentTime, 12, false));
        setDuration(jceinputstream.read(duration, 13, false));
        // Same lazy pattern for the contents sample, which gets one default GameWelfareInfoContent
        // element.
        if(null == cache_contents)
        {
            cache_contents = new ArrayList<>();
            GameWelfareInfoContent gamewelfareinfocontent = new GameWelfareInfoContent();
            cache_contents.add(gamewelfareinfocontent);
        }
        setContents((ArrayList)jceinputstream.read(cache_contents, 14, false));
        setIsReceive(jceinputstream.read(isReceive, 15, false));
    }

    /**
     * Dumps all sixteen fields into the builder in tag order, passing the int argument through to
     * JceDisplayer unchanged.
     */
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(gameId, "gameId");
        jcedisplayer.display(welfareId, "welfareId");
        jcedisplayer.display(welfareName, "welfareName");
        jcedisplayer.display(welfareType, "welfareType");
        jcedisplayer.display(welfareUsage, "welfareUsage");
        jcedisplayer.display(welfareIntro, "welfareIntro");
        jcedisplayer.display(welfareCount, "welfareCount");
        jcedisplayer.display(welfareUsedCount, "welfareUsedCount");
        jcedisplayer.display(startTime, "startTime");
        jcedisplayer.display(endTime, "endTime");
        jcedisplayer.display(status, "status");
        jcedisplayer.display(packParam, "packParam");
        jcedisplayer.display(currentTime, "currentTime");
        jcedisplayer.display(duration, "duration");
        jcedisplayer.display(contents, "contents");
        jcedisplayer.display(isReceive, "isReceive");
    }

}
