/*
 * Enum-like pair of bind states whose constructor records each one in VALUES.
 */
package com.duowan.HUYA;

public final class BindState {

	/**
	 * The length 2 must equal the number of constants, or the constructor's store goes out of
	 * bounds.
	 */
	private static BindState[] VALUES = new BindState[2];

	public static final BindState UNBIND = new BindState(0, 0, "UNBIND");

	public static final BindState BIND = new BindState(1, 1, "BIND");

	private String name = new String();

	private int ordinal;

	private BindState(int index, int enum_, String strName) {
		name = strName;
		ordinal = enum_;
		VALUES[index] = this;
	}

	public String toString() {
		return name;
	}

}
