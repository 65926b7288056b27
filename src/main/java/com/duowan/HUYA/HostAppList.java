/*
 * JCE struct HostAppList: appList under tag 0.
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
 * Wraps one list of HostApplication entries under tag 0.
 */
public final class HostAppList extends JceStruct implements Cloneable {
    /**
     * Null until it is set or read. While it is null, writeTo emits no tag 0.
     */
    public ArrayList<HostApplication> appList = null;
    /**
     * One-element template list, built on the first readFrom and reused by later reads. Its single
     * HostApplication gives the stream the element type.
     */
    static ArrayList<HostApplication> cache_appList;

    public HostAppList() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HostAppList t = (HostAppList) o;
        // The list comparison is handed to JceUtil.equals after the exact-class check.
        return JceUtil.equals(appList, t.appList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(appList)});
    }

    /**
     * Shallow copy: the original and the clone hold the same ArrayList, so adding or removing
     * entries through one shows in the other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        if (appList != null) {
            os.write(appList, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        // The null check builds the template only once, so later reads reuse it instead of
        // allocating a new one.
        if (cache_appList == null) {
            cache_appList = new ArrayList<HostApplication>();
            cache_appList.add(new HostApplication());
        }
        // Unchecked cast of what the stream returns for tag 0. The read is not required, so an
        // absent tag does not fail it.
        appList = (ArrayList<HostApplication>) is.read(cache_appList, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(appList, "appList");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(appList, false);
    }
}
