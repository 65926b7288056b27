/*
 * JCE struct ModifyVideoReq: tId under tag 0, lVideoId under tag 1, sVideoName under tag 2, sVideoDesc under tag 3.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Four fields under tags 0 to 3, set through the setters and sent by writeTo; readFrom, display
 * and displaySimple walk the same tags in the same order, so a tag number changed in one place
 * must change in all of them.
 */
public final class ModifyVideoReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public long lVideoId = 0;
    public String sVideoName = "";
    public String sVideoDesc = "";
    /**
     * Static, lazily created template for decoding tag 0, shared by every instance.
     */
    static UserId cache_tId;

    public ModifyVideoReq() {
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setVideoDesc(String sVideoDesc) {
        this.sVideoDesc = sVideoDesc;
    }

    /**
     * lVideoId is a long and is written under tag 1 even when it is 0.
     */
    public void setVideoId(long lVideoId) {
        this.lVideoId = lVideoId;
    }

    public void setVideoName(String sVideoName) {
        this.sVideoName = sVideoName;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ModifyVideoReq t = (ModifyVideoReq) o;
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(lVideoId, t.lVideoId)
            && JceUtil.equals(sVideoName, t.sVideoName)
            && JceUtil.equals(sVideoDesc, t.sVideoDesc);
    }

    public int hashCode() {
        // JceUtil.hashCode turns the long lVideoId into an int so it fits the int array; the
        // hashes a to d fold as (((31+a)*31+b)*31+c)*31+d.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lVideoId), JceUtil.hashCode(sVideoName), JceUtil.hashCode(sVideoDesc)});
    }

    public Object clone() {
        // The copy is shallow, so a clone and its source refer to the same UserId instance.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Null guards skip tags 0, 2 and 3 when unset; tag 1 needs none because a long cannot be
        // null.
        if (tId != null) {
            os.write(tId, 0);
        }
        os.write(lVideoId, 1);
        if (sVideoName != null) {
            os.write(sVideoName, 2);
        }
        if (sVideoDesc != null) {
            os.write(sVideoDesc, 3);
        }
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) is.read(cache_tId, 0, false);
        // The current lVideoId is the fallback if tag 1 is absent from the input.
        lVideoId = is.read(lVideoId, 1, false);
        sVideoName = is.readString(2, false);
        sVideoDesc = is.readString(3, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(lVideoId, "lVideoId");
        ds.display(sVideoName, "sVideoName");
        ds.display(sVideoDesc, "sVideoDesc");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tId, true);
        ds.displaySimple(lVideoId, true);
        ds.displaySimple(sVideoName, true);
        // Only sVideoDesc, the final field, passes false to end the line without a separator.
        ds.displaySimple(sVideoDesc, false);
    }
}
