/*
 * Names three click modes with codes 0 to 2; the static block places each at the slot equal to its
 * code, so values[_LONG_CLICK] is the LONG_CLICK entry.
 */
package com.duowan.CloudGame;

public final class MouseClickMode
{
	public static MouseClickMode[] values = new MouseClickMode[3];

	public static final int _SHORT_CLICK = 0;

	public static final int _LONG_CLICK = 1;

	public static final int _NONE = 2;

	static
	{
		new MouseClickMode(0, _SHORT_CLICK, "SHORT_CLICK");
		new MouseClickMode(1, _LONG_CLICK, "LONG_CLICK");
		new MouseClickMode(2, _NONE, "NONE");
	}

	public String toString()
	{
		return this.name;
	}

	public MouseClickMode(int index, int value, String name)
	{
		this.name = name;
		values[index] = this;
	}

	public String name = new String();
}
