/*
 * Eleven kinds of client control keys: keyboard, mouse, joystick, gamepad key and stick, combo,
 * group, perspective move, two MOBA actions and typewriting. Instances are made in the static
 * block and reach callers through __values, where index and second argument agree from 0 to 10.
 */
package com.duowan.HUYA;

//客户端控制按键类型
public final class ECGClientControlType {
    public String __T = new String();
    public static ECGClientControlType[] __values = new ECGClientControlType[11];

    static {
        new ECGClientControlType(0, 0, "ECG_CC_TYPE_KEYBOARD");
        new ECGClientControlType(1, 1, "ECG_CC_TYPE_MOUSE");
        new ECGClientControlType(2, 2, "ECG_CC_TYPE_JOYSTICK");
        new ECGClientControlType(3, 3, "ECG_CC_TYPE_GAMEPAD_KEY");
        new ECGClientControlType(4, 4, "ECG_CC_TYPE_GAMEPAD_STICK");
        new ECGClientControlType(5, 5, "ECG_CC_TYPE_COMBO");
        new ECGClientControlType(6, 6, "ECG_CC_TYPE_GROUP");
        new ECGClientControlType(7, 7, "ECG_CC_TYPE_PERSPECTIVE_MOVE");
        new ECGClientControlType(8, 8, "ECG_CC_TYPE_MOBA_CHARACTER_MOVING");
        new ECGClientControlType(9, 9, "ECG_CC_TYPE_MOBA_RELEASE_SKILLS");
        new ECGClientControlType(10, 10, "ECG_CC_TYPE_TYPEWRITING");
    }

    public String toString() {
        return this.__T;
    }

    /**
     * The constructor is public, so calling it again with an index already in use replaces that
     * slot's entry in __values.
     */
    public ECGClientControlType(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
