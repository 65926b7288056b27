/*
 * Five mouse inputs, the three buttons and the two wheel directions, as singleton constants
 * numbered 0 to 4, with toString giving the name.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.control;

public final class MouseType {
    /**
     * Declared before the constants so it exists when their constructors run. Its five slots match
     * indices 0 to 4.
     */
    private static MouseType[] constants = new MouseType[5];

    public static final MouseType left = new MouseType(0, 0, "LEFT");
    public static final MouseType right = new MouseType(1, 1, "RIGHT");
    public static final MouseType middle = new MouseType(2, 2, "MIDDLE");
    public static final MouseType wheelUp = new MouseType(3, 3, "WHEEL_UP");
    public static final MouseType wheelDown = new MouseType(4, 4, "WHEEL_DOWN");

    public String toString() {
        return this.name;
    }

    private String name = new String();
    private int value = 0;

    /**
     * Private, so only these five constants exist. Each stores itself at its index.
     */
    private MouseType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        constants[index] = this;
    }
}
