/*
 * Defines the fixed set of gamepad button identifiers as named instances, numbered 0 through 14 in
 * declaration order, with PAD_MAX as the final entry. Each constructor call stores its instance
 * into a static table at its index while the class initializes.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.gamepad;

final public class GamePadInputBtn {

	/**
	 * Sized 15 to hold indices 0 to 14. It must be declared above the constants, since their
	 * constructors write into it during class initialization and would hit a null array otherwise.
	 */
	private static GamePadInputBtn[] buttonsByIndex = new GamePadInputBtn[15];
	private String name = new String();
	private int value;
	
	public static final GamePadInputBtn PAD_A = new GamePadInputBtn(0, 0, "Pad_A");
	public static final GamePadInputBtn PAD_B = new GamePadInputBtn(1, 1, "Pad_B");
	public static final GamePadInputBtn PAD_X = new GamePadInputBtn(2, 2, "Pad_X");
	public static final GamePadInputBtn PAD_Y = new GamePadInputBtn(3, 3, "Pad_Y");
	public static final GamePadInputBtn PAD_START = new GamePadInputBtn(4, 4, "Pad_Start");
	public static final GamePadInputBtn PAD_BACK = new GamePadInputBtn(5, 5, "Pad_Back");
	public static final GamePadInputBtn PAD_LEFT_SHOULDER = new GamePadInputBtn(6, 6, "Pad_LeftShoulder");
	public static final GamePadInputBtn PAD_RIGHT_SHOULDER = new GamePadInputBtn(7, 7, "Pad_RightShoulder");
	public static final GamePadInputBtn PAD_GUIDE = new GamePadInputBtn(8, 8, "Pad_Guide");
	public static final GamePadInputBtn PAD_LEFT_TRIGGER = new GamePadInputBtn(9, 9, "Pad_LeftTrigger");
	public static final GamePadInputBtn PAD_RIGHT_TRIGGER = new GamePadInputBtn(10, 10, "Pad_RightTrigger");
	public static final GamePadInputBtn PAD_LEFT_STICK = new GamePadInputBtn(11, 11, "Pad_LeftStick");
	public static final GamePadInputBtn PAD_RIGHT_STICK = new GamePadInputBtn(12, 12, "Pad_RightStick");
	public static final GamePadInputBtn PAD_DPAD = new GamePadInputBtn(13, 13, "Pad_DPad");
	public static final GamePadInputBtn PAD_MAX = new GamePadInputBtn(14, 14, "Pad_MAX");

	/**
	 * For every constant the index and the value are the same number; for example, PAD_GUIDE uses
	 * 8 for both.
	 */
	private GamePadInputBtn(int index, int value, String name) {
		this.name = name;
		this.value = value;
		buttonsByIndex[index] = this;
	}

	public String toString() {
		return name;
	}
}
