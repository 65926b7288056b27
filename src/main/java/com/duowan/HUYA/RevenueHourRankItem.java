/*
 * Carries one entry of an hourly revenue ranking and serializes it as a JCE struct with tags 0 to
 * 7. An entry has an lPid, a score, its rank position, three display strings, a live flag and a
 * score change. Instances are the element type decoded inside RevenueHourRankNotice's lists and
 * its tCurRankItem field. writeTo and readFrom walk the fields in the same tag order, display
 * prints them, and equals compares every field.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RevenueHourRankItem extends JceStruct implements Cloneable {
    public long lPid = 0;
    public long lScore = 0;
    public int iRanking = 0;
    /**
     * The strings start empty rather than null, so a freshly built item writes tags 3, 4 and 6.
     */
    public String sNick = "";
    public String sAvatarUrl = "";
    public int iIsLive = 0;
    public String sAction = "";
    public int iScoreChange = 0;

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setLScore(long lScore) {
        this.lScore = lScore;
    }

    public void setIRanking(int iRanking) {
        this.iRanking = iRanking;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public void setIIsLive(int iIsLive) {
        this.iIsLive = iIsLive;
    }

    public void setSAction(String sAction) {
        this.sAction = sAction;
    }

    public void setIScoreChange(int iScoreChange) {
        this.iScoreChange = iScoreChange;
    }

    /**
     * Re-applies each initializer value through its setter, so a new item has zero numbers and
     * empty strings.
     */
    public RevenueHourRankItem() {
        setLPid(this.lPid);
        setLScore(this.lScore);
        setIRanking(this.iRanking);
        setSNick(this.sNick);
        setSAvatarUrl(this.sAvatarUrl);
        setIIsLive(this.iIsLive);
        setSAction(this.sAction);
        setIScoreChange(this.iScoreChange);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RevenueHourRankItem t = (RevenueHourRankItem) o;
        // Every field takes part, so two items with the same lPid but different scores or nicks
        // are not equal.
        return JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.lScore, t.lScore) && JceUtil.equals(this.iRanking, t.iRanking) && JceUtil.equals(this.sNick, t.sNick) && JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl) && JceUtil.equals(this.iIsLive, t.iIsLive) && JceUtil.equals(this.sAction, t.sAction) && JceUtil.equals(this.iScoreChange, t.iScoreChange);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;

            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.lScore, 1);
        _os.write(this.iRanking, 2);
        String nick = this.sNick;
        // Only the strings are guarded against null. A null nick leaves tag 3 out, while the
        // numeric tags 0, 1, 2, 5 and 7 are always present.
        if (nick != null) {
            _os.write(nick, 3);
        }
        String avatarUrl = this.sAvatarUrl;
        if (avatarUrl != null) {
            _os.write(avatarUrl, 4);
        }
        _os.write(this.iIsLive, 5);
        String action = this.sAction;
        if (action != null) {
            _os.write(action, 6);
        }
        _os.write(this.iScoreChange, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setLPid(_is.read(this.lPid, 0, false));
        setLScore(_is.read(this.lScore, 1, false));
        setIRanking(_is.read(this.iRanking, 2, false));
        // Unlike the numbers, the strings are read without passing the current field as a
        // fallback. On a missing tag, the stored value is whatever readString returns, not the
        // empty-string initializer.
        setSNick(_is.readString(3, false));
        setSAvatarUrl(_is.readString(4, false));
        setIIsLive(_is.read(this.iIsLive, 5, false));
        setSAction(_is.readString(6, false));
        setIScoreChange(_is.read(this.iScoreChange, 7, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name to the builder, indented by _level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lScore, "lScore");
        _ds.display(this.iRanking, "iRanking");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.iIsLive, "iIsLive");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.iScoreChange, "iScoreChange");
    }
}
