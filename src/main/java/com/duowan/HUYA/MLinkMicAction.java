/*
 * Defines a fixed set of named link-mic action constants, each pairing an integer code with a text
 * label, in the style of an enum. Every constructor call records its instance in a static lookup
 * array at its index, and toString returns the label.
 */
package com.duowan.HUYA;

public final class MLinkMicAction {
	/**
	 * Declared before the constants so that it already exists when their constructors run. Its
	 * sixteen slots match indices 0 to 15, and a constant with index 16 or higher would throw
	 * ArrayIndexOutOfBoundsException during class initialisation.
	 */
	private static MLinkMicAction[] valuesByOrdinal = new MLinkMicAction[16];

	public final static MLinkMicAction ACTION_BEGIN = new MLinkMicAction(0, 0, "MLINKMIC_ACTION_BEGIN");

	public final static MLinkMicAction OPEN = new MLinkMicAction(1, 1, "MLINKMIC_OPEN");

	public final static MLinkMicAction CLOSE = new MLinkMicAction(2, 2, "MLINKMIC_CLOSE");

	public final static MLinkMicAction LOCK_SEAT = new MLinkMicAction(3, 3, "MLINKMIC_LOCK_SEAT");

	public final static MLinkMicAction UNLOCK_SEAT = new MLinkMicAction(4, 4, "MLINKMIC_UNLOCK_SEAT");

	public final static MLinkMicAction INVITE_USER = new MLinkMicAction(5, 5, "MLINKMIC_INVITE_USER");

	public final static MLinkMicAction KICK_USER = new MLinkMicAction(6, 6, "MLINKMIC_KICK_USER");

	public final static MLinkMicAction MUTE_USER = new MLinkMicAction(7, 7, "MLINKMIC_MUTE_USER");

	public final static MLinkMicAction UNMUTE_USER = new MLinkMicAction(8, 8, "MLINKMIC_UNMUTE_USER");

	public final static MLinkMicAction GET_SEAT = new MLinkMicAction(9, 9, "MLINKMIC_GET_SEAT");

	public final static MLinkMicAction RELEASE_SEAT = new MLinkMicAction(10, 10, "MLINKMIC_RELEASE_SEAT");

	public final static MLinkMicAction SPEAK_BEGIN = new MLinkMicAction(11, 11, "MLINKMIC_SPEAK_BEGIN");

	public final static MLinkMicAction SPEAK_END = new MLinkMicAction(12, 12, "MLINKMIC_SPEAK_END");

	public final static MLinkMicAction SPEAK_HOLD = new MLinkMicAction(13, 13, "MLINKMIC_SPEAK_HOLD");

	public final static MLinkMicAction INVITE_USER_BAT = new MLinkMicAction(14, 14, "MLINKMIC_INVITE_USER_BAT");

	public final static MLinkMicAction ACTION_END = new MLinkMicAction(15, 15, "MLINKMIC_ACTION_END");

	public String toString() {
		return label;
	}

	/**
	 * Private so that only the constants above exist. index picks the lookup slot and value
	 * becomes the code, and every constant here passes the same number for both.
	 */
	private MLinkMicAction(int index, int value, String label) {
		this.label = label;
		code = value;
		valuesByOrdinal[index] = this;
	}

	/**
	 * The constructor replaces the initializer's empty string, so label always holds the name
	 * passed there.
	 */
	private String label = new String();
	private int code;
}
