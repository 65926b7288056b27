/*
 * Enum-like pair of named key codes; the static block stores each instance in values at its index,
 * so values[0] holds ECGU_KEY_CODE_BACK and values[1] holds ECGU_KEY_CODE_BACK_TO_GAME.
 */
package com.dallevex.fig.gamingroom.impl.protocol.mobile;

public final class ECloudGameKeyCode {

    public static ECloudGameKeyCode[] values = new ECloudGameKeyCode[2];
    public String name = new String();

    static {
        new ECloudGameKeyCode(0, 1, "ECGU_KEY_CODE_BACK");
        new ECloudGameKeyCode(1, 2, "ECGU_KEY_CODE_BACK_TO_GAME");
    }

    public ECloudGameKeyCode(int index, int value, String name) {
        this.name = name;
        values[index] = this;
    }

    public String toString() {
        return name;
    }
}
