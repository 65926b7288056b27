/*
 * Three ways a touch can map to a mouse action, NONE, LEFT and RIGHT, as singleton constants
 * numbered 0 to 2, with toString giving the name.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.control;

public final class TouchToMouseAction {
    /**
     * Declared before the constants so it is allocated when their constructors store into it. It
     * has three slots for indices 0 to 2.
     */
    private static TouchToMouseAction[] constants = new TouchToMouseAction[3];

    public static final TouchToMouseAction none = new TouchToMouseAction(0, 0, "NONE");
    public static final TouchToMouseAction left = new TouchToMouseAction(1, 1, "LEFT");
    public static final TouchToMouseAction right = new TouchToMouseAction(2, 2, "RIGHT");

    public String toString() {
        return this.name;
    }

    private String name = new String();
    private int value = 0;

    /**
     * Private, so only these three constants exist. Each registers itself at its index.
     */
    private TouchToMouseAction(int index, int value, String name) {
        this.name = name;
        this.value = value;
        constants[index] = this;
    }
}
