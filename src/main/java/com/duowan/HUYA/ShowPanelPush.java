/*
 * Holds one push message for the guess-who-wins panel and moves it through the JCE tagged format.
 * writeTo emits the ten fields under tags 0 to 9, readFrom fills them back in the same tag order
 * through the setters, and display prints them by name. The two ShowPanelItem fields are the only
 * nested structs. They are left out of the stream when null, and reading them goes through two
 * static templates shared by every instance. equals compares all ten fields, while hashCode uses
 * none of them.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 猜UI推到终端的猜输赢数据
 */
public final class ShowPanelPush extends JceStruct implements Cloneable {

    /**
     * Templates for reading tags 2 and 3. They are created on the first readFrom call and then
     * kept for all instances; the value the read returns, not the template, is what gets stored in
     * the item fields.
     */
    static ShowPanelItem cachedFirstItem;
    static ShowPanelItem cachedSecondItem;

    /**
     * 猜输赢当前的阶段
     */
    public int iStage = 0;

    /**
     * 距离切换到下一阶段剩余的秒数
     */
    public int lSecondsLeft = 0;

    /**
     * 第一个选择
     */
    public ShowPanelItem tFirstItem = null;

    /**
     * 第二个选择
     */
    public ShowPanelItem tSecondItem = null;

    /**
     * 本次热度id
     */
    public int iHotId = 0;

    /**
     * 最终的结果 0：未知 1：第一个选项赢 2：第二个选项赢
     */
    public int iWinid = 0;

    /**
     * Written and read under tag 6 as a long, the only 64-bit field in this struct.
     */
    public long lPid = 0;

    /**
     * 投注的时间
     */
    public int iVoteDuration = 0;

    /**
     * 用于展示的时间
     */
    public int iShowDuration = 0;

    /**
     * 用户获取的热度
     */
    public int iHotScore = 0;

    /**
     * Passes each field's initializer back through its setter, so a new instance has every number
     * at 0 and both items null.
     */
    public ShowPanelPush() {
        setIStage(this.iStage);
        setLSecondsLeft(this.lSecondsLeft);
        setTFirstItem(this.tFirstItem);
        setTSecondItem(this.tSecondItem);
        setIHotId(this.iHotId);
        setIWinid(this.iWinid);
        setLPid(this.lPid);
        setIVoteDuration(this.iVoteDuration);
        setIShowDuration(this.iShowDuration);
        setIHotScore(this.iHotScore);
    }

    public void setIStage(int iStage) {
        this.iStage = iStage;
    }

    public void setLSecondsLeft(int lSecondsLeft) {
        this.lSecondsLeft = lSecondsLeft;
    }

    public void setTFirstItem(ShowPanelItem tFirstItem) {
        this.tFirstItem = tFirstItem;
    }

    public void setTSecondItem(ShowPanelItem tSecondItem) {
        this.tSecondItem = tSecondItem;
    }

    public void setIHotId(int iHotId) {
        this.iHotId = iHotId;
    }

    public void setIWinid(int iWinid) {
        this.iWinid = iWinid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setIVoteDuration(int iVoteDuration) {
        this.iVoteDuration = iVoteDuration;
    }

    public void setIShowDuration(int iShowDuration) {
        this.iShowDuration = iShowDuration;
    }

    public void setIHotScore(int iHotScore) {
        this.iHotScore = iHotScore;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes rather than using instanceof, so only another ShowPanelPush can
        // compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        ShowPanelPush other = (ShowPanelPush) o;

        return (JceUtil.equals(iStage, other.iStage))
                && (JceUtil.equals(lSecondsLeft, other.lSecondsLeft))
                && (JceUtil.equals(tFirstItem, other.tFirstItem))
                && (JceUtil.equals(tSecondItem, other.tSecondItem))
                && (JceUtil.equals(iHotId, other.iHotId))
                && (JceUtil.equals(iWinid, other.iWinid))
                && (JceUtil.equals(lPid, other.lPid))
                && (JceUtil.equals(iVoteDuration, other.iVoteDuration))
                && (JceUtil.equals(iShowDuration, other.iShowDuration))
                && (JceUtil.equals(iHotScore, other.iHotScore));
    }

    @Override
    public int hashCode() {
        // Always prints a stack trace and returns 0, so every instance hashes alike and hashed
        // collections fall back to equals on every lookup.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            // If the clone call did fail, o stays null, and null is returned when assertions are
            // off.
            assert false; // should not happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iStage, 0);
        _os.write(lSecondsLeft, 1);
        // A null item writes nothing, so tags 2 and 3 may be absent from the stream; readFrom
        // reads them as optional.
        if (null != tFirstItem) {
            _os.write(tFirstItem, 2);
        }
        if (null != tSecondItem) {
            _os.write(tSecondItem, 3);
        }
        _os.write(iHotId, 4);
        _os.write(iWinid, 5);
        _os.write(lPid, 6);
        _os.write(iVoteDuration, 7);
        _os.write(iShowDuration, 8);
        _os.write(iHotScore, 9);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the default and false as not required, so
        // an absent tag leaves the value the object already holds.
        this.setIStage(_is.read(iStage, 0, false));
        this.setLSecondsLeft(_is.read(lSecondsLeft, 1, false));

        // The check runs on every call, but the shared template is built only once.
        if (null == cachedFirstItem) {
            cachedFirstItem = new ShowPanelItem();
        }
        this.setTFirstItem((ShowPanelItem) _is.read(cachedFirstItem, 2, false));
        if (null == cachedSecondItem) {
            cachedSecondItem = new ShowPanelItem();
        }
        this.setTSecondItem((ShowPanelItem) _is.read(cachedSecondItem, 3, false));
        this.setIHotId(_is.read(iHotId, 4, false));
        this.setIWinid(_is.read(iWinid, 5, false));
        this.setLPid(_is.read(lPid, 6, false));
        this.setIVoteDuration(_is.read(iVoteDuration, 7, false));
        this.setIShowDuration(_is.read(iShowDuration, 8, false));
        this.setIHotScore(_is.read(iHotScore, 9, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the fields in tag order, each labelled with its field name, at the given indent
        // level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iStage, "iStage");
        _ds.display(lSecondsLeft, "lSecondsLeft");
        _ds.display(tFirstItem, "tFirstItem");
        _ds.display(tSecondItem, "tSecondItem");
        _ds.display(iHotId, "iHotId");
        _ds.display(iWinid, "iWinid");
        _ds.display(lPid, "lPid");
        _ds.display(iVoteDuration, "iVoteDuration");
        _ds.display(iShowDuration, "iShowDuration");
        _ds.display(iHotScore, "iHotScore");
    }

}
