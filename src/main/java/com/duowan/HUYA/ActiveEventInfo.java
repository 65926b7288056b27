/*
 * JCE struct ActiveEventInfo: iID under tag 0.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Equality, hashing and display all go through the single int field alone.
 */
public final class ActiveEventInfo extends JceStruct implements Cloneable {
    public int iID = 0;

    public ActiveEventInfo() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActiveEventInfo t = (ActiveEventInfo) o;
        return JceUtil.equals(iID, t.iID);
    }

    public int hashCode() {
        // The hash of a one-element array is 31 plus the field hash, so a field hash of 5 gives
        // 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iID)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Written unconditionally, including when 0.
        os.write(iID, 0);
    }

    public void readFrom(JceInputStream is) {
        // The current iID is passed with false, so a missing tag 0 is not treated as an error.
        iID = is.read(iID, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(iID, "iID");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // Passes false, as the last field does in the other structs here; iID is both first and
        // last.
        ds.displaySimple(iID, false);
    }
}
