/*
 * Names two pointer modes, trackpad and mouse, with codes 0 and 1 stored at the matching slots of
 * values when the class loads.
 */
package com.duowan.CloudGame;

public final class MouseMode
{
	/**
	 * Declared above the static block, so the array already exists when the constructors write
	 * into it.
	 */
	public static MouseMode[] values = new MouseMode[2];

	public static final int _TRACKPAD = 0;

	public static final int _MOUSE = 1;

	static
	{
		new MouseMode(0, _TRACKPAD, "TRACKPAD");
		new MouseMode(1, _MOUSE, "MOUSE");
	}

	public String toString()
	{
		return this.name;
	}

	public MouseMode(int index, int value, String name)
	{
		this.name = name;
		values[index] = this;
	}

	public String name = new String();
}
