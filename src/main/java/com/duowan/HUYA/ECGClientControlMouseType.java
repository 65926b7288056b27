/*
 * Six client mouse inputs: left, right and middle buttons, wheel up, wheel down, and middle
 * combined with wheel. The static block fills __values[0..5] through the constructor, and toString
 * prints the stored name, which is the only per-instance state.
 */
package com.duowan.HUYA;

//客户端鼠标按键类型
public final class ECGClientControlMouseType {
    public String __T = new String();
    public static ECGClientControlMouseType[] __values = new ECGClientControlMouseType[6];

    static {
        new ECGClientControlMouseType(0, 0, "ECG_CC_MOUSE_TYPE_LEFT");
        new ECGClientControlMouseType(1, 1, "ECG_CC_MOUSE_TYPE_RIGHT");
        new ECGClientControlMouseType(2, 2, "ECG_CC_MOUSE_TYPE_MIDDLE");
        new ECGClientControlMouseType(3, 3, "ECG_CC_MOUSE_TYPE_WHEEL_UP");
        new ECGClientControlMouseType(4, 4, "ECG_CC_MOUSE_TYPE_WHEEL_DOWN");
        new ECGClientControlMouseType(5, 5, "ECG_CC_MOUSE_TYPE_MIDDLE_AND_WHEEL");
    }

    public String toString() {
        return this.__T;
    }

    public ECGClientControlMouseType(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
