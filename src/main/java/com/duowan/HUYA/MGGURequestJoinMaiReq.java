/*
 * Holds a UserId and a long lPid and converts them to and from the Jce tagged binary form. writeTo
 * puts tId at tag 0 and lPid at tag 1, readFrom reads the same tags back through the matching
 * setters, and display prints both fields. The static tIdCache is the only state shared between
 * instances.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MGGURequestJoinMaiReq extends JceStruct implements Cloneable {

    /**
     * Created on the first readFrom and then shared by every instance. It is passed to read as the
     * UserId template for tag 0.
     */
    static UserId tIdCache;
    
    public UserId tId = null;
    public long lPid = 0L;

    public MGGURequestJoinMaiReq() {
        setTId(tId);
        setLPid(lPid);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        MGGURequestJoinMaiReq req = (MGGURequestJoinMaiReq) other;
        return (JceUtil.equals(tId, req.tId) && JceUtil.equals(lPid, req.lPid));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
            // it's impossible.
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream, so a reader finds tag 0 absent. lPid is always
        // written.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lPid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == tIdCache) {
            tIdCache = new UserId();
        }
        setTId((UserId) _is.read(tIdCache, 0, false));
        setLPid(_is.read(lPid, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
    }
}
