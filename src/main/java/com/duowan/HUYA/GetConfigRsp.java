/*
 * JCE struct GetConfigRsp: mpConfig under tag 0.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class GetConfigRsp extends JceStruct implements Cloneable {
    /**
     * Null until read or assigned; in that state writeTo emits nothing.
     */
    public Map<String, String> mpConfig = null;
    /**
     * Shared template map for tag 0, created on the first readFrom and reused after that.
     */
    static Map<String, String> cache_mpConfig;

    public GetConfigRsp() {
    }

    /**
     * Returns the field itself, not a copy, so a caller that changes the map changes this struct.
     * It is null before any read or assignment.
     */
    public Map<String, String> getMpConfig() {
        return mpConfig;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Equality depends only on mpConfig.
        GetConfigRsp t = (GetConfigRsp) o;
        return JceUtil.equals(mpConfig, t.mpConfig);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(mpConfig)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Tag 0 is the only field, and it is written only when the map is non-null.
     */
    public void writeTo(JceOutputStream os) {
        if (mpConfig != null) {
            os.write(mpConfig, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        if (cache_mpConfig == null) {
            cache_mpConfig = new HashMap<String, String>();
            // The sample String-to-String entry gives the stream the map's key and value types for
            // tag 0.
            cache_mpConfig.put("", "");
        }
        mpConfig = (Map<String, String>) is.read(cache_mpConfig, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(mpConfig, "mpConfig");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // Only one value, so no separator follows it.
        ds.displaySimple(mpConfig, false);
    }
}
