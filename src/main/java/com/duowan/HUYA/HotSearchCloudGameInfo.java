/*
 * JCE struct HotSearchCloudGameInfo: sGameName under tag 0, sGamePackage under tag 1.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Two string fields, each omitted from the output when null.
 */
public final class HotSearchCloudGameInfo extends JceStruct implements Cloneable {
    /**
     * Defaults to the empty string, not null, so a fresh instance still writes tag 0, and likewise
     * tag 1.
     */
    public String sGameName = "";
    public String sGamePackage = "";

    public HotSearchCloudGameInfo() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HotSearchCloudGameInfo t = (HotSearchCloudGameInfo) o;
        // Both strings must match under JceUtil.equals, after the exact-class check.
        return JceUtil.equals(sGameName, t.sGameName)
            && JceUtil.equals(sGamePackage, t.sGamePackage);
    }

    public int hashCode() {
        // Arrays.hashCode over the two field hashes a and b gives 961 + 31a + b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sGameName), JceUtil.hashCode(sGamePackage)});
    }

    /**
     * Shallow copy of two String references. Strings are immutable, so neither object can change
     * the other's values.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A null field is skipped, so setting sGamePackage to null, for example, writes only tag 0.
     * Tags are written in the order readFrom reads them.
     */
    public void writeTo(JceOutputStream os) {
        if (sGameName != null) {
            os.write(sGameName, 0);
        }
        if (sGamePackage != null) {
            os.write(sGamePackage, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        // readString takes no default, so each field is replaced by what the stream yields rather
        // than keeping its current value.
        sGameName = is.readString(0, false);
        sGamePackage = is.readString(1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(sGameName, "sGameName");
        ds.display(sGamePackage, "sGamePackage");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(sGameName, true);
        // The last field takes false, and the one before it takes true.
        ds.displaySimple(sGamePackage, false);
    }
}
