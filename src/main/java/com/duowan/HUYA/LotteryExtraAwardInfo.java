/*
 * Maps Integer keys to LotteryAwardItem values and stores them with an int mode, as a JCE struct
 * with the map on tag 0 and the mode on tag 1. writeTo drops the map when it is null and always
 * writes the mode. readFrom rebuilds the map by using a static sample map, created on the first
 * read, to supply the key and value types.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class LotteryExtraAwardInfo extends JceStruct implements Cloneable {

    public Map<Integer, LotteryAwardItem> mClass2ExtraAward = null;
    public int iExtraAwardMode = 0;

    public LotteryExtraAwardInfo() {
        setMClass2ExtraAward(this.mClass2ExtraAward);
        setIExtraAwardMode(this.iExtraAwardMode);
    }

    public void setMClass2ExtraAward(Map<Integer, LotteryAwardItem> pMClass2ExtraAward) {
        this.mClass2ExtraAward = pMClass2ExtraAward;
    }

    public void setIExtraAwardMode(int pIExtraAwardMode) {
        this.iExtraAwardMode = pIExtraAwardMode;
    }

    @Override
    public boolean equals(Object pObj) {
        if (this == pObj) {
            return true;
        }
        if (pObj == null || getClass() != pObj.getClass()) {
            return false;
        }
        LotteryExtraAwardInfo lLotteryExtraAwardInfo = (LotteryExtraAwardInfo) pObj;
        // True only when both the map and iExtraAwardMode match under JceUtil.equals. Equal maps
        // with mode 1 against 2 give false.
        return (!JceUtil.equals(this.mClass2ExtraAward, lLotteryExtraAwardInfo.mClass2ExtraAward)) || !JceUtil.equals(this.iExtraAwardMode, lLotteryExtraAwardInfo.iExtraAwardMode) ? false : true;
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
        // A null map is left out, so the output then holds only tag 1.
        if (this.mClass2ExtraAward != null) {
            pOs.write(this.mClass2ExtraAward, 0);
        }
        pOs.write(this.iExtraAwardMode, 1);
    }

    /**
     * A sample map shared by all instances. Its single entry, key 0 with a default
     * LotteryAwardItem, tells the stream which key and value types to build.
     */
    static Map<Integer, LotteryAwardItem> cache_mClass2ExtraAward = null;

    @Override
    public void readFrom(JceInputStream pIs) {
        if (cache_mClass2ExtraAward == null) {
            cache_mClass2ExtraAward = new HashMap<Integer, LotteryAwardItem>();
            Integer temp0 = 0;
            LotteryAwardItem temp1 = new LotteryAwardItem();
            cache_mClass2ExtraAward.put(temp0, temp1);
        }
        // The map that is read is assigned through the setter, which replaces any map held before
        // instead of merging into it.
        this.setMClass2ExtraAward((Map<Integer, LotteryAwardItem>) pIs.read(cache_mClass2ExtraAward, 0, false));
        // The mode is read after the map to keep the tag order that writeTo uses.
        this.setIExtraAwardMode(pIs.read(this.iExtraAwardMode, 1, false));
    }

    @Override
    public void display(StringBuilder pSb, int pLevel) {
        JceDisplayer lDis = new JceDisplayer(pSb, pLevel);
        lDis.display(this.mClass2ExtraAward, "mClass2ExtraAward");
        lDis.display(this.iExtraAwardMode, "iExtraAwardMode");
    }
}
