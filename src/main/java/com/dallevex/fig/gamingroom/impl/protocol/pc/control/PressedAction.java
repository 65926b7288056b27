/*
 * Three behaviours for a pressed control, RESET, LOCK and MOVABLE, as singleton constants numbered
 * 0 to 2 whose toString gives the name.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.control;

public final class PressedAction {
    /**
     * Must come before the constants so their constructors find it allocated. It has three slots
     * for indices 0 to 2.
     */
    private static PressedAction[] constants = new PressedAction[3];

    public static final PressedAction reset = new PressedAction(0, 0, "RESET");
    public static final PressedAction lock = new PressedAction(1, 1, "LOCK");
    public static final PressedAction movable = new PressedAction(2, 2, "MOVABLE");

    public String toString() {
        return this.name;
    }

    private String name = new String();
    private int value = 0;

    /**
     * Private, so only these constants exist. Index and value are equal for each.
     */
    private PressedAction(int index, int value, String name) {
        this.name = name;
        this.value = value;
        constants[index] = this;
    }
}
