/*
 * Holds a uid with a score, a level and a badge name, serialized as JCE tags 0 to 3 in that order.
 * readFrom decodes each tag through the matching setter, and equals, hashCode and display cover
 * all four fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FansInfoRsp extends JceStruct
        implements Cloneable {
    public long lUid = 0L;
    public int iScore = 0;
    public int iLevel = 0;
    /**
     * Starts as an empty string rather than null, so a fresh response always writes tag 3; setting
     * null later makes writeTo skip it.
     */
    public String sBadgeName = "";

    public FansInfoRsp() {
        setLUid(this.lUid);
        setIScore(this.iScore);
        setILevel(this.iLevel);
        setSBadgeName(this.sBadgeName);
    }

    public void setLUid(long uid) {
        this.lUid = uid;
    }

    public void setIScore(int score) {
        this.iScore = score;
    }

    public void setILevel(int level) {
        this.iLevel = level;
    }

    public void setSBadgeName(String badgeName) {
        this.sBadgeName = badgeName;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        FansInfoRsp other = (FansInfoRsp) o;
        if ((!JceUtil.equals(this.lUid, other.lUid)) || (!JceUtil.equals(this.iScore, other.iScore)) || (!JceUtil.equals(this.iLevel, other.iLevel)) || (!JceUtil.equals(this.sBadgeName, other.sBadgeName)))
            return false;
        return true;
    }

    public int hashCode() {
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.lUid);
        hashes[1] = JceUtil.hashCode(this.iScore);
        hashes[2] = JceUtil.hashCode(this.iLevel);
        hashes[3] = JceUtil.hashCode(this.sBadgeName);
        // Four field hashes are folded in order, so swapping the score and the level changes the
        // result even when the set of values is the same.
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
        out.write(this.lUid, 0);
        out.write(this.iScore, 1);
        out.write(this.iLevel, 2);
        // The null check is the only thing that keeps a missing name out of the stream; the three
        // numeric fields are always written, even when zero.
        if (this.sBadgeName != null)
            out.write(this.sBadgeName, 3);
    }

    public void readFrom(JceInputStream in) {
        setLUid(in.read(this.lUid, 0, false));
        setIScore(in.read(this.iScore, 1, false));
        // The numeric reads pass the current value as the fallback, so an absent optional tag
        // keeps the existing score or level.
        setILevel(in.read(this.iLevel, 2, false));
        // Unlike the numeric reads, no current value is passed here, so the field is always
        // replaced by whatever readString returns for tag 3.
        setSBadgeName(in.readString(3, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.iScore, "iScore");
        displayer.display(this.iLevel, "iLevel");
        displayer.display(this.sBadgeName, "sBadgeName");
    }
}
