/*
 * What the client shows after a key is pressed: reset, lock or movable. The three instances live
 * in __values at indexes 0 to 2, placed there by the constructor, and toString returns each one's
 * name.
 */
package com.duowan.HUYA;

//按键按下后客户端显示类型
public final class ECGClientControlPressedAction {
    public String __T = new String();
    public static ECGClientControlPressedAction[] __values = new ECGClientControlPressedAction[3];

    static {
        new ECGClientControlPressedAction(0, 0, "ECG_CC_PRESS_ACTON_RESET");
        new ECGClientControlPressedAction(1, 1, "ECG_CC_PRESS_ACTON_LOCK");
        new ECGClientControlPressedAction(2, 2, "ECG_CC_PRESS_ACTON_MOVABLE");
    }

    public String toString() {
        return this.__T;
    }

    public ECGClientControlPressedAction(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
