/*
 * Describes one lottery's aggregate state as a JCE struct: its lottery id and lPid, the current
 * award class, ticket, user and award-user counts, and an optional custom award. Fields go out and
 * come back under tags 0 to 6 in declaration order, and writeTo and readFrom must keep those tags
 * matched. Nested structs are optional on the wire, and readFrom decodes them through static
 * prototypes that are created on first use. equals compares every field, and display renders them
 * for logging.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LotteryAggreData extends JceStruct
        implements Cloneable {
    // Prototypes handed to the stream so it knows which struct type to decode.
    static LotteryAwardClassInfo defaultClassInfo;
    static LotteryDiyAwardInfo defaultDiyAwardInfo;
    public long lLotteryId = 0L;

    public long lPid = 0L;

    public LotteryAwardClassInfo tCurClassInfo = null;

    public int iTicketNum = 0;

    public int iUserNum = 0;

    public int iAwardUserNum = 0;

    public LotteryDiyAwardInfo tDiyAwardInfo = null;

    /**
     * Passes the initializer values through the setters, so the numbers start at 0 and both nested
     * structs start as null.
     */
    public LotteryAggreData() {
        setLLotteryId(this.lLotteryId);
        setLPid(this.lPid);
        setTCurClassInfo(this.tCurClassInfo);
        setITicketNum(this.iTicketNum);
        setIUserNum(this.iUserNum);
        setIAwardUserNum(this.iAwardUserNum);
        setTDiyAwardInfo(this.tDiyAwardInfo);
    }

    public void setLLotteryId(long lLotteryId) {
        this.lLotteryId = lLotteryId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTCurClassInfo(LotteryAwardClassInfo tCurClassInfo) {
        this.tCurClassInfo = tCurClassInfo;
    }

    public void setITicketNum(int iTicketNum) {
        this.iTicketNum = iTicketNum;
    }

    public void setIUserNum(int iUserNum) {
        this.iUserNum = iUserNum;
    }

    public void setIAwardUserNum(int iAwardUserNum) {
        this.iAwardUserNum = iAwardUserNum;
    }

    public void setTDiyAwardInfo(LotteryDiyAwardInfo tDiyAwardInfo) {
        this.tDiyAwardInfo = tDiyAwardInfo;
    }

    /**
     * Compares all seven fields with JceUtil.equals, so two records with the same ids but
     * different counts are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        LotteryAggreData data = (LotteryAggreData) o;
        return (JceUtil.equals(this.lLotteryId, data.lLotteryId)) && (JceUtil.equals(this.lPid, data.lPid)) && (JceUtil.equals(this.tCurClassInfo, data.tCurClassInfo)) && (JceUtil.equals(this.iTicketNum, data.iTicketNum)) && (JceUtil.equals(this.iUserNum, data.iUserNum)) && (JceUtil.equals(this.iAwardUserNum, data.iAwardUserNum)) && (JceUtil.equals(this.tDiyAwardInfo, data.tDiyAwardInfo));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares tCurClassInfo and tDiyAwardInfo with
     * the original.
     */
    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return copy;
    }

    /**
     * Numbers are always written, even when they are zero. The two structs are written only when
     * they are non-null, so a record with neither struct set emits tags 0, 1, 3, 4 and 5.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lLotteryId, 0);
        stream.write(this.lPid, 1);
        if (this.tCurClassInfo != null) {
            stream.write(this.tCurClassInfo, 2);
        }
        stream.write(this.iTicketNum, 3);
        stream.write(this.iUserNum, 4);
        stream.write(this.iAwardUserNum, 5);
        if (this.tDiyAwardInfo != null) {
            stream.write(this.tDiyAwardInfo, 6);
        }
    }

    /**
     * The read order follows the tag order 0 to 6. Each primitive read is optional and falls back
     * to the field's current value. A struct tag that is present is decoded as the prototype's
     * type.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        setLLotteryId(stream.read(this.lLotteryId, 0, false));
        setLPid(stream.read(this.lPid, 1, false));
        if (defaultClassInfo == null) {
            defaultClassInfo = new LotteryAwardClassInfo();
        }
        setTCurClassInfo((LotteryAwardClassInfo) stream.read(defaultClassInfo, 2, false));
        setITicketNum(stream.read(this.iTicketNum, 3, false));
        setIUserNum(stream.read(this.iUserNum, 4, false));
        setIAwardUserNum(stream.read(this.iAwardUserNum, 5, false));
        if (defaultDiyAwardInfo == null) {
            defaultDiyAwardInfo = new LotteryDiyAwardInfo();
        }
        setTDiyAwardInfo((LotteryDiyAwardInfo) stream.read(defaultDiyAwardInfo, 6, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lLotteryId, "lLotteryId");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.tCurClassInfo, "tCurClassInfo");
        displayer.display(this.iTicketNum, "iTicketNum");
        displayer.display(this.iUserNum, "iUserNum");
        displayer.display(this.iAwardUserNum, "iAwardUserNum");
        displayer.display(this.tDiyAwardInfo, "tDiyAwardInfo");
    }
}
