/*
 * Holds a key string, a description string and a long value as a small JCE struct on tags 0, 1 and
 * 2. It serves as the element type of the vTerms list in LotteryDiyAwardInfo, whose readFrom uses
 * a default instance of it as the list sample.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LotteryDiyTerm extends JceStruct implements Cloneable {

    public String sKey = "";
    public String sDesc = "";
    public long lValue = 0L;

    public LotteryDiyTerm() {
        setSKey(this.sKey);
        setSDesc(this.sDesc);
        setLValue(this.lValue);
    }

    public void setSKey(String pSKey) {
        this.sKey = pSKey;
    }

    public void setSDesc(String pSDesc) {
        this.sDesc = pSDesc;
    }

    public void setLValue(long pLValue) {
        this.lValue = pLValue;
    }

    @Override
    public boolean equals(Object pObj) {
        if (this == pObj) {
            return true;
        }
        if (pObj == null || getClass() != pObj.getClass()) {
            return false;
        }
        LotteryDiyTerm lLotteryDiyTerm = (LotteryDiyTerm) pObj;
        // True only when sKey, sDesc and lValue all match. Two terms with the same key and
        // description but lValue 10 against 20 are unequal.
        return (!JceUtil.equals(this.sKey, lLotteryDiyTerm.sKey)) || !JceUtil.equals(this.sDesc, lLotteryDiyTerm.sDesc) || !JceUtil.equals(this.lValue, lLotteryDiyTerm.lValue) ? false : true;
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
        // The strings are written only when non-null. lValue is always written, so a value of 0
        // still appears on the wire under tag 2.
        if (this.sKey != null) {
            pOs.write(this.sKey, 0);
        }
        if (this.sDesc != null) {
            pOs.write(this.sDesc, 1);
        }
        pOs.write(this.lValue, 2);
    }

    @Override
    public void readFrom(JceInputStream pIs) {
        // Reads the tags in write order. lValue receives its current value as the fallback for an
        // absent tag.
        this.setSKey(pIs.readString(0, false));
        this.setSDesc(pIs.readString(1, false));
        this.setLValue(pIs.read(this.lValue, 2, false));
    }

    @Override
    public void display(StringBuilder pSb, int pLevel) {
        JceDisplayer lDis = new JceDisplayer(pSb, pLevel);
        lDis.display(this.sKey, "sKey");
        lDis.display(this.sDesc, "sDesc");
        lDis.display(this.lValue, "lValue");
    }
}
