/*
 * JCE struct AuditUserNickReq: tId under tag 0, sNickName under tag 1.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The setters fill both fields before writeTo encodes them; readFrom refills them from a stream.
 */
public final class AuditUserNickReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    /**
     * Starts as an empty string; if set to null, it is left out of the encoding.
     */
    public String sNickName = "";
    /**
     * Shared prototype handed to is.read so tag 0 decodes as a UserId; built on the first readFrom
     * and reused after.
     */
    static UserId cache_tId;

    public AuditUserNickReq() {
    }

    public void setNickName(String sNickName) {
        this.sNickName = sNickName;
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
        AuditUserNickReq t = (AuditUserNickReq) o;
        return JceUtil.equals(tId, t.tId)
            && JceUtil.equals(sNickName, t.sNickName);
    }

    public int hashCode() {
        // Folds both field hashes as 31*(31+a)+b, so hashes 2 and 4 give 31*33+4 = 1027.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sNickName)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // A null tId is skipped, so tag 0 is absent from the output.
        if (tId != null) {
            os.write(tId, 0);
        }
        if (sNickName != null) {
            os.write(sNickName, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional here, as false is passed.
        tId = (UserId) is.read(cache_tId, 0, false);
        // Tag 1 is read as optional too.
        sNickName = is.readString(1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(sNickName, "sNickName");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // true for the first field and false for the last, the same pattern as the other structs.
        ds.displaySimple(tId, true);
        ds.displaySimple(sNickName, false);
    }
}
