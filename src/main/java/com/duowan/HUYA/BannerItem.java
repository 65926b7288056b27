/*
 * JCE struct BannerItem: iType under tag 0, sContent under tag 1, sImage under tag 2, tEventInfo under tag 3.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The four fields keep fixed tags; writeTo and readFrom must agree on them and on their ascending
 * order.
 */
public final class BannerItem extends JceStruct implements Cloneable {
    public int iType = 0;
    public String sContent = "";
    public String sImage = "";
    public ActiveEventInfo tEventInfo = null;
    /**
     * A shared static prototype, made on first decode and reused by every BannerItem after that,
     * that tells the stream to decode tag 3 as an ActiveEventInfo.
     */
    static ActiveEventInfo cache_tEventInfo;

    public BannerItem() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BannerItem t = (BannerItem) o;
        // Compares all four fields; tEventInfo is compared through its own equals, and two null
        // event infos count as equal.
        return JceUtil.equals(iType, t.iType)
            && JceUtil.equals(sContent, t.sContent)
            && JceUtil.equals(sImage, t.sImage)
            && JceUtil.equals(tEventInfo, t.tEventInfo);
    }

    public int hashCode() {
        // Hashes the same four fields in the same order as equals, so equal items hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iType), JceUtil.hashCode(sContent), JceUtil.hashCode(sImage), JceUtil.hashCode(tEventInfo)});
    }

    /**
     * Any CloneNotSupportedException becomes an AssertionError, since the class implements
     * Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * iType is always written; the string and struct fields are written only when non-null, so a
     * null leaves its tag absent.
     */
    public void writeTo(JceOutputStream os) {
        os.write(iType, 0);
        if (sContent != null) {
            os.write(sContent, 1);
        }
        if (sImage != null) {
            os.write(sImage, 2);
        }
        if (tEventInfo != null) {
            os.write(tEventInfo, 3);
        }
    }

    public void readFrom(JceInputStream is) {
        // The required flag is false throughout, so a missing iType keeps its current value
        // instead of raising an error.
        iType = is.read(iType, 0, false);
        sContent = is.readString(1, false);
        sImage = is.readString(2, false);
        // The prototype is created once and then shared by all later reads.
        if (cache_tEventInfo == null) {
            cache_tEventInfo = new ActiveEventInfo();
        }
        tEventInfo = (ActiveEventInfo) is.read(cache_tEventInfo, 3, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(iType, "iType");
        ds.display(sContent, "sContent");
        ds.display(sImage, "sImage");
        ds.display(tEventInfo, "tEventInfo");
    }

    /**
     * The flag is false only on the last field, so no separator follows tEventInfo.
     */
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(iType, true);
        ds.displaySimple(sContent, true);
        ds.displaySimple(sImage, true);
        ds.displaySimple(tEventInfo, false);
    }
}
