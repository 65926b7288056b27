/*
 * JCE struct CGRemoveCommentRsp: iCode under tag 0, sMsg under tag 1.
 */
package com.duowan.HUYA.gamedetail;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Reply holding a numeric code at tag 0 and a message at tag 1, both read as optional.
 */
public final class CGRemoveCommentRsp extends JceStruct implements Cloneable {
    public int iCode = 0;
    public String sMsg = "";

    public CGRemoveCommentRsp() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CGRemoveCommentRsp t = (CGRemoveCommentRsp) o;
        return JceUtil.equals(iCode, t.iCode)
            && JceUtil.equals(sMsg, t.sMsg);
    }

    public int hashCode() {
        // With field hashes a and b, Arrays.hashCode gives 31*(31+a)+b, so the order of the two
        // fields matters.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iCode), JceUtil.hashCode(sMsg)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // iCode is a primitive and is always written, while sMsg is skipped when null.
        os.write(iCode, 0);
        if (sMsg != null) {
            os.write(sMsg, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        // The current iCode is passed as the fallback, so an absent tag 0 leaves the field at its
        // prior value.
        iCode = is.read(iCode, 0, false);
        sMsg = is.readString(1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(iCode, "iCode");
        ds.display(sMsg, "sMsg");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // Separator flag is true after iCode and false after sMsg, the last field.
        ds.displaySimple(iCode, true);
        ds.displaySimple(sMsg, false);
    }
}
