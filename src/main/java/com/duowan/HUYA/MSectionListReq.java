/*
 * JCE struct MSectionListReq: tId under tag 0, iSectionType under tag 1.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Carries a UserId under tag 0 and an int under tag 1; writeTo, readFrom and both display methods
 * keep that tag order in step.
 */
public final class MSectionListReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public int iSectionType = 0;
    /**
     * Lazily built in readFrom and shared by every instance as the type template for decoding tag
     * 0.
     */
    static UserId cache_tId;

    public MSectionListReq() {
    }

    public int getSectionType() {
        return iSectionType;
    }

    public UserId getTId() {
        return tId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MSectionListReq t = (MSectionListReq) o;
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(iSectionType, t.iSectionType);
    }

    public int hashCode() {
        // The field hashes combine as 31*(31+a)+b, so the order of tId and iSectionType matters.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(iSectionType)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // tId starts null and has no setter here, so unless a caller assigns the public field or
        // readFrom fills it, tag 0 is left out.
        if (tId != null) {
            os.write(tId, 0);
        }
        os.write(iSectionType, 1);
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) is.read(cache_tId, 0, false);
        // iSectionType is passed as its own default, so an input lacking tag 1 keeps the prior
        // value.
        iSectionType = is.read(iSectionType, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(iSectionType, "iSectionType");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tId, true);
        ds.displaySimple(iSectionType, false);
    }
}
