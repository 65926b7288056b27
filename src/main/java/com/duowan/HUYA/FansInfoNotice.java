/*
 * Carries a fan level, a green pop-up count and an optional nested FansTips as a JCE struct,
 * written by writeTo under tags 0 to 2 and read back by readFrom from the same tags. readFrom
 * fills each field through its setter and decodes tTips against the static template cache_tTips,
 * which the first read creates and every instance then shares. equals, hashCode and display all
 * cover the same three fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FansInfoNotice extends JceStruct
        implements Cloneable {
    /**
     * Shared by all instances and only passed to the stream as the template for the nested struct
     * at tag 2; it is built lazily on the first readFrom.
     */
    static FansTips cache_tTips;
    public int iFansLevel = 0;
    public int iGreenPopUpCount = 0;
    public FansTips tTips = null;

    public FansInfoNotice() {
        setFansLevel(this.iFansLevel);
        setGreenPopUpCount(this.iGreenPopUpCount);
        setTips(this.tTips);
    }

    public void setFansLevel(int fansLevel) {
        this.iFansLevel = fansLevel;
    }

    public void setGreenPopUpCount(int greenPopUpCount) {
        this.iGreenPopUpCount = greenPopUpCount;
    }

    public void setTips(FansTips tips) {
        this.tTips = tips;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        FansInfoNotice other = (FansInfoNotice) o;
        if ((!JceUtil.equals(this.iFansLevel, other.iFansLevel)) || (!JceUtil.equals(this.iGreenPopUpCount, other.iGreenPopUpCount)) || (!JceUtil.equals(this.tTips, other.tTips)))
            return false;
        return true;
    }

    public int hashCode() {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.iFansLevel);
        hashes[1] = JceUtil.hashCode(this.iGreenPopUpCount);
        hashes[2] = JceUtil.hashCode(this.tTips);
        // Per-field hashes are folded the way Arrays.hashCode does it: hashes 2, 3 and 4 give ((31
        // + 2) * 31 + 3) * 31 + 4 = 31810.
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return cloned;
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.iFansLevel, 0);
        out.write(this.iGreenPopUpCount, 1);
        // A null tTips is left out of the output entirely; readFrom reads tag 2 as optional, so
        // the gap is accepted.
        if (this.tTips != null)
            out.write(this.tTips, 2);
    }

    public void readFrom(JceInputStream in) {
        // The current field value is passed as the fallback, so a missing optional tag leaves the
        // field as it was.
        setFansLevel(in.read(this.iFansLevel, 0, false));
        setGreenPopUpCount(in.read(this.iGreenPopUpCount, 1, false));
        if (cache_tTips == null)
            cache_tTips = new FansTips();
        setTips((FansTips) in.read(cache_tTips, 2, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iFansLevel, "iFansLevel");
        displayer.display(this.iGreenPopUpCount, "iGreenPopUpCount");
        displayer.display(this.tTips, "tTips");
    }
}
