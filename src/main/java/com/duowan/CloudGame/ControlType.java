/*
 * Holds the eleven control kinds as shared instances. They are created once when the class loads,
 * and each is stored at its own index in controlTypes, so a code from 0 to 10 maps to an instance
 * whose toString gives its label.
 */
package com.duowan.CloudGame;

public final class ControlType {
    public static ControlType[] controlTypes = new ControlType[11];
    public String name = new String();

    static {
        new ControlType(0, 0, "KEYBOARD");
        new ControlType(1, 1, "MOUSE");
        new ControlType(2, 2, "JOYSTICK");
        new ControlType(3, 3, "GAMEPAD_KEY");
        new ControlType(4, 4, "GAMEPAD_STICK");
        new ControlType(5, 5, "COMBO");
        new ControlType(6, 6, "GROUP");
        new ControlType(7, 7, "PERSPECTIVE_MOVE");
        new ControlType(8, 8, "MOBA_CHARACTER_MOVING");
        new ControlType(9, 9, "MOBA_RELEASE_SKILLS");
        new ControlType(10, 10, "TYPEWRITING");
    }

    public ControlType(int i, int i2, String str) {
        this.name = str;
        // An index outside 0 to 10 throws ArrayIndexOutOfBoundsException, and a reused index
        // replaces the earlier entry.
        controlTypes[i] = this;
    }

    public String toString() {
        return this.name;
    }
}
