/*
 * Two profile-setting kinds built as a closed class: the private constructor records each constant
 * in the static values array at its index, getValue returns its value, and toString returns its
 * name.
 */
package com.duowan.HUYA;

public final class ESetUserProfileType {

	static private ESetUserProfileType[] values = new ESetUserProfileType[2];
	public static final ESetUserProfileType thirdSet = new ESetUserProfileType(0, 0, "THIRD_SET");
	public static final ESetUserProfileType huyaUserInitializeSet = new ESetUserProfileType(1, 1, "HUYAUSER_INITIALIZE_SET");
	private String name = new String();
	private int value;

	public int getValue() {
		return this.value;
	}

	public String toString() {
		return this.name;
	}

	private ESetUserProfileType(int index, int value, String name) {
		this.name = name;
		this.value = value;
		values[index] = this;
	}
}
