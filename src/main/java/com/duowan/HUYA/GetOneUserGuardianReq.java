/*
 * JCE struct GetOneUserGuardianReq: tId under tag 0, lPresenterUid under tag 1.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Request whose fields go out in ascending tag order, 0 then 1, and are read back in that same
 * order.
 */
public final class GetOneUserGuardianReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public long lPresenterUid = 0;
    /**
     * Prototype shared by all instances and handed to the reader for tag 0; it is created on the
     * first readFrom and reassigned nowhere in this class.
     */
    static UserId cache_tId;

    public GetOneUserGuardianReq() {
    }

    public void setPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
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
        GetOneUserGuardianReq t = (GetOneUserGuardianReq) o;
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(lPresenterUid, t.lPresenterUid);
    }

    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 961 + 31*h(tId) + h(lPresenterUid), so
        // equal field values give equal hashes, matching equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lPresenterUid)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // A null tId is left out, so tag 0 is absent from the output, while lPresenterUid under
        // tag 1 is always written, 0 included.
        if (tId != null) {
            os.write(tId, 0);
        }
        os.write(lPresenterUid, 1);
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The third argument marks tag 0 as not required; the cached UserId tells the reader which
        // struct type to decode.
        tId = (UserId) is.read(cache_tId, 0, false);
        // The current value is passed as the default, so a missing tag 1 leaves lPresenterUid as
        // it was, 0 on a fresh instance.
        lPresenterUid = is.read(lPresenterUid, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(lPresenterUid, "lPresenterUid");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // The flag is true for every field except the last, marking where a separator follows.
        ds.displaySimple(tId, true);
        ds.displaySimple(lPresenterUid, false);
    }
}
