/*
 * JCE struct GuardPresenterInfo: iGuardLevel under tag 0.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Single int field; equality, hashing, encoding and display all run over that one value.
 */
public final class GuardPresenterInfo extends JceStruct implements Cloneable {
    public int iGuardLevel = 0;

    public GuardPresenterInfo() {
    }

    public int getGuardLevel() {
        return iGuardLevel;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GuardPresenterInfo t = (GuardPresenterInfo) o;
        // Two instances are equal exactly when their guard levels match under JceUtil.equals.
        return JceUtil.equals(iGuardLevel, t.iGuardLevel);
    }

    public int hashCode() {
        // Arrays.hashCode over one element gives 31 + h, where h is JceUtil's hash of iGuardLevel.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iGuardLevel)});
    }

    /**
     * The only field is a primitive, so the shallow copy is fully independent of the original. The
     * catch cannot fire since the class implements Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // Always written, 0 included, because a primitive has no null case to skip.
        os.write(iGuardLevel, 0);
    }

    public void readFrom(JceInputStream is) {
        // The current value is passed in as the default for an absent tag 0, so a level set before
        // readFrom survives a message without that tag.
        iGuardLevel = is.read(iGuardLevel, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(iGuardLevel, "iGuardLevel");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // The only field, so it takes false, as the last field does in the multi-field structs.
        ds.displaySimple(iGuardLevel, false);
    }
}
