/*
 * A JCE struct of thirteen fields, two of them nested ShowPanelItem structs, encoded under tags 0
 * to 12. writeTo and readFrom walk the tags in the same ascending order. equals compares every
 * field and display dumps them by name. It implements no Parcelable, only JCE encoding.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ShowPanel extends JceStruct
        implements Cloneable {

    /**
     * Prototypes for the two nested items, created lazily in readFrom and shared across all
     * instances. The stream uses them as templates.
     */
    static ShowPanelItem defaultFirstItem;
    static ShowPanelItem defaultSecondItem;
    public int iStage;
    /**
     * This field is an int, and it is written and read as an int under tag 1.
     */
    public int lSecondsLeft;
    public ShowPanelItem tFirstItem;
    public ShowPanelItem tSecondItem;
    public int iHotId;
    public int iWinid;
    public int iDrawStatus;
    public int iAwardStauts;
    public int iAwardNum;
    public long lPid;
    public int iVoteDuration;
    public int iShowDuration;
    public int iHotScore;

    /**
     * All numbers start at 0 and both items start as null.
     */
    public ShowPanel() {
        iStage = 0;
        lSecondsLeft = 0;
        tFirstItem = null;
        tSecondItem = null;
        iHotId = 0;
        iWinid = 0;
        iDrawStatus = 0;
        iAwardStauts = 0;
        iAwardNum = 0;
        lPid = 0L;
        iVoteDuration = 0;
        iShowDuration = 0;
        iHotScore = 0;
        setIStage(iStage);
        setLSecondsLeft(lSecondsLeft);
        setTFirstItem(tFirstItem);
        setTSecondItem(tSecondItem);
        setIHotId(iHotId);
        setIWinid(iWinid);
        setIDrawStatus(iDrawStatus);
        setIAwardStauts(iAwardStauts);
        setIAwardNum(iAwardNum);
        setLPid(lPid);
        setIVoteDuration(iVoteDuration);
        setIShowDuration(iShowDuration);
        setIHotScore(iHotScore);
    }

    public void setIStage(int i) {
        iStage = i;
    }

    public void setLSecondsLeft(int i) {
        lSecondsLeft = i;
    }

    public void setTFirstItem(ShowPanelItem showpanelitem) {
        tFirstItem = showpanelitem;
    }

    public void setTSecondItem(ShowPanelItem showpanelitem) {
        tSecondItem = showpanelitem;
    }

    public void setIHotId(int i) {
        iHotId = i;
    }

    public void setIWinid(int i) {
        iWinid = i;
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

    public void setIVoteDuration(int i) {
        iVoteDuration = i;
    }

    public void setIShowDuration(int i) {
        iShowDuration = i;
    }

    public void setIHotScore(int i) {
        iHotScore = i;
    }

    /**
     * Compares all thirteen fields after an exact class check. The nested items are compared
     * through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            ShowPanel showpanel = (ShowPanel) obj;
            return JceUtil.equals(iStage, showpanel.iStage) && JceUtil.equals(lSecondsLeft, showpanel.lSecondsLeft) && JceUtil.equals(tFirstItem, showpanel.tFirstItem) && JceUtil.equals(tSecondItem, showpanel.tSecondItem) && JceUtil.equals(iHotId, showpanel.iHotId) && JceUtil.equals(iWinid, showpanel.iWinid) && JceUtil.equals(iDrawStatus, showpanel.iDrawStatus) && JceUtil.equals(iAwardStauts, showpanel.iAwardStauts) && JceUtil.equals(iAwardNum, showpanel.iAwardNum) && JceUtil.equals(lPid, showpanel.lPid) && JceUtil.equals(iVoteDuration, showpanel.iVoteDuration) && JceUtil.equals(iShowDuration, showpanel.iShowDuration) && JceUtil.equals(iHotScore, showpanel.iHotScore);
        }
    }

    /**
     * Always returns 0 after printing a stack trace, so every ShowPanel has the same hash. Equal
     * panels therefore still hash alike.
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
     * Only the two nested items can be left out, and only when null. The eleven primitives are
     * always written, even when they are zero.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(iStage, 0);
        jceoutputstream.write(lSecondsLeft, 1);
        if (tFirstItem != null) {
            jceoutputstream.write(tFirstItem, 2);
        }
        if (tSecondItem != null) {
            jceoutputstream.write(tSecondItem, 3);
        }
        jceoutputstream.write(iHotId, 4);
        jceoutputstream.write(iWinid, 5);
        jceoutputstream.write(iDrawStatus, 6);
        jceoutputstream.write(iAwardStauts, 7);
        jceoutputstream.write(iAwardNum, 8);
        jceoutputstream.write(lPid, 9);
        jceoutputstream.write(iVoteDuration, 10);
        jceoutputstream.write(iShowDuration, 11);
        jceoutputstream.write(iHotScore, 12);
    }

    /**
     * All reads are optional. Primitives fall back to their current values. For tags 2 and 3,
     * whatever the stream returns replaces any item the instance already held.
     */
    public void readFrom(JceInputStream jceinputstream) {
        setIStage(jceinputstream.read(iStage, 0, false));
        setLSecondsLeft(jceinputstream.read(lSecondsLeft, 1, false));
        // defaultFirstItem and defaultSecondItem are distinct objects, but both serve the same
        // template role for a ShowPanelItem.
        if (defaultFirstItem == null) {
            defaultFirstItem = new ShowPanelItem();
        }
        setTFirstItem((ShowPanelItem) jceinputstream.read(defaultFirstItem, 2, false));
        if (defaultSecondItem == null) {
            defaultSecondItem = new ShowPanelItem();
        }
        setTSecondItem((ShowPanelItem) jceinputstream.read(defaultSecondItem, 3, false));
        setIHotId(jceinputstream.read(iHotId, 4, false));
        setIWinid(jceinputstream.read(iWinid, 5, false));
        setIDrawStatus(jceinputstream.read(iDrawStatus, 6, false));
        setIAwardStauts(jceinputstream.read(iAwardStauts, 7, false));
        setIAwardNum(jceinputstream.read(iAwardNum, 8, false));
        setLPid(jceinputstream.read(lPid, 9, false));
        setIVoteDuration(jceinputstream.read(iVoteDuration, 10, false));
        setIShowDuration(jceinputstream.read(iShowDuration, 11, false));
        setIHotScore(jceinputstream.read(iHotScore, 12, false));
    }

    /**
     * Debug dump in tag order, one labelled entry per field.
     */
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringbuilder, i);
        jceDisplayer.display(iStage, "iStage");
        jceDisplayer.display(lSecondsLeft, "lSecondsLeft");
        jceDisplayer.display(tFirstItem, "tFirstItem");
        jceDisplayer.display(tSecondItem, "tSecondItem");
        jceDisplayer.display(iHotId, "iHotId");
        jceDisplayer.display(iWinid, "iWinid");
        jceDisplayer.display(iDrawStatus, "iDrawStatus");
        jceDisplayer.display(iAwardStauts, "iAwardStauts");
        jceDisplayer.display(iAwardNum, "iAwardNum");
        jceDisplayer.display(lPid, "lPid");
        jceDisplayer.display(iVoteDuration, "iVoteDuration");
        jceDisplayer.display(iShowDuration, "iShowDuration");
        jceDisplayer.display(iHotScore, "iHotScore");
    }
}
