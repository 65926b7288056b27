/*
 * Defines a closed, enum-like set of fifteen gamepad controls, each a singleton made by the
 * private constructor and stored in a static table at its index; toString gives the display name,
 * so BUTTON_A prints "A".
 */
package com.duowan.CloudGame;

public final class GamepadControlType {

	/**
	 * Must stay above the constants, because static initializers run in textual order and the
	 * constructor would otherwise store into a null array; it holds indices 0 to 14.
	 */
	private static GamepadControlType[] __values = new GamepadControlType[15];

	public final static GamepadControlType LSTICK = new GamepadControlType(0, 0, "LSTICK");
		
	public String toString() {
		return __T;
	}

	public final static GamepadControlType RSTICK = new GamepadControlType(1, 1, "RSTICK");
	public final static GamepadControlType LSTICK_PRESS = new GamepadControlType(2, 2, "LSTICK_PRESS");
	public final static GamepadControlType RSTICK_PRESS = new GamepadControlType(3, 3, "RSTICK_PRESS");
	public final static GamepadControlType DIRECTION = new GamepadControlType(4, 4, "DIRECTION");
	public final static GamepadControlType LT = new GamepadControlType(5, 5, "LT");
	public final static GamepadControlType LB = new GamepadControlType(6, 6, "LB");
	public final static GamepadControlType RT = new GamepadControlType(7, 7, "RT");
	public final static GamepadControlType RB = new GamepadControlType(8, 8, "RB");
	public final static GamepadControlType START = new GamepadControlType(9, 9, "START");
	public final static GamepadControlType PAUSE = new GamepadControlType(10, 10, "PAUSE");
	public final static GamepadControlType BUTTON_A = new GamepadControlType(11, 11, "A");
	public final static GamepadControlType BUTTON_B = new GamepadControlType(12, 12, "B");
	public final static GamepadControlType BUTTON_X = new GamepadControlType(13, 13, "X");
	public final static GamepadControlType BUTTON_Y = new GamepadControlType(14, 14, "Y");

	/**
	 * Index and value are equal for every constant; an index of 15 or more would throw during
	 * class initialization.
	 */
	private GamepadControlType(int index, int value, String name) {
		__T = name;
		this.value = value;
		__values[index] = this;
	}

	/**
	 * Runs before the constructor body, which replaces it with the name.
	 */
	private String __T = new String();
	private int value;
}
