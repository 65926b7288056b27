/*
 * Joins SuperFansParams with time-sign data for a super fans pay request. It takes the session id
 * and caCode from SuperFansParams at construction and forwards the other getters. Unlike the guard
 * and noble variants, the ids come back as Strings, and only the order id is read from the sign
 * data.
 */
package com.duowan.kiwi.pay.entity;

public class SuperFansDoMoneyPayParam extends BaseDoMoneyPayParam {

    private SuperFansParams superFansParams;
    private GetTimeSignRsp.GetTimeSignRspData timeSignRspData;

    /**
     * superFansParams must be non-null, because its getters are called here.
     */
    public SuperFansDoMoneyPayParam (SuperFansParams superFansParams, GetTimeSignRsp.GetTimeSignRspData timeSignRspData) {
        super(superFansParams.getSessionId(), superFansParams.getCaCode());
        this.superFansParams = superFansParams;
        this.timeSignRspData = timeSignRspData;
    }

    public String getOrderId() {
        return  timeSignRspData.getOrderId();
    }

    public String getPayType() {
        return superFansParams.getPayType();
    }

    public String getAnchorUid() {
        return superFansParams.getAnchorUid();
    }

    public String getChannelId() {
        return superFansParams.getChannelId();
    }

    public String getSubChannelId() {
        return superFansParams.getSubChannelId();
    }

    public String getTransmitData() {
        return superFansParams.getTransmitData();
    }
}
