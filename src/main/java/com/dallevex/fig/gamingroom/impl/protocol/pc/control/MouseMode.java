/*
 * Two mouse modes, TRACKPAD at 0 and MOUSE at 1, as singleton constants whose toString gives the
 * name.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.control;

public final class MouseMode {
    /**
     * Must precede the constants and hold one slot for each of the two indices.
     */
    private static MouseMode[] constants = new MouseMode[2];

    public static final MouseMode trackpad = new MouseMode(0, 0, "TRACKPAD");
    public static final MouseMode mouse = new MouseMode(1, 1, "MOUSE");

    public String toString() {
        return this.name;
    }

    private String name = new String();
    private int value = 0;

    private MouseMode(int index, int value, String name) {
        this.name = name;
        this.value = value;
        constants[index] = this;
    }
}
