/*
 * Holds a daily revenue-rank notice and converts it to and from the JCE tagged binary format. It
 * carries two lists of RevenueDayRankItem, a ranking and its change, an lPid and a game id.
 * writeTo emits the fields under tags 0 to 5, and readFrom reads the same tags back in the same
 * order, so the two methods must change together. The two static lists are decode templates, built
 * on the first readFrom and then shared by every instance. display prints each field under its
 * name, and equals compares all six fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RevenueDayRankNotice extends JceStruct implements Cloneable {
    /**
     * Holds one blank RevenueDayRankItem, which is enough for the decoder to learn the list's
     * element type. It is created on the first readFrom and shared by all instances, as is
     * curRankItemDefault.
     */
    static ArrayList<RevenueDayRankItem> preRankTopDefault;
    static ArrayList<RevenueDayRankItem> curRankItemDefault;
    public ArrayList<RevenueDayRankItem> vPreRankTop = null;
    public ArrayList<RevenueDayRankItem> vCurRankItem = null;
    public int iRankingChange = 0;
    public int iRanking = 0;
    public long lPid = 0L;
    public int iGameId = 0;

    public void setVPreRankTop(ArrayList<RevenueDayRankItem> vPreRankTop) {
        this.vPreRankTop = vPreRankTop;
    }

    public void setVCurRankItem(ArrayList<RevenueDayRankItem> vCurRankItem) {
        this.vCurRankItem = vCurRankItem;
    }

    public void setIRankingChange(int iRankingChange) {
        this.iRankingChange = iRankingChange;
    }

    public void setIRanking(int iRanking) {
        this.iRanking = iRanking;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    /**
     * Passes each field's initializer value back through its setter, so a new notice starts with
     * null lists and zero numbers.
     */
    public RevenueDayRankNotice() {
        setVPreRankTop(this.vPreRankTop);
        setVCurRankItem(this.vCurRankItem);
        setIRankingChange(this.iRankingChange);
        setIRanking(this.iRanking);
        setLPid(this.lPid);
        setIGameId(this.iGameId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RevenueDayRankNotice t = (RevenueDayRankNotice) o;
        return JceUtil.equals(this.vPreRankTop, t.vPreRankTop) && JceUtil.equals(this.vCurRankItem, t.vCurRankItem) && JceUtil.equals(this.iRankingChange, t.iRankingChange) && JceUtil.equals(this.iRanking, t.iRanking) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.iGameId, t.iGameId);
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
        ArrayList<RevenueDayRankItem> preRankTop = this.vPreRankTop;
        // A null list is skipped, so tag 0 is absent from the output. readFrom treats every tag as
        // optional, so such bytes still decode.
        if (preRankTop != null) {
            _os.write(preRankTop, 0);
        }
        ArrayList<RevenueDayRankItem> curRankItem = this.vCurRankItem;
        if (curRankItem != null) {
            _os.write(curRankItem, 1);
        }
        // The numbers are always written, even when they are zero.
        _os.write(this.iRankingChange, 2);
        _os.write(this.iRanking, 3);
        _os.write(this.lPid, 4);
        _os.write(this.iGameId, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // This setup runs once. The template only tells the stream which element type to build,
        // and the list that the read returns is what gets stored.
        if (preRankTopDefault == null) {
            preRankTopDefault = new ArrayList<>();
            RevenueDayRankItem item = new RevenueDayRankItem();
            preRankTopDefault.add(item);
        }
        setVPreRankTop((ArrayList) _is.read(preRankTopDefault, 0, false));
        if (curRankItemDefault == null) {
            curRankItemDefault = new ArrayList<>();
            RevenueDayRankItem item = new RevenueDayRankItem();
            curRankItemDefault.add(item);
        }
        setVCurRankItem((ArrayList) _is.read(curRankItemDefault, 1, false));
        // Each number passes its current value as the fallback used when the tag is missing from
        // the input.
        setIRankingChange(_is.read(this.iRankingChange, 2, false));
        setIRanking(_is.read(this.iRanking, 3, false));
        setLPid(_is.read(this.lPid, 4, false));
        setIGameId(_is.read(this.iGameId, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vPreRankTop, "vPreRankTop");
        _ds.display(this.vCurRankItem, "vCurRankItem");
        _ds.display(this.iRankingChange, "iRankingChange");
        _ds.display(this.iRanking, "iRanking");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iGameId, "iGameId");
    }
}
