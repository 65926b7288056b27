/*
 * Holds a tag id, a tag name and an integer flag, and converts them to and from the Jce tagged
 * binary format. writeTo puts the fields under tags 0, 1 and 2, and readFrom reads them back under
 * the same numbers, so the two methods must be changed together. display writes a readable dump of
 * the same three fields.
 */
package com.duowan.GameCenter;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameTag extends JceStruct implements Cloneable
{

    public int tagId;
    public String tagName;
    public int isCategory;
    /**
     * Every field starts at zero or the empty string, so a fresh instance writes all three tags.
     */
    public GameTag()
    {
        tagId = 0;
        tagName = "";
        isCategory = 0;
        setTagId(tagId);
        setTagName(tagName);
        setIsCategory(isCategory);
    }

    public void setTagId(int i)
    {
        tagId = i;
    }

    public void setTagName(String s)
    {
        tagName = s;
    }

    public void setIsCategory(int i)
    {
        isCategory = i;
    }

    /**
     * Equal only when the runtime class is exactly the same and all three fields compare equal
     * through JceUtil.equals.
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
            GameTag gametag = (GameTag)obj;
            return JceUtil.equals(tagId, gametag.tagId) && JceUtil.equals(tagName, gametag.tagName) && JceUtil.equals(isCategory, gametag.isCategory);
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
     * Object.clone copies the field values as they are, so the copy holds the same tagName
     * reference.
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
        jceoutputstream.write(tagId, 0);
        // A null name is left out of the stream instead of being written, so tag 1 is then absent.
        if(null != tagName)
        {
            jceoutputstream.write(tagName, 1);
        }
        jceoutputstream.write(isCategory, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Each int read passes the field's current value together with the tag number, and the
        // false flag lets the stream lack that tag without it being treated as required.
        setTagId(jceinputstream.read(tagId, 0, false));
        setTagName(jceinputstream.readString(1, false));
        setIsCategory(jceinputstream.read(isCategory, 2, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(tagId, "tagId");
        jcedisplayer.display(tagName, "tagName");
        jcedisplayer.display(isCategory, "isCategory");
    }
}
