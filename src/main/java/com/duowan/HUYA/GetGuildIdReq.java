/*
 * Encodes a request made of a list of pids and a user, with the list at JCE tag 0 and the user at
 * tag 1. This order differs from the other requests in this package, which put the user at tag 0.
 * Two static caches, created on the first readFrom, act as decode templates for the list and the
 * struct.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetGuildIdReq extends JceStruct implements Cloneable {
    /**
     * Holds a single Long 0, added in readFrom, so the reader has a sample element type for the
     * list at tag 0.
     */
    static ArrayList<Long> cache_vPids = null;
    public ArrayList<Long> vPids = null;
    static UserId cache_tId = null;
    /**
     * 主用户信息
     */
    public UserId tId = null;

    public GetGuildIdReq() {
        setVPids(this.vPids);
        setTId(this.tId);
    }

    public void setVPids(ArrayList<Long> vPids) {
        this.vPids = vPids;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetGuildIdReq other = (GetGuildIdReq) o;
        if (!JceUtil.equals(this.vPids, other.vPids) || !JceUtil.equals(this.tId, other.tId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vPids != null) {
            // Each field is skipped when null; a request with neither field set writes nothing.
            _os.write(this.vPids, 0);
        }
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vPids == null) {
            // The single placeholder element only shows the list's element type to the reader; the
            // list is created and filled once, then reused.
            cache_vPids = new ArrayList<>();
            cache_vPids.add(0L);
        }
        setVPids((ArrayList) _is.read(cache_vPids, 0, false));
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // tId is read from tag 1 here, matching writeTo in this class.
        setTId((UserId) _is.read((JceStruct) cache_tId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vPids, "vPids");
        _ds.display((JceStruct) this.tId, "tId");
    }
}
