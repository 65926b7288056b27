/*
 * Registers the two switch states in the static __values table, disabled at index 0 and enabled at
 * index 1; toString returns each state's name.
 */
package com.duowan.HUYA;

/**
 * 开关状态
 */

public final class CommonSwitchValue
{
	public static CommonSwitchValue[] __values = new CommonSwitchValue[2];

	static
	{
		new CommonSwitchValue(0, 0, "COMMON_SWITCH_VALUE_DISABLE");
		new CommonSwitchValue(1, 1, "COMMON_SWITCH_VALUE_ENABLE");
	}

	@Override
	public String toString()
	{
		return __T;
	}

	public CommonSwitchValue(int index, int value, String desc)
	{
		__T = desc;
		__values[index] = this;
	}

	public String __T = new String();
}
