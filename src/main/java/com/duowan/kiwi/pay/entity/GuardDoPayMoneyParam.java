/*
 * Joins a GuardParam with time-sign response data into one guard pay request. Each getter forwards
 * to whichever of the two objects holds the value: anchor, month, channel and pay type come from
 * the GuardParam, and time, sign and order id come from the sign data.
 */
package com.duowan.kiwi.pay.entity;

public class GuardDoPayMoneyParam extends BaseDoMoneyPayParam {
    private final GuardParam guardParam;
    private final GetTimeSignRsp.GetTimeSignRspData timeSignRspData;

    /**
     * Both arguments must be non-null, because param is read here and timeSignRspData is read by
     * the time, sign and order id getters. The session id and caCode are copied now, so later
     * setter calls on param do not reach this object.
     */
    public GuardDoPayMoneyParam(GuardParam param, GetTimeSignRsp.GetTimeSignRspData timeSignRspData) {
        super(param.getSessionId(), param.getCaCode());
        this.guardParam = param;
        this.timeSignRspData = timeSignRspData;
    }

    public long getAnchorUid() {
        return guardParam.getAnchorUid();
    }

    public int getMonth() {
        return guardParam.getMonth();
    }

    public long getChannelId() {
        return guardParam.getChannelId();
    }

    public String getPayType() {
        return guardParam.getPayType();
    }

    /**
     * Turns the sign data's time into a String with String.valueOf.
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

    public long getSubChannelId() {
        return guardParam.getSubChannelId();
    }


    @Override
    public String toString() {
        return "GuardDoPayMoneyParam{" +
                "mGuardParam=" + guardParam +
                ", mTimeSignRspData=" + timeSignRspData +
                '}';
    }
}
