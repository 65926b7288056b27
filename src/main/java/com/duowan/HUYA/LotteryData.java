/*
 * Holds a LotteryAggreData and a list of UserTicketInfo entries as a JCE struct, and moves them to
 * and from a tagged binary stream. writeTo puts tAggreData on tag 0 and vInfo on tag 1, and
 * readFrom reads the same tags back, so the two methods must change together. Either field may be
 * null, and a null field is left out of the stream. readFrom learns which types to rebuild from
 * static sample objects, which are built once and shared by all instances.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LotteryData extends JceStruct implements Cloneable {

    public LotteryAggreData tAggreData = null;
    public ArrayList<UserTicketInfo> vInfo = null;

    /**
     * Passes each field's own initial null back through its setter, so a new instance starts with
     * both fields null.
     */
    public LotteryData() {
        setTAggreData(this.tAggreData);
        setVInfo(this.vInfo);
    }

    public void setTAggreData(LotteryAggreData pTAggreData) {
        this.tAggreData = pTAggreData;
    }

    public void setVInfo(ArrayList<UserTicketInfo> pVInfo) {
        this.vInfo = pVInfo;
    }

    @Override
    public boolean equals(Object pObj) {
        if (this == pObj) {
            return true;
        }
        if (pObj == null || getClass() != pObj.getClass()) {
            return false;
        }
        LotteryData lLotteryData = (LotteryData) pObj;
        // Returns true only when both fields match under JceUtil.equals. For example, an equal
        // tAggreData with vInfo lists of different contents gives false.
        return (!JceUtil.equals(this.tAggreData, lLotteryData.tAggreData)) || !JceUtil.equals(this.vInfo, lLotteryData.vInfo) ? false : true;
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
        // A null field is skipped entirely, so a reader sees its tag as absent rather than as an
        // empty value.
        if (this.tAggreData != null) {
            pOs.write(this.tAggreData, 0);
        }
        if (this.vInfo != null) {
            pOs.write(this.vInfo, 1);
        }
    }

    /**
     * Sample values used only by readFrom. They are created lazily on the first read and then
     * reused by every instance.
     */
    static LotteryAggreData cache_tAggreData = null;
    static ArrayList<UserTicketInfo> cache_vInfo = null;

    @Override
    public void readFrom(JceInputStream pIs) {
        if (cache_tAggreData == null) {
            cache_tAggreData = new LotteryAggreData();
        }
        this.setTAggreData((LotteryAggreData) pIs.read(cache_tAggreData, 0, false));
        if (cache_vInfo == null) {
            cache_vInfo = new ArrayList<UserTicketInfo>();
            // The one sample element tells the stream what type to build for each list entry.
            UserTicketInfo temp = new UserTicketInfo();
            cache_vInfo.add(temp);
        }
        this.setVInfo((ArrayList<UserTicketInfo>) pIs.read(cache_vInfo, 1, false));
    }

    @Override
    public void display(StringBuilder pSb, int pLevel) {
        JceDisplayer lDis = new JceDisplayer(pSb, pLevel);
        lDis.display(this.tAggreData, "tAggreData");
        lDis.display(this.vInfo, "vInfo");
    }
}
