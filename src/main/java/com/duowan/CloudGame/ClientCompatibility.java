/*
 * Defines one client feature flag as an int constant and, at class load, registers a named
 * instance for it in __values.
 */
package com.duowan.CloudGame;

public final class ClientCompatibility
{
	public static final int _CLIENT_FEATURE_SUPPORT_START_RECEIVED_ACK = 1;

	public static ClientCompatibility[] __values = new ClientCompatibility[1];

	static
	{
		new ClientCompatibility(0, _CLIENT_FEATURE_SUPPORT_START_RECEIVED_ACK, "CLIENT_FEATURE_SUPPORT_START_RECEIVED_ACK");
	}

	public String toString()
	{
		return name;
	}

	public String name = new String();
	/**
	 * ordValue selects the __values slot; 0 is the only slot.
	 */
	public ClientCompatibility(int ordValue, int value, String name)
	{
		this.name = name;
		__values[ordValue] = this;
	}
}
