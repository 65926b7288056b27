/*
 * JCE struct GameLiveInfo: lUid under tag 0, iGameId under tag 1, sTraceId under tag 2.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Defaults are 0, 0 and "", so an untouched instance still writes all three tags.
 */
public final class GameLiveInfo extends JceStruct implements Cloneable {
    public long lUid = 0;
    public int iGameId = 0;
    public String sTraceId = "";

    public GameLiveInfo() {
    }

    /**
     * Equal only when the uid, game id and trace id all match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GameLiveInfo t = (GameLiveInfo) o;
        return JceUtil.equals(lUid, t.lUid)
            && JceUtil.equals(iGameId, t.iGameId)
            && JceUtil.equals(sTraceId, t.sTraceId);
    }

    public int hashCode() {
        // Combines the three field hashes in tag order, so swapping values between fields
        // generally changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(iGameId), JceUtil.hashCode(sTraceId)});
    }

    public Object clone() {
        try {
            // Shallow copy; the catch is unreachable because Cloneable is implemented.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Both numbers are always written; tag 2 is dropped when sTraceId is null.
     */
    public void writeTo(JceOutputStream os) {
        os.write(lUid, 0);
        os.write(iGameId, 1);
        if (sTraceId != null) {
            os.write(sTraceId, 2);
        }
    }

    /**
     * Every tag is optional. The numeric reads fall back to the current field values when their
     * tags are missing.
     */
    public void readFrom(JceInputStream is) {
        lUid = is.read(lUid, 0, false);
        iGameId = is.read(iGameId, 1, false);
        sTraceId = is.readString(2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(lUid, "lUid");
        ds.display(iGameId, "iGameId");
        ds.display(sTraceId, "sTraceId");
    }

    /**
     * A separator follows the first two values but not sTraceId.
     */
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(lUid, true);
        ds.displaySimple(iGameId, true);
        ds.displaySimple(sTraceId, false);
    }
}
