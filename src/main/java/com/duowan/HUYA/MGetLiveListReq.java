/*
 * JCE struct MGetLiveListReq: iSectionId under tag 0, iTypeId under tag 1, iPageIndex under tag 2.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Three int fields travel as JCE tags 0, 1 and 2; writeTo, readFrom, display and displaySimple all
 * visit them in that same order, and a change to one method's tag or order must be mirrored in the
 * others.
 */
public final class MGetLiveListReq extends JceStruct implements Cloneable {
    public int iSectionId = 0;
    public int iTypeId = 0;
    public int iPageIndex = 0;

    public MGetLiveListReq() {
    }

    public int getPageIndex() {
        return iPageIndex;
    }

    public int getSectionId() {
        return iSectionId;
    }

    public int getTypeId() {
        return iTypeId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MGetLiveListReq t = (MGetLiveListReq) o;
        // Equal only when all three ints match; the class check above guarantees the cast cannot
        // fail.
        return JceUtil.equals(iSectionId, t.iSectionId)
            && JceUtil.equals(iTypeId, t.iTypeId)
            && JceUtil.equals(iPageIndex, t.iPageIndex);
    }

    public int hashCode() {
        // Arrays.hashCode folds the three field hashes a, b, c as ((31+a)*31+b)*31+c, so swapping
        // two field values generally changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iSectionId), JceUtil.hashCode(iTypeId), JceUtil.hashCode(iPageIndex)});
    }

    public Object clone() {
        try {
            // Object.clone copies each field, which for three ints is a full copy; since the class
            // implements Cloneable, the catch below is unreachable as written.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        os.write(iSectionId, 0);
        os.write(iTypeId, 1);
        os.write(iPageIndex, 2);
    }

    public void readFrom(JceInputStream is) {
        // Each read passes the field's current value as the default for an optional tag, so a tag
        // missing from the input leaves that field unchanged.
        iSectionId = is.read(iSectionId, 0, false);
        iTypeId = is.read(iTypeId, 1, false);
        iPageIndex = is.read(iPageIndex, 2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(iSectionId, "iSectionId");
        ds.display(iTypeId, "iTypeId");
        ds.display(iPageIndex, "iPageIndex");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(iSectionId, true);
        ds.displaySimple(iTypeId, true);
        // Only the last field passes false, so no separator follows iPageIndex.
        ds.displaySimple(iPageIndex, false);
    }
}
