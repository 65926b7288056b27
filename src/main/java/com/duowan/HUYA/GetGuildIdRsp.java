/*
 * Encodes a reply made of one map from pid to guild id as JCE tag 0, through writeTo and readFrom
 * only. A static sample map, created on the first decode, tells the reader the key and value
 * types. equals compares the map alone, and clone is shallow, so the clone shares the map.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class GetGuildIdRsp extends JceStruct implements Cloneable {
    /**
     * Holds one entry (0 to 0) once readFrom has run, serving only as the type sample for decoding
     * tag 0.
     */
    static Map<Long, Long> cache_mPid2GuildIds = null;
    /**
     * Pids(key): GuildIds（value）
     */
    public Map<Long, Long> mPid2GuildIds = null;

    public GetGuildIdRsp() {
        setMPid2GuildIds(this.mPid2GuildIds);
    }

    public void setMPid2GuildIds(Map<Long, Long> mPid2GuildIds) {
        this.mPid2GuildIds = mPid2GuildIds;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.mPid2GuildIds, ((GetGuildIdRsp) o).mPid2GuildIds);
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
        // A null map is not written, so the output is then empty.
        if (this.mPid2GuildIds != null) {
            _os.write((Map) this.mPid2GuildIds, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_mPid2GuildIds == null) {
            cache_mPid2GuildIds = new HashMap<>();
            cache_mPid2GuildIds.put(0L, 0L);
        }
        // The tag is optional, so a stream without tag 0 still decodes.
        setMPid2GuildIds((Map) _is.read(cache_mPid2GuildIds, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((Map) this.mPid2GuildIds, "mPid2GuildIds");
    }
}
