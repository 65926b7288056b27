/*
 * Three sign-in award limit kinds, one personal and two global, each registered by the constructor
 * at __values[0..2] with a matching second argument; toString returns the name.
 */
package com.duowan.HUYA;

///签到奖励限制类型
public final class ECGSignLimitType {
    public String __T = new String();
    public static ECGSignLimitType[] __values = new ECGSignLimitType[3];

    static {
        new ECGSignLimitType(0, 0, "ECGSignLimit_Personal");
        new ECGSignLimitType(1, 1, "ECGSignLimit_GlobalDay");
        new ECGSignLimitType(2, 2, "ECGSignLimit_GlobalMon");
    }

    public String toString() {
        return this.__T;
    }

    public ECGSignLimitType(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
