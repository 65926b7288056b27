/*
 * Names nine phone push types whose declared values double from 1 to 256 while their __values
 * positions run from 0 to 8; kGuess, declared as 8, sits at index 3, so lookups go by position.
 */
package com.duowan.HUYA;

public final class EPhonePushType {
    public static EPhonePushType[] __values = new EPhonePushType[9];
    public String __T = new String();

    static {
        new EPhonePushType(0, 1, "kNotice");
        new EPhonePushType(1, 2, "kFeedback");
        new EPhonePushType(2, 4, "kInformation");
        new EPhonePushType(3, 8, "kGuess");
        new EPhonePushType(4, 16, "kSubNotice");
        new EPhonePushType(5, 32, "kScript");
        new EPhonePushType(6, 64, "kUpEvent");
        new EPhonePushType(7, 128, "kRecom");
        new EPhonePushType(8, 256, "kAccompany");
    }

    @Override
    public String toString() {
        return this.__T;
    }

    public EPhonePushType(int i, int i2, String str) {
        this.__T = str;
        __values[i] = this;
    }
}
