/*
 * Fixed set of three rank kinds as singleton constants, each holding a value equal to its index
 * and a name that toString returns.
 */
package com.duowan.HUYA;

public final class GuestRankType {
	// Declared first so it exists when the constants below register themselves.
	private static GuestRankType valueTable[] = new GuestRankType[3];
	public static final GuestRankType ALL_RANK = new GuestRankType(0, 0,
			"E_ALL_RANK");
	public static final GuestRankType LOVE_RANK = new GuestRankType(1, 1,
			"E_LOVE_RANK");
	public static final GuestRankType DISS_RANK = new GuestRankType(2, 2,
			"E_DISS_RANK");

	public String toString() {
		return name;
	}

	/**
	 * Stores itself at index in valueTable, whose length of 3 fits the three constants.
	 */
	private GuestRankType(int index, int value, String name) {
		this.name = name;
		this.value = value;
		valueTable[index] = this;
	}

	private int value;
	private String name = new String();

}
