/*
 * JCE struct GetUserCardReq: tId under tag 0, lUid under tag 1, lTargetUid under tag 2.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Request holding an optional UserId under tag 0 and two long ids under tags 1 and 2, written and
 * read in that ascending tag order.
 */
public final class GetUserCardReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public long lUid = 0;
    public long lTargetUid = 0;
    /**
     * Prototype UserId shared by every instance, created on the first readFrom.
     */
    static UserId cache_tId;

    public GetUserCardReq() {
    }

    /**
     * Stores the given UserId reference as is, so later changes to that object show through this
     * request.
     */
    public GetUserCardReq(UserId tId, long lUid, long lTargetUid) {
        this.tId = tId;
        this.lUid = lUid;
        this.lTargetUid = lTargetUid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserCardReq t = (GetUserCardReq) o;
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(lUid, t.lUid)
            && JceUtil.equals(lTargetUid, t.lTargetUid);
    }

    public int hashCode() {
        // Three fields hash as 29791 + 961*h(tId) + 31*h(lUid) + h(lTargetUid), so equal fields
        // give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lUid), JceUtil.hashCode(lTargetUid)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Only tId can be left out; lUid and lTargetUid are always written under tags 1 and 2,
        // even when 0.
        if (tId != null) {
            os.write(tId, 0);
        }
        os.write(lUid, 1);
        os.write(lTargetUid, 2);
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The cached UserId tells the reader which struct to decode for tag 0, which is read as
        // not required.
        tId = (UserId) is.read(cache_tId, 0, false);
        // Each long keeps its current value when its tag is missing, since that value is passed as
        // the default.
        lUid = is.read(lUid, 1, false);
        lTargetUid = is.read(lTargetUid, 2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(lUid, "lUid");
        ds.display(lTargetUid, "lTargetUid");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tId, true);
        ds.displaySimple(lUid, true);
        // Passes false only for the last field, so separators fall between fields.
        ds.displaySimple(lTargetUid, false);
    }
}
