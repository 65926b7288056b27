/*
 * JCE struct CGReportMomentReq: tId under tag 0, sMomentId under tag 1.
 */
package com.duowan.HUYA.gamedetail;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Request of a UserId at tag 0 and a string id at tag 1, both optional in either direction.
 */
public final class CGReportMomentReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public String sMomentId = "";
    /**
     * Decoding template for tag 0, lazily created and then shared across all instances.
     */
    static UserId cache_tId;

    public CGReportMomentReq() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CGReportMomentReq t = (CGReportMomentReq) o;
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(sMomentId, t.sMomentId);
    }

    public int hashCode() {
        // Hashes tId then sMomentId, giving 31*(31+a)+b for field hashes a and b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sMomentId)});
    }

    public Object clone() {
        try {
            // Shallow copy, so the UserId object is shared between clone and original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Null fields are not written, so their tags are simply absent from the output.
        if (tId != null) {
            os.write(tId, 0);
        }
        if (sMomentId != null) {
            os.write(sMomentId, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional; the cast narrows the generic struct that is.read returns.
        tId = (UserId) is.read(cache_tId, 0, false);
        sMomentId = is.readString(1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(sMomentId, "sMomentId");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // A separator follows tId but not sMomentId, the last field.
        ds.displaySimple(tId, true);
        ds.displaySimple(sMomentId, false);
    }
}
