/*
 * Names three pressed actions (reset, lock, movable) with codes 0 to 2; toString returns the name
 * registered for each.
 */
package com.duowan.CloudGame;

public final class PressedAction
{
	public static PressedAction[] values = new PressedAction[3];

	public static final int _RESET = 0;

	public static final int _LOCK = 1;

	public static final int _MOVABLE = 2;

	static
	{
		new PressedAction(0, _RESET, "RESET");
		new PressedAction(1, _LOCK, "LOCK");
		new PressedAction(2, _MOVABLE, "MOVABLE");
	}

	public String toString()
	{
		return this.name;
	}

	public PressedAction(int index, int value, String name)
	{
		this.name = name;
		// A repeated index would overwrite the earlier entry in that slot.
		values[index] = this;
	}

	public String name = new String();
}
