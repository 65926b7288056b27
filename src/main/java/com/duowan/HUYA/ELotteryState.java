/*
 * Models the lifecycle states of a lottery, from not started through the three settlement
 * outcomes, as constants built once and kept in a static table.
 */
package com.duowan.HUYA;

// 抽奖状态
public final class ELotteryState
{
    /**
     * Has five slots, filled in declaration order at class initialization. Each state's code
     * equals its index, 0 to 4.
     */
    private static ELotteryState[] __values = new ELotteryState[5];
    // 未开启
    public static final ELotteryState NOT_START = new ELotteryState(0, 0, "EL_STATE_NOT_START");
    // 开启
    public static final ELotteryState START = new ELotteryState(1, 1, "EL_STATE_START");
    // 结算成功
    public static final ELotteryState SETTLE_OK = new ELotteryState(2, 2, "EL_STATE_SETTLE_OK");
    // 结算失败
    public static final ELotteryState SETTLE_NOT_ENOUGH = new ELotteryState(3, 3, "EL_STATE_SETTLE_NOT_ENOUGH");
    // 结算出错
    public static final ELotteryState SETTLE_ERR = new ELotteryState(4, 4, "EL_STATE_SETTLE_ERR");

    private String __T = new String();
    private int __value;
    public String toString()
    {
        return __T;
    }
    /**
     * Private, so these five states are the only instances. It saves the name returned by toString
     * and the code, then registers the instance.
     */
    private ELotteryState(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }
}
