/*
 * Fixed table of the nineteen client gamepad control kinds, from the two sticks and their presses
 * through the triggers, bumpers, face buttons and the four directions. The static block builds one
 * instance per kind. Each constructor call files itself into the shared __values array at its
 * index, so callers reach an entry through __values[i], and toString gives back its name string.
 */
package com.duowan.HUYA;

//客户端摇杆类型
public final class ECGClientControlGamepadType {
    public String __T = new String();
    /**
     * Declared before the static block so the array already exists when the constructors write
     * into it, because static initializers run in textual order. Length 19 equals the number of
     * entries below, and an index outside 0..18 would throw ArrayIndexOutOfBoundsException.
     */
    public static ECGClientControlGamepadType[] __values = new ECGClientControlGamepadType[19];

    static {
        new ECGClientControlGamepadType(0, 0, "ECG_CC_GAMEPAD_TYPE_LSTICK");
        new ECGClientControlGamepadType(1, 1, "ECG_CC_GAMEPAD_TYPE_RSTICK");
        new ECGClientControlGamepadType(2, 2, "ECG_CC_GAMEPAD_TYPE_LSTICK_PRESS");
        new ECGClientControlGamepadType(3, 3, "ECG_CC_GAMEPAD_TYPE_RSTICK_PRESS");
        new ECGClientControlGamepadType(4, 4, "ECG_CC_GAMEPAD_TYPE_DIRECTION");
        new ECGClientControlGamepadType(5, 5, "ECG_CC_GAMEPAD_TYPE_LT");
        new ECGClientControlGamepadType(6, 6, "ECG_CC_GAMEPAD_TYPE_LB");
        new ECGClientControlGamepadType(7, 7, "ECG_CC_GAMEPAD_TYPE_RT");
        new ECGClientControlGamepadType(8, 8, "ECG_CC_GAMEPAD_TYPE_RB");
        new ECGClientControlGamepadType(9, 9, "ECG_CC_GAMEPAD_TYPE_START");
        new ECGClientControlGamepadType(10, 10, "ECG_CC_GAMEPAD_TYPE_PAUSE");
        new ECGClientControlGamepadType(11, 11, "ECG_CC_GAMEPAD_TYPE_A");
        new ECGClientControlGamepadType(12, 12, "ECG_CC_GAMEPAD_TYPE_B");
        new ECGClientControlGamepadType(13, 13, "ECG_CC_GAMEPAD_TYPE_X");
        new ECGClientControlGamepadType(14, 14, "ECG_CC_GAMEPAD_TYPE_Y");
        new ECGClientControlGamepadType(15, 15, "ECG_CC_GAMEPAD_TYPE_DIRECTION_LEFT");
        new ECGClientControlGamepadType(16, 16, "ECG_CC_GAMEPAD_TYPE_DIRECTION_RIGHT");
        new ECGClientControlGamepadType(17, 17, "ECG_CC_GAMEPAD_TYPE_DIRECTION_UP");
        new ECGClientControlGamepadType(18, 18, "ECG_CC_GAMEPAD_TYPE_DIRECTION_DOWN");
    }

    public String toString() {
        return this.__T;
    }

    public ECGClientControlGamepadType(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
