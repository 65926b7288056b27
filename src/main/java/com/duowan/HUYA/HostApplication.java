/*
 * JCE struct HostApplication: gameId under tag 0, name under tag 1, processPath under tag 2.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Three string fields, each of which writeTo may omit.
 */
public final class HostApplication extends JceStruct implements Cloneable {
    /**
     * All three default to the empty string rather than null, so a fresh instance writes all three
     * tags.
     */
    public String gameId = "";
    public String name = "";
    public String processPath = "";

    public HostApplication() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HostApplication t = (HostApplication) o;
        // All three strings must match under JceUtil.equals, after the exact-class check.
        return JceUtil.equals(gameId, t.gameId)
            && JceUtil.equals(name, t.name)
            && JceUtil.equals(processPath, t.processPath);
    }

    public int hashCode() {
        // Arrays.hashCode over the hashes a, b and c of the three fields gives 29791 + 961a + 31b
        // + c, so swapping two field values usually changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(gameId), JceUtil.hashCode(name), JceUtil.hashCode(processPath)});
    }

    /**
     * Shallow copy. The fields hold immutable Strings and reassigning a field of the clone does
     * not touch the original, so the copy behaves as independent.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Null fields are skipped, so assigning null to a field drops its tag from the output. Tags go
     * out in the ascending order in which readFrom reads them.
     */
    public void writeTo(JceOutputStream os) {
        if (gameId != null) {
            os.write(gameId, 0);
        }
        if (name != null) {
            os.write(name, 1);
        }
        if (processPath != null) {
            os.write(processPath, 2);
        }
    }

    public void readFrom(JceInputStream is) {
        // Each string takes whatever the stream yields for its tag. Unlike the int reads in other
        // structs, readString is given no current value to fall back on.
        gameId = is.readString(0, false);
        name = is.readString(1, false);
        processPath = is.readString(2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(gameId, "gameId");
        ds.display(name, "name");
        ds.display(processPath, "processPath");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // Every field but the last passes true, and processPath passes false.
        ds.displaySimple(gameId, true);
        ds.displaySimple(name, true);
        ds.displaySimple(processPath, false);
    }
}
