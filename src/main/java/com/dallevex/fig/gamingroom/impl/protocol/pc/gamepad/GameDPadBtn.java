/*
 * Defines the four direction-pad buttons as named constants, each carrying a one-bit mask (1, 2,
 * 4, 8), so no two masks overlap.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.gamepad;

final public class GameDPadBtn {

	/**
	 * Must stay declared before the constants, since each constant's constructor stores into it
	 * while the class initializes and would otherwise hit a null array.
	 */
	private static GameDPadBtn[] buttonsByIndex = new GameDPadBtn[4];
	private String name = new String();
	private int mask;
	
	public static final GameDPadBtn DPAD_UP = new GameDPadBtn(0, 1, "DPad_up");
	public static final GameDPadBtn DPAD_DOWN = new GameDPadBtn(1, 2, "DPad_down");
	public static final GameDPadBtn DPAD_LEFT = new GameDPadBtn(2, 4, "DPad_left");
	public static final GameDPadBtn DPAD_RIGHT = new GameDPadBtn(3, 8, "DPad_right");

	private GameDPadBtn(int index, int mask, String name) {
		this.name = name;
		this.mask = mask;
		buttonsByIndex[index] = this;
	}

	public String toString() {
		return name;
	}
}
