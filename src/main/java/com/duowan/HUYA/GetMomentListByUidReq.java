/*
 * JCE struct GetMomentListByUidReq: lUid under tag 0, lLastId under tag 1.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public final class GetMomentListByUidReq extends JceStruct implements Cloneable {
    /**
     * Both 64-bit fields start at 0 and are written by value on every call, so a 0 still occupies
     * its tag.
     */
    public long lUid = 0;
    public long lLastId = 0;

    public GetMomentListByUidReq() {
    }

    public long getLastId() {
        return lLastId;
    }

    public long getUid() {
        return lUid;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetMomentListByUidReq t = (GetMomentListByUidReq) o;
        // Both fields must match for equality.
        return JceUtil.equals(lUid, t.lUid)
            && JceUtil.equals(lLastId, t.lLastId);
    }

    public int hashCode() {
        // JceUtil.hashCode reduces each long to an int, and Arrays.hashCode then combines them as
        // 31 * (31 + h0) + h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(lLastId)});
    }

    public Object clone() {
        try {
            // Both fields are primitives, so the shallow copy is fully independent of the
            // original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        os.write(lUid, 0);
        os.write(lLastId, 1);
    }

    public void readFrom(JceInputStream is) {
        // Optional reads (false): a missing tag leaves the field's current value in place.
        lUid = is.read(lUid, 0, false);
        lLastId = is.read(lLastId, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(lUid, "lUid");
        ds.display(lLastId, "lLastId");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(lUid, true);
        // Only the last field passes false, so no separator trails it.
        ds.displaySimple(lLastId, false);
    }
}
