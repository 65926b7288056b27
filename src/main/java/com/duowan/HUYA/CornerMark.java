/*
 * JCE struct CornerMark: iPos under tag 0, sText under tag 1, sTextColor under tag 2, sIcon under tag 3, sAction under tag 4, iBackImage under tag 5.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Carries an int position and five strings, tagged 0 through 5 in field order; writeTo and
 * readFrom must keep the same tag for each field.
 */
public final class CornerMark extends JceStruct implements Cloneable {
    public int iPos = 0;
    /**
     * The strings start empty, so a fresh instance writes all six tags.
     */
    public String sText = "";
    public String sTextColor = "";
    public String sIcon = "";
    public String sAction = "";
    public String iBackImage = "";

    public CornerMark() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CornerMark t = (CornerMark) o;
        // All six fields must match for two marks to be equal.
        return JceUtil.equals(iPos, t.iPos)
            && JceUtil.equals(sText, t.sText)
            && JceUtil.equals(sTextColor, t.sTextColor)
            && JceUtil.equals(sIcon, t.sIcon)
            && JceUtil.equals(sAction, t.sAction)
            && JceUtil.equals(iBackImage, t.iBackImage);
    }

    public int hashCode() {
        // Arrays.hashCode folds the six field hashes left to right, multiplying the running value
        // by 31 before adding each one, so field order changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iPos), JceUtil.hashCode(sText), JceUtil.hashCode(sTextColor), JceUtil.hashCode(sIcon), JceUtil.hashCode(sAction), JceUtil.hashCode(iBackImage)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void writeTo(JceOutputStream os) {
        // iPos is always written; each string below is skipped when null, which leaves its tag out
        // of the output.
        os.write(iPos, 0);
        if (sText != null) {
            os.write(sText, 1);
        }
        if (sTextColor != null) {
            os.write(sTextColor, 2);
        }
        if (sIcon != null) {
            os.write(sIcon, 3);
        }
        if (sAction != null) {
            os.write(sAction, 4);
        }
        if (iBackImage != null) {
            os.write(iBackImage, 5);
        }
    }

    public void readFrom(JceInputStream is) {
        // Passing iPos as the default keeps its current value if tag 0 is absent; false marks the
        // tag optional.
        iPos = is.read(iPos, 0, false);
        // Each readString result replaces its field outright, whatever the field held before.
        sText = is.readString(1, false);
        sTextColor = is.readString(2, false);
        sIcon = is.readString(3, false);
        sAction = is.readString(4, false);
        iBackImage = is.readString(5, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(iPos, "iPos");
        ds.display(sText, "sText");
        ds.display(sTextColor, "sTextColor");
        ds.display(sIcon, "sIcon");
        ds.display(sAction, "sAction");
        ds.display(iBackImage, "iBackImage");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // Every field but the last passes true, so only iBackImage is printed without a trailing
        // separator.
        ds.displaySimple(iPos, true);
        ds.displaySimple(sText, true);
        ds.displaySimple(sTextColor, true);
        ds.displaySimple(sIcon, true);
        ds.displaySimple(sAction, true);
        ds.displaySimple(iBackImage, false);
    }
}
