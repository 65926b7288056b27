/*
 * Bundles a state int, award info, lottery data, extra award info, a list of Gift2TicketCfg
 * entries and a ticket price into one JCE struct on tags 0 to 5. It nests LotteryData and
 * LotteryExtraAwardInfo, so writing or reading tags 2 and 3 passes through those structs' own
 * writeTo and readFrom. Every object field is optional on the wire: writeTo skips any that are
 * null, and readFrom gets their types from static samples created once and shared across
 * instances. The two int fields, iState and iTicketPrice, are always present in the output.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LotteryPanel extends JceStruct implements Cloneable {

    public int iState = 0;
    public LotteryAwardInfo tAward = null;
    public LotteryData tData = null;
    public LotteryExtraAwardInfo tExtraAwardInfo = null;
    public ArrayList<Gift2TicketCfg> vGift2TicketCfgs = null;
    public int iTicketPrice = 0;

    /**
     * Setters receive the initializer values, leaving the four object fields null and both ints at
     * 0.
     */
    public LotteryPanel() {
        setIState(this.iState);
        setTAward(this.tAward);
        setTData(this.tData);
        setTExtraAwardInfo(this.tExtraAwardInfo);
        setVGift2TicketCfgs(this.vGift2TicketCfgs);
        setITicketPrice(this.iTicketPrice);
    }

    public void setIState(int pIState) {
        this.iState = pIState;
    }

    public void setTAward(LotteryAwardInfo pTAward) {
        this.tAward = pTAward;
    }

    public void setTData(LotteryData pTData) {
        this.tData = pTData;
    }

    public void setTExtraAwardInfo(LotteryExtraAwardInfo pTExtraAwardInfo) {
        this.tExtraAwardInfo = pTExtraAwardInfo;
    }

    public void setVGift2TicketCfgs(ArrayList<Gift2TicketCfg> pVGift2TicketCfgs) {
        this.vGift2TicketCfgs = pVGift2TicketCfgs;
    }

    public void setITicketPrice(int pITicketPrice) {
        this.iTicketPrice = pITicketPrice;
    }

    @Override
    public boolean equals(Object pObj) {
        if (this == pObj) {
            return true;
        }
        if (pObj == null || getClass() != pObj.getClass()) {
            return false;
        }
        LotteryPanel lLotteryPanel = (LotteryPanel) pObj;
        // Nested fields are compared through JceUtil.equals and so through their own equals. Two
        // panels with equal iState and iTicketPrice but LotteryData holding different vInfo lists
        // compare unequal.
        return (!JceUtil.equals(this.iState, lLotteryPanel.iState)) || !JceUtil.equals(this.tAward, lLotteryPanel.tAward) || !JceUtil.equals(this.tData, lLotteryPanel.tData) || !JceUtil.equals(this.tExtraAwardInfo, lLotteryPanel.tExtraAwardInfo) || !JceUtil.equals(this.vGift2TicketCfgs, lLotteryPanel.vGift2TicketCfgs) || !JceUtil.equals(this.iTicketPrice, lLotteryPanel.iTicketPrice) ? false : true;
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
        // Tags 0 through 5 follow the field order, and readFrom must use the same numbers for each
        // field.
        pOs.write(this.iState, 0);
        if (this.tAward != null) {
            pOs.write(this.tAward, 1);
        }
        if (this.tData != null) {
            pOs.write(this.tData, 2);
        }
        if (this.tExtraAwardInfo != null) {
            pOs.write(this.tExtraAwardInfo, 3);
        }
        if (this.vGift2TicketCfgs != null) {
            pOs.write(this.vGift2TicketCfgs, 4);
        }
        pOs.write(this.iTicketPrice, 5);
    }

    /**
     * Type samples for readFrom, shared by all instances. Each one is created the first time its
     * field is read.
     */
    static LotteryAwardInfo cache_tAward = null;
    static LotteryData cache_tData = null;
    static LotteryExtraAwardInfo cache_tExtraAwardInfo = null;
    static ArrayList<Gift2TicketCfg> cache_vGift2TicketCfgs = null;

    @Override
    public void readFrom(JceInputStream pIs) {
        this.setIState(pIs.read(this.iState, 0, false));
        if (cache_tAward == null) {
            cache_tAward = new LotteryAwardInfo();
        }
        // The generic read returns Object, so the result is cast back to the field's type before
        // it is set.
        this.setTAward((LotteryAwardInfo) pIs.read(cache_tAward, 1, false));
        if (cache_tData == null) {
            cache_tData = new LotteryData();
        }
        this.setTData((LotteryData) pIs.read(cache_tData, 2, false));
        if (cache_tExtraAwardInfo == null) {
            cache_tExtraAwardInfo = new LotteryExtraAwardInfo();
        }
        this.setTExtraAwardInfo((LotteryExtraAwardInfo) pIs.read(cache_tExtraAwardInfo, 3, false));
        if (cache_vGift2TicketCfgs == null) {
            cache_vGift2TicketCfgs = new ArrayList<Gift2TicketCfg>();
            // A single default element marks Gift2TicketCfg as the entry type for tag 4.
            Gift2TicketCfg temp = new Gift2TicketCfg();
            cache_vGift2TicketCfgs.add(temp);
        }
        this.setVGift2TicketCfgs((ArrayList<Gift2TicketCfg>) pIs.read(cache_vGift2TicketCfgs, 4, false));
        // iTicketPrice is read last to match its tag 5 position in writeTo. An absent tag keeps
        // the current value.
        this.setITicketPrice(pIs.read(this.iTicketPrice, 5, false));
    }

    @Override
    public void display(StringBuilder pSb, int pLevel) {
        JceDisplayer lDis = new JceDisplayer(pSb, pLevel);
        lDis.display(this.iState, "iState");
        lDis.display(this.tAward, "tAward");
        lDis.display(this.tData, "tData");
        lDis.display(this.tExtraAwardInfo, "tExtraAwardInfo");
        lDis.display(this.vGift2TicketCfgs, "vGift2TicketCfgs");
        lDis.display(this.iTicketPrice, "iTicketPrice");
    }
}
