/*
 * Holds a request for game cards: a UserId, an int liveGid and a long pid, encoded as Jce tags 0,
 * 1 and 2. writeTo and readFrom must agree on those tags, and readFrom decodes tag 0 using a
 * shared UserId template built on first use.
 */
package com.duowan.GameCenter;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Final, so the getClass() check in equals only ever sees this exact class.
 */
public final class GameCardReq extends JceStruct implements Cloneable
{
    public UserId tId = null;
    public int liveGid = 0;
    public long pid = 0L;

    public GameCardReq()
    {
        setTId(tId);
        setLiveGid(liveGid);
        setPid(pid);
    }

    public void setTId(UserId tId)
    {

        this.tId = tId;

    }

    public void setLiveGid(int liveGid)
    {

        this.liveGid = liveGid;

    }

    public void setPid(long pid)
    {

        this.pid = pid;

    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        GameCardReq t = (GameCardReq) o;
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.liveGid, t.liveGid)) && (JceUtil.equals(this.pid, t.pid));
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
        // tId starts null, so it is left out of the output until a caller sets it, while liveGid
        // and pid are always written.
        if (null != this.tId)
        {
            _os.write(this.tId, 0);
        }
        _os.write(this.liveGid, 1);
        _os.write(this.pid, 2);
    }

    /**
     * Template instance telling readFrom which struct type to decode tag 0 into; created once and
     * shared by all instances.
     */
    static UserId defaultUserId;

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == defaultUserId)
        {
            defaultUserId = new UserId();
        }
        // Tags are read as not required, and the primitive reads pass the current field value as
        // the fallback.
        this.setTId((UserId) _is.read(defaultUserId, 0, false));
        this.setLiveGid(_is.read(this.liveGid, 1, false));
        this.setPid(_is.read(this.pid, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.liveGid, "liveGid");
        _ds.display(this.pid, "pid");
    }

}
