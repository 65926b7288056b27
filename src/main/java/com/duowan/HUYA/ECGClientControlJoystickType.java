/*
 * Three virtual joystick layouts for the client: default, WASD and directions. Each is created
 * once in the static block and stored in __values at its index, and toString returns its name.
 */
package com.duowan.HUYA;

//客户端虚拟摇杆类型
public final class ECGClientControlJoystickType {
    public String __T = new String();
    public static ECGClientControlJoystickType[] __values = new ECGClientControlJoystickType[3];

    static {
        new ECGClientControlJoystickType(0, 0, "ECG_CC_JOYSTICK_TYPE_DEFAULT");
        new ECGClientControlJoystickType(1, 1, "ECG_CC_JOYSTICK_TYPE_WASD");
        new ECGClientControlJoystickType(2, 2, "ECG_CC_JOYSTICK_TYPE_DIRECTIONS");
    }

    public String toString() {
        return this.__T;
    }

    public ECGClientControlJoystickType(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
