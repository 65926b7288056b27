/*
 * JCE struct MetricDetail: sMetricName under tag 0, iTS under tag 1, vDimension under tag 2, vFiled under tag 3, vExLog under tag 4.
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
 * Every method here handles the same five fields in tag order, so a new field has to be added to
 * the constructor, equals, hashCode, writeTo, readFrom and both display methods.
 */
public final class MetricDetail extends JceStruct implements Cloneable {
    public String sMetricName = "";
    public long iTS = 0;
    public ArrayList<Dimension> vDimension = null;
    public ArrayList<Field> vFiled = null;
    public ArrayList<Dimension> vExLog = null;
    /**
     * These are read templates shared by all instances. Each one is created on the first readFrom,
     * holds a single empty element, and is reused by every later read.
     */
    static ArrayList<Dimension> cache_vDimension;
    static ArrayList<Field> cache_vFiled;
    static ArrayList<Dimension> cache_vExLog;

    public MetricDetail() {
    }

    /**
     * The three lists are stored by reference, so later changes to a caller's list show up in this
     * struct.
     */
    public MetricDetail(String sMetricName, long iTS, ArrayList<Dimension> vDimension, ArrayList<Field> vFiled, ArrayList<Dimension> vExLog) {
        this.sMetricName = sMetricName;
        this.iTS = iTS;
        this.vDimension = vDimension;
        this.vFiled = vFiled;
        this.vExLog = vExLog;
    }

    public ArrayList<Dimension> getVDimension() {
        return vDimension;
    }

    public void setVExLog(ArrayList<Dimension> vExLog) {
        this.vExLog = vExLog;
    }

    /**
     * Compares the five fields pairwise through JceUtil. The getClass check means only another
     * MetricDetail can match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MetricDetail t = (MetricDetail) o;
        return JceUtil.equals(sMetricName, t.sMetricName)
            && JceUtil.equals(iTS, t.iTS)
            && JceUtil.equals(vDimension, t.vDimension)
            && JceUtil.equals(vFiled, t.vFiled)
            && JceUtil.equals(vExLog, t.vExLog);
    }

    /**
     * Feeds the five per-field hashes into Arrays.hashCode. These are the same fields that equals
     * compares, so equal structs hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMetricName), JceUtil.hashCode(iTS), JceUtil.hashCode(vDimension), JceUtil.hashCode(vFiled), JceUtil.hashCode(vExLog)});
    }

    /**
     * The class implements Cloneable, so the catch only turns the checked exception into an
     * AssertionError instead of declaring it. This method itself does not copy the lists.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A null field writes nothing, so its tag is absent from the output. The primitive iTS is
     * written on every call.
     */
    public void writeTo(JceOutputStream os) {
        if (sMetricName != null) {
            os.write(sMetricName, 0);
        }
        os.write(iTS, 1);
        if (vDimension != null) {
            os.write(vDimension, 2);
        }
        if (vFiled != null) {
            os.write(vFiled, 3);
        }
        if (vExLog != null) {
            os.write(vExLog, 4);
        }
    }

    /**
     * Each field is replaced by what the stream returns for its tag. The lists are read by passing
     * the shared one-element template as the value argument.
     */
    public void readFrom(JceInputStream is) {
        sMetricName = is.readString(0, false);
        iTS = is.read(iTS, 1, false);
        if (cache_vDimension == null) {
            cache_vDimension = new ArrayList<Dimension>();
            cache_vDimension.add(new Dimension());
        }
        vDimension = (ArrayList<Dimension>) is.read(cache_vDimension, 2, false);
        if (cache_vFiled == null) {
            cache_vFiled = new ArrayList<Field>();
            cache_vFiled.add(new Field());
        }
        vFiled = (ArrayList<Field>) is.read(cache_vFiled, 3, false);
        if (cache_vExLog == null) {
            cache_vExLog = new ArrayList<Dimension>();
            cache_vExLog.add(new Dimension());
        }
        vExLog = (ArrayList<Dimension>) is.read(cache_vExLog, 4, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(sMetricName, "sMetricName");
        ds.display(iTS, "iTS");
        ds.display(vDimension, "vDimension");
        ds.display(vFiled, "vFiled");
        ds.display(vExLog, "vExLog");
    }

    /**
     * Values are joined by '|' with none after the last. For name "m", iTS 5 and three null lists,
     * this appends "m|5|[]|[]|[]".
     */
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(sMetricName, true);
        ds.displaySimple(iTS, true);
        ds.displaySimple(vDimension, true);
        ds.displaySimple(vFiled, true);
        ds.displaySimple(vExLog, false);
    }
}
