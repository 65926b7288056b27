/*
 * Groups a ticket count with two lists, LotteryDiyTerm entries and LotteryDiyAward entries, as a
 * JCE struct on tags 0, 1 and 2. writeTo always writes iTicketNum and writes each list only when
 * it is non-null. readFrom reads the same tags back in the same order. The lists are rebuilt
 * through static single-element samples, created on the first read and shared by all instances,
 * and these samples fix the element types.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LotteryDiyAwardInfo extends JceStruct implements Cloneable {

    public int iTicketNum = 0;
    public ArrayList<LotteryDiyTerm> vTerms = null;
    public ArrayList<LotteryDiyAward> vDiyAwards = null;

    public LotteryDiyAwardInfo() {
        setITicketNum(this.iTicketNum);
        setVTerms(this.vTerms);
        setVDiyAwards(this.vDiyAwards);
    }

    public void setITicketNum(int pITicketNum) {
        this.iTicketNum = pITicketNum;
    }

    public void setVTerms(ArrayList<LotteryDiyTerm> pVTerms) {
        this.vTerms = pVTerms;
    }

    public void setVDiyAwards(ArrayList<LotteryDiyAward> pVDiyAwards) {
        this.vDiyAwards = pVDiyAwards;
    }

    @Override
    public boolean equals(Object pObj) {
        if (this == pObj) {
            return true;
        }
        if (pObj == null || getClass() != pObj.getClass()) {
            return false;
        }
        LotteryDiyAwardInfo lLotteryDiyAwardInfo = (LotteryDiyAwardInfo) pObj;
        // True only when the ticket count and both lists all match. Two objects with iTicketNum 5
        // and equal lists but different vDiyAwards contents compare unequal.
        return (!JceUtil.equals(this.iTicketNum, lLotteryDiyAwardInfo.iTicketNum)) || !JceUtil.equals(this.vTerms, lLotteryDiyAwardInfo.vTerms) || !JceUtil.equals(this.vDiyAwards, lLotteryDiyAwardInfo.vDiyAwards) ? false : true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return result;
    }

    @Override
    public void writeTo(JceOutputStream pOs) {
        pOs.write(this.iTicketNum, 0);
        if (this.vTerms != null) {
            pOs.write(this.vTerms, 1);
        }
        if (this.vDiyAwards != null) {
            pOs.write(this.vDiyAwards, 2);
        }
    }

    /**
     * Type samples shared by every instance. They are filled on the first readFrom and never
     * replaced afterward.
     */
    static ArrayList<LotteryDiyTerm> cache_vTerms = null;
    static ArrayList<LotteryDiyAward> cache_vDiyAwards = null;

    @Override
    public void readFrom(JceInputStream pIs) {
        // Tags are read in the same ascending order that writeTo writes them.
        this.setITicketNum(pIs.read(this.iTicketNum, 0, false));
        if (cache_vTerms == null) {
            cache_vTerms = new ArrayList<LotteryDiyTerm>();
            LotteryDiyTerm temp = new LotteryDiyTerm();
            cache_vTerms.add(temp);
        }
        this.setVTerms((ArrayList<LotteryDiyTerm>) pIs.read(cache_vTerms, 1, false));
        if (cache_vDiyAwards == null) {
            cache_vDiyAwards = new ArrayList<LotteryDiyAward>();
            // One default award in the sample list tells the stream that each entry of tag 2 is a
            // LotteryDiyAward.
            LotteryDiyAward temp = new LotteryDiyAward();
            cache_vDiyAwards.add(temp);
        }
        this.setVDiyAwards((ArrayList<LotteryDiyAward>) pIs.read(cache_vDiyAwards, 2, false));
    }

    @Override
    public void display(StringBuilder pSb, int pLevel) {
        JceDisplayer lDis = new JceDisplayer(pSb, pLevel);
        lDis.display(this.iTicketNum, "iTicketNum");
        lDis.display(this.vTerms, "vTerms");
        lDis.display(this.vDiyAwards, "vDiyAwards");
    }
}
