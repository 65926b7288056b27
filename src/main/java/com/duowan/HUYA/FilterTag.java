/*
 * JCE struct FilterTag: sId under tag 0, sName under tag 1, sImage under tag 2, iType under tag 3, sAction under tag 4, iSortType under tag 5, sIconUrl under tag 6, iShowType under tag 7, iStatus under tag 8, iWeight under tag 9, sDesc under tag 10, sBack under tag 11, sTextColor under tag 12, lFreshTime under tag 13.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Each of the fourteen fields has its own JCE tag, numbered 0 to 13. Strings start as "" and
 * numbers as 0, so a freshly built instance writes every tag.
 */
public final class FilterTag extends JceStruct implements Cloneable {
    public String sId = "";
    public String sName = "";
    public String sImage = "";
    public int iType = 0;
    public String sAction = "";
    public int iSortType = 0;
    public String sIconUrl = "";
    public int iShowType = 0;
    public int iStatus = 0;
    public int iWeight = 0;
    public String sDesc = "";
    public String sBack = "";
    public String sTextColor = "";
    public long lFreshTime = 0;

    public FilterTag() {
    }

    /**
     * Sets thirteen fields. lFreshTime is not a parameter and stays 0 unless it is assigned
     * directly or read from a stream. A null argument is stored as given, and writeTo then skips
     * that tag.
     */
    public FilterTag(String sId, String sName, String sImage, int iType, String sAction, int iSortType, String sIconUrl, int iShowType, int iStatus, int iWeight, String sDesc, String sBack, String sTextColor) {
        this.sId = sId;
        this.sName = sName;
        this.sImage = sImage;
        this.iType = iType;
        this.sAction = sAction;
        this.iSortType = iSortType;
        this.sIconUrl = sIconUrl;
        this.iShowType = iShowType;
        this.iStatus = iStatus;
        this.iWeight = iWeight;
        this.sDesc = sDesc;
        this.sBack = sBack;
        this.sTextColor = sTextColor;
    }

    /**
     * Plain accessors that return the stored values; the String getters hand back the field
     * references without copying them.
     */
    public long getFreshTime() {
        return lFreshTime;
    }

    public String getIconUrl() {
        return sIconUrl;
    }

    public String getName() {
        return sName;
    }

    /**
     * All fourteen fields must match, checked in tag order, and the first mismatch ends the
     * comparison.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FilterTag t = (FilterTag) o;
        return JceUtil.equals(sId, t.sId)
            && JceUtil.equals(sName, t.sName)
            && JceUtil.equals(sImage, t.sImage)
            && JceUtil.equals(iType, t.iType)
            && JceUtil.equals(sAction, t.sAction)
            && JceUtil.equals(iSortType, t.iSortType)
            && JceUtil.equals(sIconUrl, t.sIconUrl)
            && JceUtil.equals(iShowType, t.iShowType)
            && JceUtil.equals(iStatus, t.iStatus)
            && JceUtil.equals(iWeight, t.iWeight)
            && JceUtil.equals(sDesc, t.sDesc)
            && JceUtil.equals(sBack, t.sBack)
            && JceUtil.equals(sTextColor, t.sTextColor)
            && JceUtil.equals(lFreshTime, t.lFreshTime);
    }

    public int hashCode() {
        // Hashes the fields in the same order equals checks them. Arrays.hashCode folds each value
        // as 31*h + next, starting from 1. For example, two field hashes 2 and 3 would give
        // (31*1+2)*31+3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sId), JceUtil.hashCode(sName), JceUtil.hashCode(sImage), JceUtil.hashCode(iType), JceUtil.hashCode(sAction), JceUtil.hashCode(iSortType), JceUtil.hashCode(sIconUrl), JceUtil.hashCode(iShowType), JceUtil.hashCode(iStatus), JceUtil.hashCode(iWeight), JceUtil.hashCode(sDesc), JceUtil.hashCode(sBack), JceUtil.hashCode(sTextColor), JceUtil.hashCode(lFreshTime)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot occur, since the class implements Cloneable. super.clone() copies field
            // references, so the original and the copy share the same immutable String objects.
            throw new AssertionError(e);
        }
    }

    /**
     * Strings are written only when non-null, so a null field leaves its tag out of the output.
     * The int and long fields are always written, and the order follows the tags from 0 to 13.
     */
    public void writeTo(JceOutputStream os) {
        if (sId != null) {
            os.write(sId, 0);
        }
        if (sName != null) {
            os.write(sName, 1);
        }
        if (sImage != null) {
            os.write(sImage, 2);
        }
        os.write(iType, 3);
        if (sAction != null) {
            os.write(sAction, 4);
        }
        os.write(iSortType, 5);
        if (sIconUrl != null) {
            os.write(sIconUrl, 6);
        }
        os.write(iShowType, 7);
        os.write(iStatus, 8);
        os.write(iWeight, 9);
        if (sDesc != null) {
            os.write(sDesc, 10);
        }
        if (sBack != null) {
            os.write(sBack, 11);
        }
        if (sTextColor != null) {
            os.write(sTextColor, 12);
        }
        os.write(lFreshTime, 13);
    }

    /**
     * Every read passes false as the required flag, so a stream without some tag does not fail
     * here. The numeric reads pass the field's current value as the fallback for an absent tag.
     */
    public void readFrom(JceInputStream is) {
        sId = is.readString(0, false);
        sName = is.readString(1, false);
        sImage = is.readString(2, false);
        iType = is.read(iType, 3, false);
        sAction = is.readString(4, false);
        iSortType = is.read(iSortType, 5, false);
        sIconUrl = is.readString(6, false);
        iShowType = is.read(iShowType, 7, false);
        iStatus = is.read(iStatus, 8, false);
        iWeight = is.read(iWeight, 9, false);
        sDesc = is.readString(10, false);
        sBack = is.readString(11, false);
        sTextColor = is.readString(12, false);
        lFreshTime = is.read(lFreshTime, 13, false);
    }

    /**
     * Emits each field with its name, in tag order, through a JceDisplayer at the given level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(sId, "sId");
        ds.display(sName, "sName");
        ds.display(sImage, "sImage");
        ds.display(iType, "iType");
        ds.display(sAction, "sAction");
        ds.display(iSortType, "iSortType");
        ds.display(sIconUrl, "sIconUrl");
        ds.display(iShowType, "iShowType");
        ds.display(iStatus, "iStatus");
        ds.display(iWeight, "iWeight");
        ds.display(sDesc, "sDesc");
        ds.display(sBack, "sBack");
        ds.display(sTextColor, "sTextColor");
        ds.display(lFreshTime, "lFreshTime");
    }

    /**
     * Values only, with no names. The true flag on every field except lFreshTime puts a separator
     * after each value but the last.
     */
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(sId, true);
        ds.displaySimple(sName, true);
        ds.displaySimple(sImage, true);
        ds.displaySimple(iType, true);
        ds.displaySimple(sAction, true);
        ds.displaySimple(iSortType, true);
        ds.displaySimple(sIconUrl, true);
        ds.displaySimple(iShowType, true);
        ds.displaySimple(iStatus, true);
        ds.displaySimple(iWeight, true);
        ds.displaySimple(sDesc, true);
        ds.displaySimple(sBack, true);
        ds.displaySimple(sTextColor, true);
        ds.displaySimple(lFreshTime, false);
    }
}
