/*
 * JCE struct MetricDetailSet: sAppId under tag 0, tId under tag 1, vMetricDetail under tag 2.
 */
package com.duowan.monitor.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * All methods handle the three fields in one order, so a new field must be added to each of them.
 */
public final class MetricDetailSet extends JceStruct implements Cloneable {
    public String sAppId = "";
    public UserId tId = null;
    public ArrayList<MetricDetail> vMetricDetail = null;
    /**
     * These are static read templates, built on the first readFrom and shared by all instances
     * afterwards.
     */
    static UserId cache_tId;
    static ArrayList<MetricDetail> cache_vMetricDetail;

    public MetricDetailSet() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MetricDetailSet t = (MetricDetailSet) o;
        return JceUtil.equals(sAppId, t.sAppId)
            && JceUtil.equals(tId, t.tId)
            && JceUtil.equals(vMetricDetail, t.vMetricDetail);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sAppId), JceUtil.hashCode(tId), JceUtil.hashCode(vMetricDetail)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * tId defaults to null, so a struct made with the no-argument constructor writes no tag 1
     * unless tId is set first.
     */
    public void writeTo(JceOutputStream os) {
        if (sAppId != null) {
            os.write(sAppId, 0);
        }
        if (tId != null) {
            os.write(tId, 1);
        }
        if (vMetricDetail != null) {
            os.write(vMetricDetail, 2);
        }
    }

    public void readFrom(JceInputStream is) {
        sAppId = is.readString(0, false);
        // The UserId template is created only once; every later read passes the same object to
        // is.read for tag 1.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = (UserId) is.read(cache_tId, 1, false);
        // Like the UserId template, this list is built once and kept in the static field.
        if (cache_vMetricDetail == null) {
            cache_vMetricDetail = new ArrayList<MetricDetail>();
            cache_vMetricDetail.add(new MetricDetail());
        }
        vMetricDetail = (ArrayList<MetricDetail>) is.read(cache_vMetricDetail, 2, false);
    }

    /**
     * A null tId prints "tId: null". A set one opens a brace block and indents its own fields one
     * level deeper.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(sAppId, "sAppId");
        ds.display(tId, "tId");
        ds.display(vMetricDetail, "vMetricDetail");
    }

    /**
     * With sAppId "a" and the other two fields null, this appends "a|{null}|[]", since a null
     * struct prints as "{null}" and a null list as "[]".
     */
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(sAppId, true);
        ds.displaySimple(tId, true);
        ds.displaySimple(vMetricDetail, false);
    }
}
