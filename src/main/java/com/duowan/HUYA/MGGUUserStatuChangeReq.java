/*
 * Holds a UserId, lPid, a position iPos, an operation type iOptType and a string-to-string map,
 * sent in Jce tags 0 to 4. readFrom reads the tags in the same order, decoding the UserId and the
 * map through two static templates shared by all instances, and display prints all five fields.
 * equals compares every field and treats instances of other classes as unequal.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class MGGUUserStatuChangeReq extends JceStruct implements Cloneable {

    /**
     * Both caches are made lazily in readFrom and live for the life of the class. tIdCache is the
     * UserId template for tag 0.
     */
    static UserId tIdCache;
    /**
     * Holds one String entry, so read knows the key and value types for tag 4.
     */
    static Map<String, String> mapContextCache;
    
    public UserId tId = null;
    public long lPid = 0L;
    public int iPos = 0;
    public int iOptType = 0;
    public Map<String, String> mapContext = null;

    public MGGUUserStatuChangeReq() {
        setTId(tId);
        setLPid(lPid);
        setIPos(iPos);
        setIOptType(iOptType);
        setMapContext(mapContext);
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public void setIOptType(int iOptType) {
        this.iOptType = iOptType;
    }

    public void setMapContext(Map<String, String> mapContext) {
        this.mapContext = mapContext;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        MGGUUserStatuChangeReq req = (MGGUUserStatuChangeReq) other;
        return (JceUtil.equals(tId, req.tId) && JceUtil.equals(lPid, req.lPid) && JceUtil.equals(iPos, req.iPos) && JceUtil.equals(iOptType, req.iOptType) && JceUtil.equals(mapContext, req.mapContext));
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
        // tId and mapContext are written only when not null, so tags 0 and 4 may be missing. lPid,
        // iPos and iOptType always go out at tags 1 to 3.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(lPid, 1);
        _os.write(iPos, 2);
        _os.write(iOptType, 3);
        if (null != mapContext) {
            _os.write(mapContext, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == tIdCache) {
            tIdCache = new UserId();
        }
        setTId((UserId) _is.read(tIdCache, 0, false));
        // The numeric reads pass the current field value, which is 0 or 0L on a freshly
        // constructed object.
        setLPid(_is.read(lPid, 1, false));
        setIPos(_is.read(iPos, 2, false));
        setIOptType(_is.read(iOptType, 3, false));
        if (null == mapContextCache) {
            mapContextCache = new HashMap<String, String>();
            String key = "";
            String value = "";
            mapContextCache.put(key, value);
        }
        setMapContext((Map<String, String>) _is.read(mapContextCache, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
        _ds.display(iPos, "iPos");
        _ds.display(iOptType, "iOptType");
        _ds.display(mapContext, "mapContext");
    }
}
