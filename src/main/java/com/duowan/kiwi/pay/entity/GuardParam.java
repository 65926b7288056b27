/*
 * Holds the input of a guard purchase: anchor uid, channel and sub-channel ids, month count, pay
 * type, type, level and transmit data. The private fields have no setters. The only constructor is
 * protected and leaves sessionId and caCode null, so the getters return Java defaults unless the
 * fields are assigned outside this class.
 */
package com.duowan.kiwi.pay.entity;

/**
 * 购买守护接口参数
 */
public class GuardParam extends BaseDoMoneyPayParam {
    private String type;
    private String level;
    private String transmitData;
    private int month;
    private String payType;
    private long anchorUid;
    private long channelId;
    private long subChannelIdLabel;
    private long subChannelId;

    public long getSubChannelId() {
        return subChannelId;
    }

    public String getPayType() {
        return payType;
    }

    public int getMonth() {
        return month;
    }

    public long getAnchorUid() {
        return anchorUid;
    }

    public long getChannelId() {
        return channelId;
    }


    /**
     * Reports subChannelIdLabel, which is a separate field from the subChannelId that
     * getSubChannelId returns.
     */
    @Override
    public String toString() {
        return "GuardParam{" +
                "mType='" + type + '\'' +
                ", mLevel='" + level + '\'' +
                ", mTransmitData='" + transmitData + '\'' +
                ", mMonth=" + month +
                ", mPayType='" + payType + '\'' +
                ", mAnchorUid=" + anchorUid +
                ", mChannelId=" + channelId +
                ", mSubChan nelId=" + subChannelIdLabel +
                '}';
    }

    protected GuardParam() {
        super(null, null);
    }
}
