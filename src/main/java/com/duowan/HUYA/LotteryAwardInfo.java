/*
 * Reports a lottery's award result as a JCE struct: the lottery id, lPid, a state, a timestamp,
 * the award-user count, a list of per-user award records and the current award class. Fields use
 * tags 0 to 6 in declaration order. The list and the class info are optional on the wire. readFrom
 * decodes them through static prototypes built on first use; the list prototype holds one sample
 * element, so the stream knows the element type. equals compares every field, including the list
 * contents.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LotteryAwardInfo extends JceStruct
        implements Cloneable {
    // Prototypes handed to the stream so it knows which types to decode.
    static ArrayList<LotteryUserAwardInfo> defaultInfoList;
    static LotteryAwardClassInfo defaultClassInfo;
    public long lLotteryId = 0L;

    public long lPid = 0L;

    public int iState = 0;

    public long lTimestamp = 0L;

    public int iAwardUserNum = 0;

    public ArrayList<LotteryUserAwardInfo> vInfo = null;

    public LotteryAwardClassInfo tCurClassInfo = null;

    /**
     * Passes the initializer values through the setters, so the numbers start at 0 and both vInfo
     * and tCurClassInfo start as null.
     */
    public LotteryAwardInfo() {
        setLLotteryId(this.lLotteryId);
        setLPid(this.lPid);
        setIState(this.iState);
        setLTimestamp(this.lTimestamp);
        setIAwardUserNum(this.iAwardUserNum);
        setVInfo(this.vInfo);
        setTCurClassInfo(this.tCurClassInfo);
    }

    public void setLLotteryId(long lLotteryId) {
        this.lLotteryId = lLotteryId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public void setLTimestamp(long lTimestamp) {
        this.lTimestamp = lTimestamp;
    }

    public void setIAwardUserNum(int iAwardUserNum) {
        this.iAwardUserNum = iAwardUserNum;
    }

    public void setVInfo(ArrayList<LotteryUserAwardInfo> vInfo) {
        this.vInfo = vInfo;
    }

    public void setTCurClassInfo(LotteryAwardClassInfo tCurClassInfo) {
        this.tCurClassInfo = tCurClassInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        LotteryAwardInfo info = (LotteryAwardInfo) o;
        return (JceUtil.equals(this.lLotteryId, info.lLotteryId)) && (JceUtil.equals(this.lPid, info.lPid)) && (JceUtil.equals(this.iState, info.iState)) && (JceUtil.equals(this.lTimestamp, info.lTimestamp)) && (JceUtil.equals(this.iAwardUserNum, info.iAwardUserNum)) && (JceUtil.equals(this.vInfo, info.vInfo)) && (JceUtil.equals(this.tCurClassInfo, info.tCurClassInfo));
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
     * Object.clone makes a shallow copy, so the clone shares the same vInfo list and class info
     * object. Adding to the clone's list also changes the original.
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
     * The five numeric fields are always written. vInfo is written only when non-null, so an empty
     * list is still sent, while a null list drops tag 5.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lLotteryId, 0);
        stream.write(this.lPid, 1);
        stream.write(this.iState, 2);
        stream.write(this.lTimestamp, 3);
        stream.write(this.iAwardUserNum, 4);
        if (this.vInfo != null) {
            stream.write(this.vInfo, 5);
        }
        if (this.tCurClassInfo != null) {
            stream.write(this.tCurClassInfo, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        setLLotteryId(stream.read(this.lLotteryId, 0, false));
        setLPid(stream.read(this.lPid, 1, false));
        setIState(stream.read(this.iState, 2, false));
        setLTimestamp(stream.read(this.lTimestamp, 3, false));
        setIAwardUserNum(stream.read(this.iAwardUserNum, 4, false));
        // The single LotteryUserAwardInfo placed in the prototype list tells the stream that each
        // element of tag 5 is decoded as that type. An empty prototype list would give no element
        // type.
        if (defaultInfoList == null) {
            defaultInfoList = new ArrayList<>();
            LotteryUserAwardInfo userAwardInfo = new LotteryUserAwardInfo();
            defaultInfoList.add(userAwardInfo);
        }
        // The stream returns an untyped list, which is cast to a raw ArrayList so it fits the
        // setter's parameterized type.
        setVInfo((ArrayList) stream.read(defaultInfoList, 5, false));
        if (defaultClassInfo == null) {
            defaultClassInfo = new LotteryAwardClassInfo();
        }
        setTCurClassInfo((LotteryAwardClassInfo) stream.read(defaultClassInfo, 6, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lLotteryId, "lLotteryId");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.iState, "iState");
        displayer.display(this.lTimestamp, "lTimestamp");
        displayer.display(this.iAwardUserNum, "iAwardUserNum");
        displayer.display(this.vInfo, "vInfo");
        displayer.display(this.tCurClassInfo, "tCurClassInfo");
    }
}
