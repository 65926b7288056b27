/*
 * JCE struct CGUserControlAllDataResponse: vUserControlConfig under tag 0, vAdminControlConfig under tag 1.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds two lists of CGUserControlConfig, serialized under tags 0 and 1; writeTo and readFrom must
 * keep the same tag for each list.
 */
public final class CGUserControlAllDataResponse extends JceStruct implements Cloneable {
    public ArrayList<CGUserControlConfig> vUserControlConfig = null;
    public ArrayList<CGUserControlConfig> vAdminControlConfig = null;
    /**
     * Shared by every instance: a one-element list whose only entry tells the stream reader which
     * element type to decode. It is built lazily on the first readFrom.
     */
    static ArrayList<CGUserControlConfig> cache_vUserControlConfig;
    static ArrayList<CGUserControlConfig> cache_vAdminControlConfig;

    public CGUserControlAllDataResponse() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CGUserControlAllDataResponse t = (CGUserControlAllDataResponse) o;
        // Both lists are compared through JceUtil, so two responses match only when both lists
        // match.
        return JceUtil.equals(vUserControlConfig, t.vUserControlConfig)
            && JceUtil.equals(vAdminControlConfig, t.vAdminControlConfig);
    }

    public int hashCode() {
        // Arrays.hashCode combines the two list hashes as 31*(31+a)+b; for example, a=2 and b=3
        // give 31*33+3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vUserControlConfig), JceUtil.hashCode(vAdminControlConfig)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen while the class implements Cloneable, so the checked exception is
            // rethrown as an error.
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // A null list is skipped, which leaves tag 0 out of the output instead of failing.
        if (vUserControlConfig != null) {
            os.write(vUserControlConfig, 0);
        }
        if (vAdminControlConfig != null) {
            os.write(vAdminControlConfig, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        // The template is filled once, and later reads reuse the same list.
        if (cache_vUserControlConfig == null) {
            cache_vUserControlConfig = new ArrayList<CGUserControlConfig>();
            cache_vUserControlConfig.add(new CGUserControlConfig());
        }
        // The false argument marks tag 0 as optional, so a missing tag does not throw.
        vUserControlConfig = (ArrayList<CGUserControlConfig>) is.read(cache_vUserControlConfig, 0, false);
        if (cache_vAdminControlConfig == null) {
            cache_vAdminControlConfig = new ArrayList<CGUserControlConfig>();
            cache_vAdminControlConfig.add(new CGUserControlConfig());
        }
        vAdminControlConfig = (ArrayList<CGUserControlConfig>) is.read(cache_vAdminControlConfig, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(vUserControlConfig, "vUserControlConfig");
        ds.display(vAdminControlConfig, "vAdminControlConfig");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // The flag is true for each field except the last, so only the final value has no
        // separator after it.
        ds.displaySimple(vUserControlConfig, true);
        ds.displaySimple(vAdminControlConfig, false);
    }
}
