/*
 * Carries one user's award record: two long ids, a nickname, a logo string and an award name,
 * serialized as a JCE struct on tags 0 to 4. The ids are always written, and each string is
 * written only when it is non-null. readFrom reads the tags back in the same order, and display
 * shows every field under its name.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LotteryUserAwardInfo extends JceStruct implements Cloneable {

    public long lUid = 0L;
    public long lYYid = 0L;
    public String sNickName = "";
    public String sLogo = "";
    public String sAwardName = "";

    /**
     * Each setter receives the initializer value, so a new record has zero ids and the initial
     * strings.
     */
    public LotteryUserAwardInfo() {
        setLUid(this.lUid);
        setLYYid(this.lYYid);
        setSNickName(this.sNickName);
        setSLogo(this.sLogo);
        setSAwardName(this.sAwardName);
    }

    public void setLUid(long pLUid) {
        this.lUid = pLUid;
    }

    public void setLYYid(long pLYYid) {
        this.lYYid = pLYYid;
    }

    public void setSNickName(String pSNickName) {
        this.sNickName = pSNickName;
    }

    public void setSLogo(String pSLogo) {
        this.sLogo = pSLogo;
    }

    public void setSAwardName(String pSAwardName) {
        this.sAwardName = pSAwardName;
    }

    @Override
    public boolean equals(Object pObj) {
        if (this == pObj) {
            return true;
        }
        if (pObj == null || getClass() != pObj.getClass()) {
            return false;
        }
        LotteryUserAwardInfo lLotteryUserAwardInfo = (LotteryUserAwardInfo) pObj;
        // True only when all five fields match. Two records with the same lUid and lYYid but a
        // different sAwardName give false.
        return (!JceUtil.equals(this.lUid, lLotteryUserAwardInfo.lUid)) || !JceUtil.equals(this.lYYid, lLotteryUserAwardInfo.lYYid) || !JceUtil.equals(this.sNickName, lLotteryUserAwardInfo.sNickName) || !JceUtil.equals(this.sLogo, lLotteryUserAwardInfo.sLogo) || !JceUtil.equals(this.sAwardName, lLotteryUserAwardInfo.sAwardName) ? false : true;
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
     * The ids go first as tags 0 and 1, so they appear even when they are zero. A null nickname,
     * logo or award name leaves its tag out of the output.
     */
    @Override
    public void writeTo(JceOutputStream pOs) {
        pOs.write(this.lUid, 0);
        pOs.write(this.lYYid, 1);
        if (this.sNickName != null) {
            pOs.write(this.sNickName, 2);
        }
        if (this.sLogo != null) {
            pOs.write(this.sLogo, 3);
        }
        if (this.sAwardName != null) {
            pOs.write(this.sAwardName, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream pIs) {
        // The ids receive their current values as fallbacks. The three strings are read with
        // readString on tags 2 to 4.
        this.setLUid(pIs.read(this.lUid, 0, false));
        this.setLYYid(pIs.read(this.lYYid, 1, false));
        this.setSNickName(pIs.readString(2, false));
        this.setSLogo(pIs.readString(3, false));
        this.setSAwardName(pIs.readString(4, false));
    }

    /**
     * Prints the fields in tag order at the indent that pLevel gives.
     */
    @Override
    public void display(StringBuilder pSb, int pLevel) {
        JceDisplayer lDis = new JceDisplayer(pSb, pLevel);
        lDis.display(this.lUid, "lUid");
        lDis.display(this.lYYid, "lYYid");
        lDis.display(this.sNickName, "sNickName");
        lDis.display(this.sLogo, "sLogo");
        lDis.display(this.sAwardName, "sAwardName");
    }
}
