/*
 * Pairs two strings, a content name and an image string, and maps them to Jce tags 0 and 1. It is
 * the element type of GameWelfareInfo's contents list, whose static sample list holds one default
 * instance of this class.
 */
package com.duowan.GameCenter;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameWelfareInfoContent extends JceStruct
    implements Cloneable
{

    public String contentName;
    public String contentImg;

    /**
     * Both strings start empty, so a new instance writes both tags.
     */
    public GameWelfareInfoContent()
    {
        contentName = "";
        contentImg = "";
        setContentName(contentName);
        setContentImg(contentImg);
    }

    public void setContentName(String s)
    {
        contentName = s;
    }

    public void setContentImg(String s)
    {
        contentImg = s;
    }

    /**
     * Matches only on the exact same runtime class with both strings equal through JceUtil.equals.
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
            GameWelfareInfoContent gamewelfareinfocontent = (GameWelfareInfoContent)obj;
            return JceUtil.equals(contentName, gamewelfareinfocontent.contentName) && JceUtil.equals(contentImg, gamewelfareinfocontent.contentImg);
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
     * Only non-null strings are written, so a null name or image leaves its tag out of the stream.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(null != contentName)
        {
            jceoutputstream.write(contentName, 0);
        }
        if(null != contentImg)
        {
            jceoutputstream.write(contentImg, 1);
        }
    }

    /**
     * Reads tags 0 and 1 as optional strings, in the same order writeTo writes them.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        setContentName(jceinputstream.readString(0, false));
        setContentImg(jceinputstream.readString(1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(contentName, "contentName");
        jcedisplayer.display(contentImg, "contentImg");
    }
}
