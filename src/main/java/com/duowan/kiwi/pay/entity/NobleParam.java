/*
 * Holds the input of a noble purchase: type, level, source, transmit data, renew month, pay type,
 * anchor uid, and channel and sub-channel ids. Every field is private, has only a getter and no
 * setter, so the values read back are null or zero unless assigned outside this class.
 */
package com.duowan.kiwi.pay.entity;

/**
 * 贵族接口参数
 */
public class NobleParam extends BaseDoMoneyPayParam {

    private String type;
    private String level;
    private String opSource;
    private String transmitData;
    private int renewMonth;
    private String payType;
    private long anchorUid;
    private long channelId;
    private long subChannelId;

    public String getType() {
        return type;
    }

    public String getLevel() {
        return level;
    }

    public String getOpSource() {
        return opSource;
    }

    public long getAnchorUid() {
        return anchorUid;
    }

    public int getRenewMonth() {
        return renewMonth;
    }

    public long getChannelId() {
        return channelId;
    }

    public long getSubChannelId() {
        return subChannelId;
    }

    public String getPayType() {
        return payType;
    }

    public String getTransmitData() {
        return transmitData;
    }

    @Override
    public String toString() {
        return "NobleParam{" +
                "mType='" + type + '\'' +
                ", mLevel='" + level + '\'' +
                ", mOpSource='" + opSource + '\'' +
                ", mTransmitData='" + transmitData + '\'' +
                ", mRenewMonth=" + renewMonth +
                ", mPayType='" + payType + '\'' +
                ", mAnchorUid=" + anchorUid +
                ", mChannelId=" + channelId +
                ", mSubChannelId=" + subChannelId +
                '}';
    }

    /**
     * Passes null for both sessionId and caCode, so they stay null until the inherited setters
     * assign them.
     */
    protected NobleParam() {
        super(null, null);
    }
}
