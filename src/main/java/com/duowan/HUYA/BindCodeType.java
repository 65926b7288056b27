/*
 * Enum-like set of two code kinds that register themselves in VALUES at class initialisation.
 */
package com.duowan.HUYA;

public final class BindCodeType {

	/**
	 * Must be declared before the constants so the array exists when their constructors run.
	 */
	private static BindCodeType[] VALUES = new BindCodeType[2];

	public static final BindCodeType AUTH_CODE = new BindCodeType(0, 0,
			"AUTH_CODE");

	public static final BindCodeType ACCESS_TOKEN = new BindCodeType(1, 1,
			"ACCESS_TOKEN");

	private String name = new String();

	private int ordinal;

	private BindCodeType(int index, int enum_, String strName) {
		name = strName;
		ordinal = enum_;
		VALUES[index] = this;
	}

	public String toString() {
		return name;
	}

}
