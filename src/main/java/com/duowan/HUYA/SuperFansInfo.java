/*
 * JCE struct SuperFansInfo: iSFFlag under tag 0.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Wraps a single int, iSFFlag, carried under tag 0. writeTo and readFrom move it to and from the
 * JCE stream, equals and hashCode are built from it alone, and the display methods print it with
 * or without its name.
 */
public final class SuperFansInfo extends JceStruct implements Cloneable {
    public int iSFFlag = 0;

    public SuperFansInfo() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SuperFansInfo t = (SuperFansInfo) o;
        return JceUtil.equals(iSFFlag, t.iSFFlag);
    }

    public int hashCode() {
        // Arrays.hashCode over a one-element array yields 31 plus the field's hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iSFFlag)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        os.write(iSFFlag, 0);
    }

    public void readFrom(JceInputStream is) {
        // The current value is passed as the fallback and the tag is marked optional, so a stream
        // without tag 0 leaves iSFFlag as it was.
        iSFFlag = is.read(iSFFlag, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(iSFFlag, "iSFFlag");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(iSFFlag, false);
    }
}
