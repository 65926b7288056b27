/*
 * Builds seven named button constants at class load, each placed in __values at its index from 0
 * to 6 and printed by toString as its label.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc;

/**
 * 定义键位
 */
public final class MouseButton {

    public static MouseButton[] __values = new MouseButton[7];

    public String label = "";

    static {
        // 未定义键位
        new MouseButton(0, 0, "BUTTON_UNDEFINED");

        // 左键
        new MouseButton(1, 1, "BUTTON_LEFT");

        // 中键
        new MouseButton(2, 2, "BUTTON_MIDDLE");

        // 右键
        new MouseButton(3, 3, "BUTTON_RIGHT");

        // 后退
        new MouseButton(4, 4, "BUTTON_BACK");

        // 前进
        new MouseButton(5, 5, "BUTTON_FORWARD");

        new MouseButton(6, 6, "BUTTON_MAX");
    }

    /**
     * The index must lie between 0 and 6 because the array has length seven, or the store throws
     * ArrayIndexOutOfBoundsException; a repeated index replaces the earlier entry.
     */
    public MouseButton(int index, int value, String label) {
        this.label = label;
        MouseButton.__values[index] = this;
    }

    public String toString() {
        return this.label;
    }
}
