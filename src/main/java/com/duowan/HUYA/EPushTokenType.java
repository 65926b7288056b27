/*
 * Enumerates thirteen push-token-type constants whose codes run 0 to 12 and equal their slots;
 * each constructor stores its instance into a static array during class initialization, and
 * toString gives back the label.
 */
package com.duowan.HUYA;

public final class EPushTokenType
{
    /**
     * Thirteen slots cover indexes 0 to 12; the array must be declared before the constants, since
     * each constructor writes into it and it would otherwise still be null.
     */
    private static EPushTokenType[] __values = new EPushTokenType[13];
    public static final EPushTokenType IOS = new EPushTokenType(0, 0, "EPushTokenType_IOS");
    public static final EPushTokenType YY = new EPushTokenType(1, 1, "EPushTokenType_YY");
    public static final EPushTokenType HUAWEI = new EPushTokenType(2, 2, "EPushTokenType_HUAWEI");
    public static final EPushTokenType UMENG = new EPushTokenType(3, 3, "EPushTokenType_UMENG");
    public static final EPushTokenType MIX = new EPushTokenType(4, 4, "EPushTokenType_MIX");
    public static final EPushTokenType GETUI = new EPushTokenType(5, 5, "EPushTokenType_GETUI");
    public static final EPushTokenType OPPO = new EPushTokenType(6, 6, "EPushTokenType_OPPO");
    public static final EPushTokenType MEIZU = new EPushTokenType(7, 7, "EPushTokenType_MEIZU");
    public static final EPushTokenType XIAOMI = new EPushTokenType(8, 8, "EPushTokenType_XIAOMI");
    public static final EPushTokenType JIGUANG = new EPushTokenType(9, 9, "EPushTokenType_JIGUANG");
    public static final EPushTokenType YY_XIAOMI = new EPushTokenType(10, 10, "EPushTokenType_YY_XIAOMI");
    public static final EPushTokenType WECHAT_OPENID = new EPushTokenType(11, 11, "EPushTokenType_WECHAT_OPENID");
    public static final EPushTokenType VIVO = new EPushTokenType(12, 12, "EPushTokenType_VIVO");

    @Override
    public String toString()
    {
        return this.__T;
    }

    /**
     * Constants are built in declaration order, so VIVO is last and fills slot 12 with code 12.
     */
    private EPushTokenType(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
