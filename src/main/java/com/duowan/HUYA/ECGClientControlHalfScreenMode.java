/*
 * Two half-screen modes, default and left, kept as instances that register themselves in __values
 * at positions 0 and 1; toString yields the mode's name.
 */
package com.duowan.HUYA;

public final class ECGClientControlHalfScreenMode {
    public String __T = new String();
    public static ECGClientControlHalfScreenMode[] __values = new ECGClientControlHalfScreenMode[2];

    static {
        new ECGClientControlHalfScreenMode(0, 0, "ECG_CC_HALF_SCREEN_MODE_DEFAULT");
        new ECGClientControlHalfScreenMode(1, 1, "ECG_CC_HALF_SCREEN_MODE_LEFT");
    }

    public String toString() {
        return this.__T;
    }

    public ECGClientControlHalfScreenMode(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
