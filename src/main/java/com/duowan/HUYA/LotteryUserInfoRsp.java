/*
 * Pairs a long lUid with an int ticket count as a two-field JCE struct. writeTo puts them on tags
 * 0 and 1, readFrom reads them back in that order, and equals compares both fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LotteryUserInfoRsp extends JceStruct implements Cloneable {

    public long lUid = 0L;
    public int iTicketNum = 0;

    public LotteryUserInfoRsp() {
        setLUid(this.lUid);
        setITicketNum(this.iTicketNum);
    }

    public void setLUid(long pLUid) {
        this.lUid = pLUid;
    }

    public void setITicketNum(int pITicketNum) {
        this.iTicketNum = pITicketNum;
    }

    @Override
    public boolean equals(Object pObj) {
        if (this == pObj) {
            return true;
        }
        if (pObj == null || getClass() != pObj.getClass()) {
            return false;
        }
        LotteryUserInfoRsp lLotteryUserInfoRsp = (LotteryUserInfoRsp) pObj;
        // True only when lUid and iTicketNum are both equal. The same lUid with ticket counts 2
        // against 3 gives false.
        return (!JceUtil.equals(this.lUid, lLotteryUserInfoRsp.lUid)) || !JceUtil.equals(this.iTicketNum, lLotteryUserInfoRsp.iTicketNum) ? false : true;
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
        // Both fields are primitives, so both tags are always written, even when their values are
        // 0.
        pOs.write(this.lUid, 0);
        pOs.write(this.iTicketNum, 1);
    }

    @Override
    public void readFrom(JceInputStream pIs) {
        // Each field's current value is passed as the fallback, so a missing tag leaves that field
        // unchanged.
        this.setLUid(pIs.read(this.lUid, 0, false));
        this.setITicketNum(pIs.read(this.iTicketNum, 1, false));
    }

    @Override
    public void display(StringBuilder pSb, int pLevel) {
        // Renders both fields under their names at the indent that pLevel gives.
        JceDisplayer lDis = new JceDisplayer(pSb, pLevel);
        lDis.display(this.lUid, "lUid");
        lDis.display(this.iTicketNum, "iTicketNum");
    }
}
