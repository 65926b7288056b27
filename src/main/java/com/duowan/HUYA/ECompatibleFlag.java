/*
 * Two flag constants whose values start at one, so each value is its table index plus one:
 * PERFORMANCE_REQUIRED has index 0 and value 1, DISABLE index 1 and value 2.
 */
package com.duowan.HUYA;

public final class ECompatibleFlag
{

	private static ECompatibleFlag __values[] = new ECompatibleFlag[2];
	public static final ECompatibleFlag PERFORMANCE_REQUIRED = new ECompatibleFlag(0, 1, "ECompatibleFlag_PerformanceRequired");
	public static final ECompatibleFlag DISABLE = new ECompatibleFlag(1, 2, "ECompatibleFlag_Disable");

	public String toString()
	{
		return __T;
	}

	private ECompatibleFlag(int index, int value, String s)
	{
		__T = new String();
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private String __T;
	private int __value;

}
