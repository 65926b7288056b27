/*
 * Defines a fixed set of codec type constants, each built once during class initialization with a
 * table slot, an integer value and a display name that toString returns.
 */
package com.duowan.HUYA;

public final class ECodecType
{

	/**
	 * Declared before the constants so the table already exists when their constructors store
	 * themselves; its length of nine must exceed every index passed below.
	 */
	private static ECodecType __values[] = new ECodecType[9];
	public static final ECodecType H264 = new ECodecType(0, 0, "H264");
	public static final ECodecType NV_H265 = new ECodecType(1, 1, "NV_H265");
	public static final ECodecType NV_H264 = new ECodecType(2, 2, "NV_H264");
	public static final ECodecType MY_H264 = new ECodecType(3, 3, "MY_H264");
	public static final ECodecType INTEL_H265 = new ECodecType(4, 4, "INTEL_H265");
	public static final ECodecType INTEL_H264 = new ECodecType(5, 5, "INTEL_H264");
	public static final ECodecType X265 = new ECodecType(6, 6, "X265");
	public static final ECodecType AMD_H264 = new ECodecType(7, 7, "AMD_H264");
	public static final ECodecType AMD_H265 = new ECodecType(8, 8, "AMD_H265");

	public String toString()
	{
		return __T;
	}

	private ECodecType(int index, int value, String s)
	{
		__T = new String();
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private String __T;
	private int __value;

}
