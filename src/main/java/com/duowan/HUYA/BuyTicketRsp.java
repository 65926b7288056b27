/*
 * Holds the reply to a ticket purchase: a result code, a LotteryUserInfoRsp, a ticket count and a
 * message string, encoded as JCE tags 0 to 3 in that order. readFrom decodes the nested struct at
 * tag 1 using a static LotteryUserInfoRsp template that all instances share and that is made on
 * the first read. writeTo omits the two object fields when they are null.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BuyTicketRsp extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and assigned once, on the first readFrom that finds it null.
     */
    static LotteryUserInfoRsp lotteryUserInfoCache;

    public int iRet = 0;

    public LotteryUserInfoRsp tInfo = null;

    public int iTicketNum = 0;

    public String sNotEnoughMsg = "";

    public BuyTicketRsp() {
        this.setIRet(this.iRet);
        this.setTInfo(this.tInfo);
        this.setITicketNum(this.iTicketNum);
        this.setSNotEnoughMsg(this.sNotEnoughMsg);
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public void setTInfo(LotteryUserInfoRsp tInfo) {
        this.tInfo = tInfo;
    }

    public void setITicketNum(int iTicketNum) {
        this.iTicketNum = iTicketNum;
    }

    public void setSNotEnoughMsg(String sNotEnoughMsg) {
        this.sNotEnoughMsg = sNotEnoughMsg;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            BuyTicketRsp other = (BuyTicketRsp) o;
            // Compares iRet, tInfo, iTicketNum and sNotEnoughMsg in turn, returning false at the
            // first difference.
            return !JceUtil.equals(this.iRet, other.iRet) ? false : (!JceUtil.equals(this.tInfo, other.tInfo) ? false : (!JceUtil.equals(this.iTicketNum, other.iTicketNum) ? false : JceUtil.equals(this.sNotEnoughMsg, other.sNotEnoughMsg)));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Every instance hashes to 0. This is consistent with equals, but it puts all instances in
        // one bucket of a hash-based collection.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iRet, 0);
        if (this.tInfo != null) {
            stream.write(this.tInfo, 1);
        }

        stream.write(this.iTicketNum, 2);
        if (this.sNotEnoughMsg != null) {
            stream.write(this.sNotEnoughMsg, 3);
        }

    }

    public void readFrom(JceInputStream stream) {
        this.setIRet(stream.read(this.iRet, 0, false));
        // The template is set up after tag 0 is read and before tag 1, the only read that uses it.
        if (lotteryUserInfoCache == null) {
            lotteryUserInfoCache = new LotteryUserInfoRsp();
        }

        this.setTInfo((LotteryUserInfoRsp) stream.read(lotteryUserInfoCache, 1, false));
        this.setITicketNum(stream.read(this.iTicketNum, 2, false));
        // Tag 3 is read with no default argument, unlike the numeric tags, which pass the field's
        // current value.
        this.setSNotEnoughMsg(stream.readString(3, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iRet, "iRet");
        displayer.display(this.tInfo, "tInfo");
        displayer.display(this.iTicketNum, "iTicketNum");
        displayer.display(this.sNotEnoughMsg, "sNotEnoughMsg");
    }
}
