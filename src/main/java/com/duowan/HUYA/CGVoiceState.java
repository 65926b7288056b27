/*
 * Two states, closed and opened, which the static block builds so each registers itself at
 * instances[0] and instances[1]; toString returns the name.
 */
package com.duowan.HUYA;

public final class CGVoiceState {

	public static CGVoiceState[] instances = new CGVoiceState[2];

	public String name = new String();

	// instances register themselves in the array
	static {
		new CGVoiceState(0, 0, "CGVoiceState_Closed");
		new CGVoiceState(1, 1, "CGVoiceState_Opened");
	}

	public String toString() {
		return name;
	}

	public CGVoiceState(int index, int value, String name) {
		this.name = name;
		instances[index] = this;
	}

}
