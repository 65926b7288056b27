/*
 * Carries a heartbeat for user tId in channel lPid, together with a string map mapContext, as a
 * Jce struct. writeTo writes tId at tag 0 and mapContext at tag 2 only when they are not null, and
 * always writes lPid at tag 1. readFrom decodes the same three tags as optional. It uses two
 * static templates, a UserId and a one-entry String map, which are created on first use, shared by
 * every instance, and only tell the stream what types to decode.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

// <p>
// 心跳包</p> 
public final class MGGUMaixuHeartbeatReq extends JceStruct implements Cloneable {

    /**
     * Create a new MGGUMaixuHeartbeatReq.
     */
    public MGGUMaixuHeartbeatReq() {
        // All three fields keep their declared defaults: tId and mapContext null, lPid zero.
        this.setTId(tId);
        this.setLPid(lPid);
        this.setMapContext(mapContext);
    }

    /**
     * <p>
     * 用户id</p> 
     */
    public UserId tId = null;

    public void setTId(UserId value) {
        tId = value;
    }

    /**
     * <p>
     * 频道id</p> 
     */
    public long lPid = 0L;

    public void setLPid(long value) {
        lPid = value;
    }

    /**
     * <p>
     * 上下文信息</p> 
     */
    public Map<String, String> mapContext = null;

    public void setMapContext(Map<String, String> value) {
        mapContext = value;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        MGGUMaixuHeartbeatReq t = (MGGUMaixuHeartbeatReq) o;
        // The map is part of equality, so two heartbeats that differ only in their context entries
        // are not equal.
        return (
                JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.mapContext, t.mapContext)
        );
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        _os.write(lPid, 1);
        // A null map leaves tag 2 out of the stream entirely.
        if (null != this.mapContext) {
            _os.write(mapContext, 2);
        }
    }

    static UserId tIdDefault;
    static Map<String, String> mapContextDefault;

    @Override
    public void readFrom(JceInputStream _is) {
        if (tIdDefault == null) {
            tIdDefault = new UserId();
        }
        this.setTId((UserId) _is.read(tIdDefault, 0, false));
        this.setLPid(_is.read(lPid, 1, false));
        // The template map is built once, and its single entry gives the decoder String key and
        // value types.
        if (mapContextDefault == null) {
            mapContextDefault = new HashMap<String, String>();
            mapContextDefault.put("", "");
        }
        // Unchecked cast of the decoded map back to a Map of String to String.
        this.setMapContext((Map<String, String>) _is.read(mapContextDefault, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lPid, "lPid");
        _ds.display(mapContext, "mapContext");
    }
}
