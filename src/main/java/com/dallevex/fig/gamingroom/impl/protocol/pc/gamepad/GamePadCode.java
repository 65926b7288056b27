/*
 * Defines three named result codes: success is 0 and the two failure kinds are -1 and -2. Each
 * constructor stores its instance into a static table by index.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.gamepad;

final public class GamePadCode {

	private static GamePadCode[] codesByIndex = new GamePadCode[3];
	private String name = new String();
	private int code;
	
	public static final GamePadCode DRIVER_NOT_EXISTS = new GamePadCode(0, -2, "GPC_DRIVER_NOT_EXISTS");
	public static final GamePadCode FAILURE = new GamePadCode(1, -1, "GPC_FAILURE");
	public static final GamePadCode SUCCESS = new GamePadCode(2, 0, "GPC_SUCCESS");

	private GamePadCode(int index, int code, String name) {
		this.name = name;
		this.code = code;
		codesByIndex[index] = this;
	}

	public String toString() {
		return name;
	}
}
