/*
 * Describes one award entry as a JCE struct with eight fields on tags 0 to 7: a long type id, four
 * strings and three ints. writeTo and readFrom walk the fields in the same tag order, and display
 * prints each field under its own name. Numeric fields are always written, even when zero. String
 * fields are written only when non-null.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LotteryDiyAward extends JceStruct implements Cloneable {

    public long lTypeId = 0L;
    public String sName = "";
    public String sPic = "";
    public String sDesc = "";
    public String sGetDesc = "";
    public int iLv = 0;
    public int iNum = 0;
    public int iUsrNum = 0;

    /**
     * Each setter receives the field's initializer value, so a new instance holds 0 for the
     * numbers and the initial strings.
     */
    public LotteryDiyAward() {
        setLTypeId(this.lTypeId);
        setSName(this.sName);
        setSPic(this.sPic);
        setSDesc(this.sDesc);
        setSGetDesc(this.sGetDesc);
        setILv(this.iLv);
        setINum(this.iNum);
        setIUsrNum(this.iUsrNum);
    }

    public void setLTypeId(long pLTypeId) {
        this.lTypeId = pLTypeId;
    }

    public void setSName(String pSName) {
        this.sName = pSName;
    }

    public void setSPic(String pSPic) {
        this.sPic = pSPic;
    }

    public void setSDesc(String pSDesc) {
        this.sDesc = pSDesc;
    }

    public void setSGetDesc(String pSGetDesc) {
        this.sGetDesc = pSGetDesc;
    }

    public void setILv(int pILv) {
        this.iLv = pILv;
    }

    public void setINum(int pINum) {
        this.iNum = pINum;
    }

    public void setIUsrNum(int pIUsrNum) {
        this.iUsrNum = pIUsrNum;
    }

    @Override
    public boolean equals(Object pObj) {
        if (this == pObj) {
            return true;
        }
        if (pObj == null || getClass() != pObj.getClass()) {
            return false;
        }
        LotteryDiyAward lLotteryDiyAward = (LotteryDiyAward) pObj;
        // The chain stops at the first field that differs, checking from lTypeId through iUsrNum.
        // Two instances that differ only in iUsrNum, for example 3 against 4, compare unequal.
        return (!JceUtil.equals(this.lTypeId, lLotteryDiyAward.lTypeId)) || !JceUtil.equals(this.sName, lLotteryDiyAward.sName) || !JceUtil.equals(this.sPic, lLotteryDiyAward.sPic) || !JceUtil.equals(this.sDesc, lLotteryDiyAward.sDesc) || !JceUtil.equals(this.sGetDesc, lLotteryDiyAward.sGetDesc) || !JceUtil.equals(this.iLv, lLotteryDiyAward.iLv) || !JceUtil.equals(this.iNum, lLotteryDiyAward.iNum) || !JceUtil.equals(this.iUsrNum, lLotteryDiyAward.iUsrNum) ? false : true;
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

    /**
     * These tag numbers are the contract with readFrom. Renumbering a field on one side only would
     * put its value in the wrong field when it is read back.
     */
    @Override
    public void writeTo(JceOutputStream pOs) {
        pOs.write(this.lTypeId, 0);
        if (this.sName != null) {
            pOs.write(this.sName, 1);
        }
        if (this.sPic != null) {
            pOs.write(this.sPic, 2);
        }
        if (this.sDesc != null) {
            pOs.write(this.sDesc, 3);
        }
        if (this.sGetDesc != null) {
            pOs.write(this.sGetDesc, 4);
        }
        pOs.write(this.iLv, 5);
        pOs.write(this.iNum, 6);
        pOs.write(this.iUsrNum, 7);
    }

    @Override
    public void readFrom(JceInputStream pIs) {
        // Each numeric read gets the field's current value as its fallback, so an absent tag
        // leaves that field as it was. The strings come from readString, which takes no fallback
        // value.
        this.setLTypeId(pIs.read(this.lTypeId, 0, false));
        this.setSName(pIs.readString(1, false));
        this.setSPic(pIs.readString(2, false));
        this.setSDesc(pIs.readString(3, false));
        this.setSGetDesc(pIs.readString(4, false));
        this.setILv(pIs.read(this.iLv, 5, false));
        this.setINum(pIs.read(this.iNum, 6, false));
        this.setIUsrNum(pIs.read(this.iUsrNum, 7, false));
    }

    /**
     * Prints the fields in tag order, each labelled with its field name, at the indent given by
     * pLevel.
     */
    @Override
    public void display(StringBuilder pSb, int pLevel) {
        JceDisplayer lDis = new JceDisplayer(pSb, pLevel);
        lDis.display(this.lTypeId, "lTypeId");
        lDis.display(this.sName, "sName");
        lDis.display(this.sPic, "sPic");
        lDis.display(this.sDesc, "sDesc");
        lDis.display(this.sGetDesc, "sGetDesc");
        lDis.display(this.iLv, "iLv");
        lDis.display(this.iNum, "iNum");
        lDis.display(this.iUsrNum, "iUsrNum");
    }
}
