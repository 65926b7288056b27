/*
 * Maps the four configuration codes 0 to 3 to shared named instances, built at class load and
 * stored by index in configTypes, with toString returning the label.
 */
package com.duowan.CloudGame;

public final class ControlsConfigType {
    public static ControlsConfigType[] configTypes = new ControlsConfigType[4];
    public String name = new String();

    static {
        new ControlsConfigType(0, 0, "NONE");
        new ControlsConfigType(1, 1, "KEYBOARD_AND_MOUSE");
        new ControlsConfigType(2, 2, "GAMEPAD");
        new ControlsConfigType(3, 3, "CP");
    }

    public ControlsConfigType(int i, int i2, String str) {
        this.name = str;
        configTypes[i] = this;
    }

    public String toString() {
        return this.name;
    }
}
