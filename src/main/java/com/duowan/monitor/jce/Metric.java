/*
 * JCE struct Metric: iSuccess under tag 0, iRetCode under tag 1, sExtDesc under tag 2, vDimension under tag 3, vExLog under tag 4.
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
 * Carries a request's outcome and extra dimensions; through JceStruct it is written and read field
 * by field under numbered tags.
 */
public final class Metric extends JceStruct implements Cloneable {
    public int iSuccess = 0;
    public int iRetCode = 0;
    public String sExtDesc = "";
    public ArrayList<Dimension> vDimension = null;
    public ArrayList<Dimension> vExLog = null;
    /**
     * Templates that give the reader the element type of the lists under tags 3 and 4; built on
     * the first readFrom and shared by all instances.
     */
    static ArrayList<Dimension> cache_vDimension;
    static ArrayList<Dimension> cache_vExLog;

    public Metric() {
    }

    /**
     * Compares all five fields by content, so two distinct Metrics with equal values are equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Metric t = (Metric) o;
        return JceUtil.equals(iSuccess, t.iSuccess)
            && JceUtil.equals(iRetCode, t.iRetCode)
            && JceUtil.equals(sExtDesc, t.sExtDesc)
            && JceUtil.equals(vDimension, t.vDimension)
            && JceUtil.equals(vExLog, t.vExLog);
    }

    /**
     * Hashes the same five fields, so the hash changes whenever a field or a list element changes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iSuccess), JceUtil.hashCode(iRetCode), JceUtil.hashCode(sExtDesc), JceUtil.hashCode(vDimension), JceUtil.hashCode(vExLog)});
    }

    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same dimension lists.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        os.write(iSuccess, 0);
        os.write(iRetCode, 1);
        // Null strings and lists are skipped, so a reader finds nothing under those tags.
        if (sExtDesc != null) {
            os.write(sExtDesc, 2);
        }
        if (vDimension != null) {
            os.write(vDimension, 3);
        }
        if (vExLog != null) {
            os.write(vExLog, 4);
        }
    }

    public void readFrom(JceInputStream is) {
        // Every field is read as not required; the current value is passed in for each int.
        iSuccess = is.read(iSuccess, 0, false);
        iRetCode = is.read(iRetCode, 1, false);
        sExtDesc = is.readString(2, false);
        if (cache_vDimension == null) {
            cache_vDimension = new ArrayList<Dimension>();
            cache_vDimension.add(new Dimension());
        }
        // Unchecked cast of what the stream builds from the template list.
        vDimension = (ArrayList<Dimension>) is.read(cache_vDimension, 3, false);
        if (cache_vExLog == null) {
            cache_vExLog = new ArrayList<Dimension>();
            cache_vExLog.add(new Dimension());
        }
        vExLog = (ArrayList<Dimension>) is.read(cache_vExLog, 4, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(iSuccess, "iSuccess");
        ds.display(iRetCode, "iRetCode");
        ds.display(sExtDesc, "sExtDesc");
        ds.display(vDimension, "vDimension");
        ds.display(vExLog, "vExLog");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(iSuccess, true);
        ds.displaySimple(iRetCode, true);
        ds.displaySimple(sExtDesc, true);
        ds.displaySimple(vDimension, true);
        ds.displaySimple(vExLog, false);
    }
}
