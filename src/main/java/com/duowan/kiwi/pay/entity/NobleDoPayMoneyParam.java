/*
 * Joins a NobleParam with time-sign response data into one noble pay request. Type, level, source,
 * anchor, renew month, channels, pay type and transmit data are read live from nobleParam on each
 * call. Time, sign and order id come from the sign data.
 */
package com.duowan.kiwi.pay.entity;

public class NobleDoPayMoneyParam extends BaseDoMoneyPayParam {
    private final NobleParam nobleParam;
    private final GetTimeSignRsp.GetTimeSignRspData timeSignRspData;

    /**
     * Both arguments must be non-null. sessionId and caCode are copied from nobleParam here, so
     * changing them on nobleParam later has no effect on this object.
     */
    public NobleDoPayMoneyParam(NobleParam nobleParam, GetTimeSignRsp.GetTimeSignRspData timeSignRspData) {
        super(nobleParam.getSessionId(), nobleParam.getCaCode());
        this.nobleParam = nobleParam;
        this.timeSignRspData = timeSignRspData;
    }

    public String getType() {
        return nobleParam.getType();
    }

    public String getLevel() {
        return nobleParam.getLevel();
    }

    public String getOpSource() {
        return nobleParam.getOpSource();
    }

    public long getAnchorUid() {
        return nobleParam.getAnchorUid();
    }

    public int getRenewMonth() {
        return nobleParam.getRenewMonth();
    }

    public long getChannelId() {
        return nobleParam.getChannelId();
    }

    public long getSubChannelId() {
        return nobleParam.getSubChannelId();
    }

    public String getPayType() {
        return nobleParam.getPayType();
    }

    /**
     * Returns the sign data's time as a String through String.valueOf.
     */
    public String getTime() {
        return String.valueOf(timeSignRspData.getTime());
    }

    public String getSign() {
        return timeSignRspData.getSign();
    }

    public String getOrderId() {
        return timeSignRspData.getOrderId();
    }

    public String getTransmitData() {
        return nobleParam.getTransmitData();
    }

    @Override
    public String toString() {
        return "NobleDoPayMoneyParam{" +
                "mNobleParam=" + nobleParam +
                ", mTimeSignRspData=" + timeSignRspData +
                '}';
    }
}
