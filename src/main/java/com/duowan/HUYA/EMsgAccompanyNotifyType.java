/*
 * Models three accompany notify-type constants, numbered 1 to 3 and registered in slots 0 to 2 of
 * a static array as the class initializes.
 */
package com.duowan.HUYA;

public final class EMsgAccompanyNotifyType
{
    private static EMsgAccompanyNotifyType[] __values = new EMsgAccompanyNotifyType[3];
    public static final EMsgAccompanyNotifyType ORDER_INVITATION = new EMsgAccompanyNotifyType(0, 1, "EACCOMPANY_ORDER_INVITATION");
    public static final EMsgAccompanyNotifyType ORDER_NOTIFY = new EMsgAccompanyNotifyType(1, 2, "EACCOMPANY_ORDER_NOTIFY");
    public static final EMsgAccompanyNotifyType REACTIVE_INVITATION = new EMsgAccompanyNotifyType(2, 3, "EACCOMPANY_REACTIVE_INVITATION");

    @Override
    public String toString()
    {
        return this.__T;
    }

    /**
     * Index chooses the array slot and val the stored code; REACTIVE_INVITATION, for example,
     * takes slot 2 and code 3.
     */
    private EMsgAccompanyNotifyType(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
