/*
 * Three joystick layouts, DEFAULT, WASD and DIRECTIONS, as fixed singleton constants, each with a
 * name returned by toString and an int value.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.control;

public final class JoystickType {
    /**
     * Sized for indices 0 to 2, and declared before the constants so their constructors can store
     * into it.
     */
    private static JoystickType[] constants = new JoystickType[3];

    public static final JoystickType defaultType = new JoystickType(0, 0, "DEFAULT");
    public static final JoystickType wasd = new JoystickType(1, 1, "WASD");
    public static final JoystickType directions = new JoystickType(2, 2, "DIRECTIONS");

    public String toString() {
        return this.name;
    }

    private String name = new String();
    private int value = 0;

    private JoystickType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        constants[index] = this;
    }
}
