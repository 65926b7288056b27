/*
 * One prize kind, trial time, held in the single-slot __values array at position 0 with second
 * argument 1; toString returns its name.
 */
package com.duowan.HUYA;

///奖品类型
public final class ECloudGameLotteryType {
    public String __T = new String();
    public static ECloudGameLotteryType[] __values = new ECloudGameLotteryType[1];

    static {
        new ECloudGameLotteryType(0, 1, "ECG_LOTTERYTYPE_TRIALTIME");
    }

    public String toString() {
        return this.__T;
    }

    public ECloudGameLotteryType(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
