/*
 * JCE struct WSUNVerifyReq: tId under tag 0.
 */
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Request that carries a UserId struct under JCE tag 0.
 */
public final class WSUNVerifyReq extends JceStruct implements Cloneable {
    /**
     * Null by default, unlike the string fields of the other structs, so a request sent before
     * setUserId writes no tag.
     */
    public UserId tId = null;
    /**
     * A shared prototype of the nested type handed to read; created once per class on the first
     * readFrom.
     */
    static UserId cache_tId;

    public WSUNVerifyReq() {
    }

    public void setUserId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WSUNVerifyReq t = (WSUNVerifyReq) o;
        return JceUtil.equals(tId, t.tId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId)});
    }

    public Object clone() {
        // The copy shares the same UserId object as the original, so changing it through one shows
        // through the other.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        if (tId != null) {
            os.write(tId, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The cast requires tag 0 to hold a UserId struct.
        tId = (UserId) is.read(cache_tId, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tId, false);
    }
}
