/*
 * JCE struct GetConfigReq: tId under tag 0, sAppName under tag 1, mpParams under tag 2.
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

public final class GetConfigReq extends JceStruct implements Cloneable {
    /**
     * tId and mpParams start null and are skipped by writeTo until set. sAppName starts as "" and
     * is always written unless set to null.
     */
    public UserId tId = null;
    public String sAppName = "";
    public Map<String, String> mpParams = null;
    /**
     * Static templates shared by every instance. They are built on the first readFrom and passed
     * to the stream for tags 0 and 2.
     */
    static UserId cache_tId;
    static Map<String, String> cache_mpParams;

    public GetConfigReq() {
    }

    /**
     * Each setter stores the reference as given, without copying or checking it. A null makes
     * writeTo omit that tag, and later edits to a passed map change what is sent.
     */
    public void setMpParams(Map<String, String> mpParams) {
        this.mpParams = mpParams;
    }

    public void setSAppName(String sAppName) {
        this.sAppName = sAppName;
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
        // All three fields must match for two requests to be equal.
        GetConfigReq t = (GetConfigReq) o;
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(sAppName, t.sAppName)
            && JceUtil.equals(mpParams, t.mpParams);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sAppName), JceUtil.hashCode(mpParams)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each field is written only when non-null, in tag order 0, 1, 2.
     */
    public void writeTo(JceOutputStream os) {
        if (tId != null) {
            os.write(tId, 0);
        }
        if (sAppName != null) {
            os.write(sAppName, 1);
        }
        if (mpParams != null) {
            os.write(mpParams, 2);
        }
    }

    /**
     * Both caches are filled before use, so each read has a template of the right type.
     */
    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) is.read(cache_tId, 0, false);
        sAppName = is.readString(1, false);
        if (cache_mpParams == null) {
            // The single entry gives the template a String key and a String value, so the stream
            // can tell which types tag 2 holds.
            cache_mpParams = new HashMap<String, String>();
            cache_mpParams.put("", "");
        }
        mpParams = (Map<String, String>) is.read(cache_mpParams, 2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(sAppName, "sAppName");
        ds.display(mpParams, "mpParams");
    }

    /**
     * Separators follow tId and sAppName but not the final map.
     */
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tId, true);
        ds.displaySimple(sAppName, true);
        ds.displaySimple(mpParams, false);
    }
}
