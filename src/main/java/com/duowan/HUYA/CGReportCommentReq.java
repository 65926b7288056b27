/*
 * JCE struct CGReportCommentReq: tId under tag 0, sMomId under tag 1, sComId under tag 2.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Three fields under fixed tags that writeTo and readFrom must keep in step.
 */
public final class CGReportCommentReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public String sMomId = "";
    public String sComId = "";
    /**
     * A shared static prototype, made on first decode and reused by every later read, that tells
     * the stream to decode tag 0 as a UserId.
     */
    static UserId cache_tId;

    public CGReportCommentReq() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CGReportCommentReq t = (CGReportCommentReq) o;
        // Compares all three fields; tId uses UserId's own equals.
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(sMomId, t.sMomId)
            && JceUtil.equals(sComId, t.sComId);
    }

    public int hashCode() {
        // Hashes the same three fields in the same order as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sMomId), JceUtil.hashCode(sComId)});
    }

    /**
     * Any CloneNotSupportedException becomes an AssertionError, since the class implements
     * Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Every field here is a reference, so each is written only when non-null; with all three null,
     * nothing is written.
     */
    public void writeTo(JceOutputStream os) {
        if (tId != null) {
            os.write(tId, 0);
        }
        if (sMomId != null) {
            os.write(sMomId, 1);
        }
        if (sComId != null) {
            os.write(sComId, 2);
        }
    }

    public void readFrom(JceInputStream is) {
        // Created once and shared by all later reads of this class.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) is.read(cache_tId, 0, false);
        sMomId = is.readString(1, false);
        // The read is optional, so a missing tag is not an error.
        sComId = is.readString(2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(sMomId, "sMomId");
        ds.display(sComId, "sComId");
    }

    /**
     * The flag is false only on sComId, the last field, so no separator follows it.
     */
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tId, true);
        ds.displaySimple(sMomId, true);
        ds.displaySimple(sComId, false);
    }
}
