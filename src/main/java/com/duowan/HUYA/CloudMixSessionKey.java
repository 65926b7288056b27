/*
 * Identifies a cloud mix session by session id, pid, type, app id and creation time. It gives
 * these five fields a total order, equality and a hash that all use the same fields. writeTo and
 * readFrom use JCE tags 0 to 4 in field order. compareTo casts its argument and defers to
 * compareKeys, so sorting and Comparable-based collections order keys by session id first.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public final class CloudMixSessionKey extends JceStruct implements Cloneable, Comparable {
    public long lSessionId = 0L;

    public long lPid = 0L;

    public int iType = 0;

    public int iAppid = 0;

    public long lCreateTime = 0L;

    public CloudMixSessionKey() {
        setLSessionId(this.lSessionId);
        setLPid(this.lPid);
        setIType(this.iType);
        setIAppid(this.iAppid);
        setLCreateTime(this.lCreateTime);
    }

    public void setLSessionId(long value) {
        this.lSessionId = value;
    }

    public void setLPid(long value) {
        this.lPid = value;
    }

    public void setIType(int value) {
        this.iType = value;
    }

    public void setIAppid(int value) {
        this.iAppid = value;
    }

    public void setLCreateTime(long value) {
        this.lCreateTime = value;
    }

    // Compares field by field; the first differing field decides the order.
    public int compareKeys(CloudMixSessionKey t) {
        // All five comparisons are computed before the loop. For example, equal session ids with
        // lPid 5 against 7 make n[0] zero and n[1] negative, so that negative value is returned
        // and the later entries are ignored.
        int[] n = { JceUtil.compareTo(this.lSessionId, t.lSessionId), JceUtil.compareTo(this.lPid, t.lPid), JceUtil.compareTo(this.iType, t.iType), JceUtil.compareTo(this.iAppid, t.iAppid), JceUtil.compareTo(this.lCreateTime, t.lCreateTime) };
        for (int i = 0; i < n.length; i++) {
            if (n[i] != 0)
                return n[i];
        }
        // Zero only when all five fields compare equal, consistent with equals.
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;
        CloudMixSessionKey t = (CloudMixSessionKey) o;
        return (JceUtil.equals(this.lSessionId, t.lSessionId) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.iAppid, t.iAppid) && JceUtil.equals(this.lCreateTime, t.lCreateTime));
    }

    public int hashCode() {
        // Combines the five field hashes with Arrays.hashCode, so keys that are equal by equals
        // get equal hashes.
        return Arrays.hashCode(new int[]{ JceUtil.hashCode(this.lSessionId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iAppid), JceUtil.hashCode(this.lCreateTime) });
    }

    /**
     * Returns null if super.clone() throws CloneNotSupportedException and assertions are disabled.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lSessionId, 0);
        _os.write(this.lPid, 1);
        _os.write(this.iType, 2);
        _os.write(this.iAppid, 3);
        _os.write(this.lCreateTime, 4);
    }

    public void readFrom(JceInputStream _is) {
        setLSessionId(_is.read(this.lSessionId, 0, false));
        setLPid(_is.read(this.lPid, 1, false));
        setIType(_is.read(this.iType, 2, false));
        setIAppid(_is.read(this.iAppid, 3, false));
        setLCreateTime(_is.read(this.lCreateTime, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lSessionId, "lSessionId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iType, "iType");
        _ds.display(this.iAppid, "iAppid");
        _ds.display(this.lCreateTime, "lCreateTime");
    }

    /**
     * Throws ClassCastException for an object of another type, and a null argument fails with
     * NullPointerException when compareKeys reads its fields.
     */
    public int compareTo(Object _o) {
        return compareKeys((CloudMixSessionKey) _o);
    }
}
