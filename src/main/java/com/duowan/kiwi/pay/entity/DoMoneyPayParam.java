/*
 * Bundles a money pay request for beans: the bean count and type, the total as a string, the
 * purchase way and the pay type, plus the time, sign and order id, on top of the session id and
 * caCode from the base class. Every field declared here is final and set once in the constructor.
 * Only the inherited sessionId and caCode can change later, through the base setters.
 */
package com.duowan.kiwi.pay.entity;

import com.duowan.ark.NoProguard;

public class DoMoneyPayParam extends BaseDoMoneyPayParam implements NoProguard {

    private final int beanNum;
    private final String payTotal;
    private final int beanType;

    private final int buyWay;//购买方式
    private final String payType;

    private final long time;
    private final String sign;
    private final String orderId;

    /**
     * caCode is the sixth argument and sessionId the seventh, and the super call reorders them to
     * match the base constructor. Keep that order when adding parameters, or the two strings are
     * swapped.
     */
    public DoMoneyPayParam(int beanNum, String payTotal, int beanType, int buyWay,
                           String payType, String caCode, String sessionId,
                           long time, String sign, String orderId) {
        super(sessionId, caCode);
        this.beanNum = beanNum;
        this.payTotal = payTotal;
        this.beanType = beanType;
        this.buyWay = buyWay;
        this.payType = payType;
        this.time = time;
        this.sign = sign;
        this.orderId = orderId;
    }

    public int getBeanNum() {
        return beanNum;
    }

    public String getPayTotal() {
        return payTotal;
    }

    public int getBeanType() {
        return beanType;
    }

    public int getBuyWay() {
        return buyWay;
    }

    public String getPayType() {
        return payType;
    }

    public long getTime() {
        return time;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Leaves out the inherited sessionId and caCode, so the printed text does not show which
     * session the request belongs to.
     */
    @Override
    public String toString() {
        return "DoMoneyPayParam{" +
                "beanNum=" + beanNum +
                ", payTotal='" + payTotal + '\'' +
                ", beanType=" + beanType +
                ", buyWay=" + buyWay +
                ", payType='" + payType + '\'' +
                ", time=" + time +
                ", sign='" + sign + '\'' +
                ", orderId='" + orderId + '\'' +
                '}';
    }
}
