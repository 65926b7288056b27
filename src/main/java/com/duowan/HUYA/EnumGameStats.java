/*
 * Defines eight fixed game-state constants, each with a private index, an integer value and a name
 * that toString returns, and each registers itself in a static table by index.
 */
package com.duowan.HUYA;

public final class EnumGameStats {
	// must be initialised before the constants below, whose constructors fill it
	private static EnumGameStats[] __values = new EnumGameStats[8];

	/**
	 * Index and value differ by one: PLAYING sits at slot 0 but carries value 1, and BREAK_CLOSE
	 * sits at slot 7 with value 8.
	 */
	public final static EnumGameStats PLAYING = new EnumGameStats(0, 1, "kStatPlaying");
	public final static EnumGameStats PAUSE = new EnumGameStats(1, 2, "kStatPause");
	public final static EnumGameStats END = new EnumGameStats(2, 3, "kStatEnd");
	public final static EnumGameStats CLOSE = new EnumGameStats(3, 4, "kStatClose");
	public final static EnumGameStats END_NOTIFY = new EnumGameStats(4, 5, "kStatEndNotify");
	public final static EnumGameStats UN_ACTIVE = new EnumGameStats(5, 6, "kStatUnActive");
	public final static EnumGameStats BREAK_END = new EnumGameStats(6, 7, "kStatBreakEnd");
	public final static EnumGameStats BREAK_CLOSE = new EnumGameStats(7, 8, "kStatBreakClose");

	private int __value;
	private String __name = new String();

	/**
	 * The index must be below the table size of 8; a larger one fails class initialisation with an
	 * out-of-bounds error.
	 */
	private EnumGameStats(int index, int value, String name) {
		__value = value;
		__name = name;
		__values[index] = this;
	}

	public String toString() {
		return __name;
	}
}
