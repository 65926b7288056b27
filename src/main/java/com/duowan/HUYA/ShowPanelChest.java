/*
 * A flat JCE struct of five primitive fields under tags 0 to 4, with no nested structs, strings or
 * Parcel support. writeTo always emits all five fields, and readFrom reads them back in the same
 * order. equals and display cover every field.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ShowPanelChest extends JceStruct
        implements Cloneable {

    public int iDrawStatus;
    public int iAwardStauts;
    public int iAwardNum;
    public long lPid;
    public int iSecondsLeft;

    /**
     * Every field starts at 0.
     */
    public ShowPanelChest() {
        iDrawStatus = 0;
        iAwardStauts = 0;
        iAwardNum = 0;
        lPid = 0L;
        iSecondsLeft = 0;
        setIDrawStatus(iDrawStatus);
        setIAwardStauts(iAwardStauts);
        setIAwardNum(iAwardNum);
        setLPid(lPid);
        setISecondsLeft(iSecondsLeft);
    }

    public void setIDrawStatus(int i) {
        iDrawStatus = i;
    }

    public void setIAwardStauts(int i) {
        iAwardStauts = i;
    }

    public void setIAwardNum(int i) {
        iAwardNum = i;
    }

    public void setLPid(long l) {
        lPid = l;
    }

    public void setISecondsLeft(int i) {
        iSecondsLeft = i;
    }

    /**
     * Equal only when the classes match exactly and all five fields match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            ShowPanelChest showpanelchest = (ShowPanelChest) obj;
            return JceUtil.equals(iDrawStatus, showpanelchest.iDrawStatus) && JceUtil.equals(iAwardStauts, showpanelchest.iAwardStauts) && JceUtil.equals(iAwardNum, showpanelchest.iAwardNum) && JceUtil.equals(lPid, showpanelchest.lPid) && JceUtil.equals(iSecondsLeft, showpanelchest.iSecondsLeft);
        }
    }

    /**
     * Always returns 0 after printing a stack trace, so every chest hashes identically. This stays
     * consistent with equals.
     */
    public int hashCode() {
        int i = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return i;
    }

    /**
     * Returns super.clone(). It returns null only when that call throws and assertions are
     * disabled.
     */
    public Object clone() {
        Object obj = null;
        Object cloned;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return obj;
        }
        return cloned;
    }

    /**
     * No null checks are needed because every field is primitive, so all five tags are always
     * present in the encoding.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(iDrawStatus, 0);
        jceoutputstream.write(iAwardStauts, 1);
        jceoutputstream.write(iAwardNum, 2);
        jceoutputstream.write(lPid, 3);
        jceoutputstream.write(iSecondsLeft, 4);
    }

    /**
     * A missing tag leaves its field at the current value, because that value is passed as the
     * fallback. On a freshly built instance, that value is 0.
     */
    public void readFrom(JceInputStream jceinputstream) {
        setIDrawStatus(jceinputstream.read(iDrawStatus, 0, false));
        setIAwardStauts(jceinputstream.read(iAwardStauts, 1, false));
        setIAwardNum(jceinputstream.read(iAwardNum, 2, false));
        setLPid(jceinputstream.read(lPid, 3, false));
        setISecondsLeft(jceinputstream.read(iSecondsLeft, 4, false));
    }

    /**
     * Appends the five fields, labelled by name, at level i.
     */
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringbuilder, i);
        jceDisplayer.display(iDrawStatus, "iDrawStatus");
        jceDisplayer.display(iAwardStauts, "iAwardStauts");
        jceDisplayer.display(iAwardNum, "iAwardNum");
        jceDisplayer.display(lPid, "lPid");
        jceDisplayer.display(iSecondsLeft, "iSecondsLeft");
    }
}
