/*
 * JCE struct SDKReport: tCommonInfo under tag 0, vDataInfo under tag 1.
 */
package com.dallevex.statistics.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public final class SDKReport extends JceStruct implements Cloneable {
    public DataInfo tCommonInfo = null;
    public ArrayList<DataInfo> vDataInfo = null;
    /**
     * Shared templates that readFrom passes to JceInputStream so it knows which type to build for
     * each tag; each is created once on the first read and is not changed afterwards.
     */
    static DataInfo cache_tCommonInfo;
    static ArrayList<DataInfo> cache_vDataInfo;

    public SDKReport() {
    }

    public void setCommonInfo(DataInfo tCommonInfo) {
        this.tCommonInfo = tCommonInfo;
    }

    public void setDataInfos(ArrayList<DataInfo> vDataInfo) {
        this.vDataInfo = vDataInfo;
    }

    /**
     * Same effect as setDataInfos; both replace the list written under tag 1.
     */
    public void setDataList(ArrayList<DataInfo> vDataInfo) {
        this.vDataInfo = vDataInfo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SDKReport t = (SDKReport) o;
        return JceUtil.equals(tCommonInfo, t.tCommonInfo)
            && JceUtil.equals(vDataInfo, t.vDataInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tCommonInfo), JceUtil.hashCode(vDataInfo)});
    }

    public Object clone() {
        try {
            // The class implements Cloneable, so the catch exists only because clone declares the
            // checked exception.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // A null field writes nothing, so its tag is absent from the output; readFrom reads both
        // tags as not required and accepts that.
        if (tCommonInfo != null) {
            os.write(tCommonInfo, 0);
        }
        if (vDataInfo != null) {
            os.write(vDataInfo, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        if (cache_tCommonInfo == null) {
            cache_tCommonInfo = new DataInfo();
        }
        tCommonInfo = (DataInfo) is.read(cache_tCommonInfo, 0, false);
        if (cache_vDataInfo == null) {
            cache_vDataInfo = new ArrayList<DataInfo>();
            // The single element in the template list tells the reader that the list holds
            // DataInfo.
            cache_vDataInfo.add(new DataInfo());
        }
        vDataInfo = (ArrayList<DataInfo>) is.read(cache_vDataInfo, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tCommonInfo, "tCommonInfo");
        ds.display(vDataInfo, "vDataInfo");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(tCommonInfo, true);
        ds.displaySimple(vDataInfo, false);
    }
}
