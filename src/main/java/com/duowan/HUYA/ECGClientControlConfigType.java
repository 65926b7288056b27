/*
 * Registers four named instances in __values at indices 0 to 3 when the class loads, and toString
 * returns each one's name.
 */
package com.duowan.HUYA;

public final class ECGClientControlConfigType {
    /**
     * Has exactly four slots, so an index above 3 throws ArrayIndexOutOfBoundsException.
     */
    public static ECGClientControlConfigType[] __values = new ECGClientControlConfigType[4];
    public String __T = new String();

    // each instance registers itself in __values
    static {
        new ECGClientControlConfigType(0, 0, "ECG_CC_CONFIG_TYPE_NONE");
        new ECGClientControlConfigType(1, 1, "ECG_CC_CONFIG_TYPE_KEYBOARD_AND_MOUSE");
        new ECGClientControlConfigType(2, 2, "ECG_CC_CONFIG_TYPE_GAMEPAD");
        new ECGClientControlConfigType(3, 3, "ECG_CC_CONFIG_TYPE_CP");
    }

    public ECGClientControlConfigType(int index, int value, String desc) {
        this.__T = desc;
        __values[index] = this;
    }

    @Override
    public String toString() {
        return this.__T;
    }
}
