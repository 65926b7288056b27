/*
 * Holds a request made of a UserId, a long lPid and an int game id, and moves it to and from the
 * JCE binary format under tags 0, 1 and 2. writeTo and readFrom must use the same tag for each
 * field. Reading decodes the nested UserId through the shared static cacheTId.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRevenueDayRankReq extends JceStruct implements Cloneable {

    public GetRevenueDayRankReq() {

        // Field initializers run first, so these calls set the fields to the same null and zero
        // defaults again.
        this.setTId(tId);
        this.setLPid(lPid);
        this.setIGameId(iGameId);

    }

    /**
     * Used only by readFrom as the template for decoding tag 0; it is created on the first read
     * and shared by all instances.
     */
    static UserId cacheTId;

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public UserId tId = null;
    public long lPid = 0L;
    public int iGameId = 0;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRevenueDayRankReq t = (GetRevenueDayRankReq) o;
        return (JceUtil.equals(this.tId, t.tId)) &&
                (JceUtil.equals(this.lPid, t.lPid)) &&
                (JceUtil.equals(this.iGameId, t.iGameId));
    }

    @Override
    public int hashCode() {
        try {
            // Always returns 0 after printing this exception's stack trace, so every instance has
            // the same hash.
            throw new java.lang.Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }
    @Override
    public Object clone()
    {
        Object o = null;
        try{
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId is optional on the wire: a null id writes no tag 0, while tags 1 and 2 are always
        // written.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lPid, 1);
        _os.write(this.iGameId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cacheTId) {
            cacheTId = new UserId();
        }
        this.setTId((UserId) _is.read(cacheTId, 0, false));

        // Passing the current value as the default means a missing optional tag leaves lPid
        // unchanged.
        this.setLPid(_is.read(this.lPid, 1, false));

        this.setIGameId(_is.read(this.iGameId, 2, false));

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");

        _ds.display(lPid, "lPid");
        _ds.display(iGameId, "iGameId");
    }

}
