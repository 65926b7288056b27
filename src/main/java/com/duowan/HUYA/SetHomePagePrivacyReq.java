/*
 * JCE struct SetHomePagePrivacyReq: tId under tag 0, tPrivacy under tag 1.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Request pairing a UserId at tag 0 with a PersonPrivacy at tag 1; both are nested structs that
 * are written only when non-null and read as optional tags.
 */
public final class SetHomePagePrivacyReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public PersonPrivacy tPrivacy = null;
    /**
     * Static prototypes for the two nested reads, created lazily in readFrom and shared across
     * every instance of this class.
     */
    static UserId cache_tId;
    static PersonPrivacy cache_tPrivacy;

    public SetHomePagePrivacyReq() {
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setTPrivacy(PersonPrivacy tPrivacy) {
        this.tPrivacy = tPrivacy;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SetHomePagePrivacyReq t = (SetHomePagePrivacyReq) o;
        // Both fields must match, and the check ends early if tId already differs.
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(tPrivacy, t.tPrivacy);
    }

    public int hashCode() {
        // With two field hashes h0 and h1 this evaluates to 31 * (31 + h0) + h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(tPrivacy)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // A null field is left out of the encoding, so a request with only tPrivacy set writes
        // just tag 1.
        if (tId != null) {
            os.write(tId, 0);
        }
        if (tPrivacy != null) {
            os.write(tPrivacy, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        // Each prototype is created just before its own read; the reads then run in tag order, 0
        // and then 1.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) is.read(cache_tId, 0, false);
        if (cache_tPrivacy == null) {
            cache_tPrivacy = new PersonPrivacy();
        }
        tPrivacy = (PersonPrivacy) is.read(cache_tPrivacy, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(tPrivacy, "tPrivacy");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tId, true);
        // false marks tPrivacy as the final field in this output.
        ds.displaySimple(tPrivacy, false);
    }
}
