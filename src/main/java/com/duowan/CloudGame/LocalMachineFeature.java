/*
 * Named bit-flag constants, plus a values table that the static block fills once when the class
 * loads.
 */
package com.duowan.CloudGame;

public final class LocalMachineFeature
{
	public static LocalMachineFeature[] values = new LocalMachineFeature[3];

	/**
	 * Each value is a distinct power of two, so flags combine by OR: 1 | 4 = 5 sets the first and
	 * third.
	 */
	public static final int _LM_FEATURE_SUPPORT_START_RECEIVED = 1;

	public static final int _LM_FEATURE_SUPPORT_CHANGEPROXY_STOP_ACK = 2;

	public static final int _LM_FEATURE_SUPPORT_RECONNECT_REQURIE_ACK = 4;

	static
	{
		new LocalMachineFeature(0, _LM_FEATURE_SUPPORT_START_RECEIVED, "LM_FEATURE_SUPPORT_START_RECEIVED");
		new LocalMachineFeature(1, _LM_FEATURE_SUPPORT_CHANGEPROXY_STOP_ACK, "LM_FEATURE_SUPPORT_CHANGEPROXY_STOP_ACK");
		new LocalMachineFeature(2, _LM_FEATURE_SUPPORT_RECONNECT_REQURIE_ACK, "LM_FEATURE_SUPPORT_RECONNECT_REQURIE_ACK");
	}

	public String toString()
	{
		return this.name;
	}

	public LocalMachineFeature(int index, int value, String name)
	{
		this.name = name;
		// The slot comes from index, not from value, so the flag with value 4 sits at values[2].
		values[index] = this;
	}

	public String name = new String();
}
