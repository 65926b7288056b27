/*
 * Five client terminal kinds as a closed class whose private constructor files each constant in
 * the static values array. Values are offset by one from indexes, so pc is index 0, value 1, and
 * web is index 4, value 5.
 */
package com.duowan.HUYA;

public final class ETerminalType {

	static private ETerminalType[] values = new ETerminalType[5];
	public static final ETerminalType pc = new ETerminalType(0, 1, "ETerminalTypePC");
	public static final ETerminalType android = new ETerminalType(1, 2, "ETerminalTypeAndroid");
	public static final ETerminalType ios = new ETerminalType(2, 3, "ETerminalTypeIos");
	public static final ETerminalType winPhone = new ETerminalType(3, 4, "ETerminalTypeWinPhone");
	public static final ETerminalType web = new ETerminalType(4, 5, "ETerminalTypeWeb");
	private String name = new String();
	private int value;

	public String toString() {
		return this.name;
	}

	private ETerminalType(int index, int value, String name) {
		this.name = name;
		this.value = value;
		values[index] = this;
	}
}
