/*
 * Defines fifteen named gamepad control kinds as fixed singleton constants, each carrying a text
 * name and an int value. toString returns the name.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.control;

public final class GamepadControlType {
    /**
     * Declared before the constants, so the array already exists when each constructor stores into
     * it. Moved below them, it would still be null during their construction, and the first store
     * would throw a NullPointerException. Its length must cover the highest index: 14 + 1 = 15.
     */
    private static GamepadControlType[] constants = new GamepadControlType[15];

    public static final GamepadControlType leftStick = new GamepadControlType(0, 0, "LSTICK");
    public static final GamepadControlType rightStick = new GamepadControlType(1, 1, "RSTICK");
    public static final GamepadControlType leftStickPress = new GamepadControlType(2, 2, "LSTICK_PRESS");
    public static final GamepadControlType rightStickPress = new GamepadControlType(3, 3, "RSTICK_PRESS");
    public static final GamepadControlType direction = new GamepadControlType(4, 4, "DIRECTION");
    public static final GamepadControlType lt = new GamepadControlType(5, 5, "LT");
    public static final GamepadControlType lb = new GamepadControlType(6, 6, "LB");
    public static final GamepadControlType rt = new GamepadControlType(7, 7, "RT");
    public static final GamepadControlType rb = new GamepadControlType(8, 8, "RB");
    public static final GamepadControlType start = new GamepadControlType(9, 9, "START");
    public static final GamepadControlType pause = new GamepadControlType(10, 10, "PAUSE");
    public static final GamepadControlType buttonA = new GamepadControlType(11, 11, "A");
    public static final GamepadControlType buttonB = new GamepadControlType(12, 12, "B");
    public static final GamepadControlType buttonX = new GamepadControlType(13, 13, "X");
    public static final GamepadControlType buttonY = new GamepadControlType(14, 14, "Y");

    public String toString() {
        return this.name;
    }

    /**
     * This initializer runs first and is then overwritten by the constructor's name argument.
     */
    private String name = new String();
    private int value = 0;

    /**
     * Private, so only the constants above exist. Each one registers itself at its index, which
     * equals its value for every constant shown.
     */
    private GamepadControlType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        constants[index] = this;
    }
}
