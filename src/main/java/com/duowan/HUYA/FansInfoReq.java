/*
 * Pairs a lUid and a lPid into a JCE struct written as two longs under tags 0 and 1 and read back
 * from the same tags. Both fields are always written, and equals and hashCode compare both.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FansInfoReq extends JceStruct
        implements Cloneable {
    public long lUid = 0L;
    public long lPid = 0L;

    public FansInfoReq() {
        setLUid(this.lUid);
        setLPid(this.lPid);
    }

    public void setLUid(long uid) {
        this.lUid = uid;
    }

    public void setLPid(long pid) {
        this.lPid = pid;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        FansInfoReq other = (FansInfoReq) o;
        if ((!JceUtil.equals(this.lUid, other.lUid)) || (!JceUtil.equals(this.lPid, other.lPid)))
            return false;
        return true;
    }

    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.lUid);
        hashes[1] = JceUtil.hashCode(this.lPid);
        // The two field hashes a and b combine as 31 * (31 + a) + b; for example, hashes 1 and 2
        // give 994.
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return cloned;
    }

    public void writeTo(JceOutputStream out) {
        // These tag numbers must match readFrom and any peer that decodes this struct; renumbering
        // them breaks data that is already encoded.
        out.write(this.lUid, 0);
        out.write(this.lPid, 1);
    }

    public void readFrom(JceInputStream in) {
        // Both tags are optional; when one is absent the value already in the field is kept,
        // because it is passed in as the fallback.
        setLUid(in.read(this.lUid, 0, false));
        setLPid(in.read(this.lPid, 1, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.lPid, "lPid");
    }
}
