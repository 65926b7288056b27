/*
 * Holds a status pair, an int res and a String msg, and encodes it as Jce tags 0 and 1;
 * GameCardResp nests it under its own tag 0. writeTo and readFrom must use matching tag numbers.
 */
package com.duowan.GameCenter;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameCeterResponse extends JceStruct implements Cloneable
{
    /**
     * Both default to non-null values, so a fresh instance writes both tags.
     */
    public int res = 0;
    public String msg = "";

    public GameCeterResponse()
    {
        setRes(res);
        setMsg(msg);
    }

    public void setRes(int res)
    {

        this.res = res;

    }

    public void setMsg(String msg)
    {

        this.msg = msg;

    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        GameCeterResponse t = (GameCeterResponse) o;
        return (JceUtil.equals(this.res, t.res)) && (JceUtil.equals(this.msg, t.msg));
    }

    @Override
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

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.res, 0);
        // msg is skipped only when a caller has set it to null.
        if (null != this.msg)
        {
            _os.write(this.msg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The current res is passed as the fallback, and both tags are read as not required.
        this.setRes(_is.read(this.res, 0, false));
        this.setMsg(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Prints res then msg with their names at indent _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.res, "res");
        _ds.display(this.msg, "msg");
    }

}
