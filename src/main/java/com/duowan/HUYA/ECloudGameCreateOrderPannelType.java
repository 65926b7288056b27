/*
 * Two order-creation panel kinds, one for a queue card and one for a time card, filed by the
 * constructor into __values[0] and [1] with second arguments 1 and 2; toString returns the name.
 */
package com.duowan.HUYA;

///下单面板类型
public final class ECloudGameCreateOrderPannelType {
    public String __T = new String();
    public static ECloudGameCreateOrderPannelType[] __values = new ECloudGameCreateOrderPannelType[2];

    static {
        new ECloudGameCreateOrderPannelType(0, 1, "ECG_PAY_CREATE_ORDER_TYPE_QUEUE_CARD");
        new ECloudGameCreateOrderPannelType(1, 2, "ECG_PAY_CREATE_ORDER_TYPE_TIME_CARD");
    }

    public String toString() {
        return this.__T;
    }

    public ECloudGameCreateOrderPannelType(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
