/*
 * Response holding a GameCeterResponse under tag 0, a code string under tag 1, a password string
 * under tag 2 and a nested GameWelfareInfo under tag 3, all encoded with Jce. writeTo writes each
 * tag only when its field is non-null, and readFrom reads all four as optional in the same order.
 * Static samples for the two struct fields are built on the first read and shared by every
 * instance.
 */
package com.duowan.GameCenter;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PickGameWelfareResp extends JceStruct
    implements Cloneable
{

    /**
     * Sample struct for the tag-0 read; it is built on the first read and shared.
     */
    static GameCeterResponse cache_response;
    /**
     * Sample GameWelfareInfo for the tag-3 read, built and shared the same way.
     */
    static GameWelfareInfo cache_gameWelfareInfo;
    public GameCeterResponse response;
    public String welfareCode;
    public String welfarePwd;
    public GameWelfareInfo gameWelfareInfo;

    /**
     * The struct fields start null and the strings start empty, so a new instance writes only tags
     * 1 and 2.
     */
    public PickGameWelfareResp()
    {
        response = null;
        welfareCode = "";
        welfarePwd = "";
        gameWelfareInfo = null;
        setResponse(response);
        setWelfareCode(welfareCode);
        setWelfarePwd(welfarePwd);
        setGameWelfareInfo(gameWelfareInfo);
    }

    public void setResponse(GameCeterResponse gameceterresponse)
    {
        response = gameceterresponse;
    }

    public void setWelfareCode(String s)
    {
        welfareCode = s;
    }

    public void setWelfarePwd(String s)
    {
        welfarePwd = s;
    }

    public void setGameWelfareInfo(GameWelfareInfo gamewelfareinfo)
    {
        gameWelfareInfo = gamewelfareinfo;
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
            PickGameWelfareResp pickgamewelfareresp = (PickGameWelfareResp)obj;
            return JceUtil.equals(response, pickgamewelfareresp.response) && JceUtil.equals(welfareCode, pickgamewelfareresp.welfareCode) && JceUtil.equals(welfarePwd, pickgamewelfareresp.welfarePwd) && JceUtil.equals(gameWelfareInfo, pickgamewelfareresp.gameWelfareInfo);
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
     * Shallow copy, so the clone shares the response and gameWelfareInfo objects with the
     * original.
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
     * Fields are written in tag order 0 to 3, each one only when it is non-null.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(null != response)
        {
            jceoutputstream.write(response, 0);
        }
        if(null != welfareCode)
        {
            jceoutputstream.write(welfareCode, 1);
        }
        if(null != welfarePwd)
        {
            jceoutputstream.write(welfarePwd, 2);
        }
        if(null != gameWelfareInfo)
        {
            jceoutputstream.write(gameWelfareInfo, 3);
        }
    }

    /**
     * The samples are created on the first read and reused on later ones; the strings at tags 1
     * and 2 need none.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        if(null == cache_response)
        {
            cache_response = new GameCeterResponse();
        }
        setResponse((GameCeterResponse)jceinputstream.read(cache_response, 0, false));
        setWelfareCode(jceinputstream.readString(1, false));
        setWelfarePwd(jceinputstream.readString(2, false));
        if(null == cache_gameWelfareInfo)
        {
            cache_gameWelfareInfo = new GameWelfareInfo();
        }
        setGameWelfareInfo((GameWelfareInfo)jceinputstream.read(cache_gameWelfareInfo, 3, false));
    }

    /**
     * Prints all four fields in tag order, welfarePwd included as it stands.
     */
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(response, "response");
        jcedisplayer.display(welfareCode, "welfareCode");
        jcedisplayer.display(welfarePwd, "welfarePwd");
        jcedisplayer.display(gameWelfareInfo, "gameWelfareInfo");
    }

}
