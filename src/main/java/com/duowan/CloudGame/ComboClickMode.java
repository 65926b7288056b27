/*
 * Names three click modes, PAIR, DOWN and UP, as int constants 0 to 2, and registers a named
 * instance of each in __values at class load.
 */
package com.duowan.CloudGame;

public final class ComboClickMode
{
	public static final int _PAIR = 0;

	public static final int _DOWN = 1;

	public static final int _UP = 2;

	public static ComboClickMode[] __values = new ComboClickMode[3];

	static
	{
		new ComboClickMode(0, _PAIR, "PAIR");
		new ComboClickMode(1, _DOWN, "DOWN");
		new ComboClickMode(2, _UP, "UP");
	}

	public String toString()
	{
		return name;
	}

	public String name = new String();
	public ComboClickMode(int ordValue, int value, String name)
	{
		this.name = name;
		__values[ordValue] = this;
	}
}
