/*
 * Registers the single switch type at index 0 of the static __values table and prints it by its
 * name.
 */
package com.duowan.HUYA;

/**
 * 开关类型
 */

public final class CommonSwitchType
{
	public static CommonSwitchType[] __values = new CommonSwitchType[1];

	static
	{
		new CommonSwitchType(0, 1, "SWITCH_TYPE_PRIVATE_SCREEN");
	}

	@Override
	public String toString()
	{
		return __T;
	}

	public CommonSwitchType(int index, int value, String desc)
	{
		__T = desc;
		__values[index] = this;
	}

	public String __T = new String();
}
