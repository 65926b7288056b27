/*
 * Six color constants built like the other constant classes here: index and code match (0 to 5),
 * each stores itself in valuesById, and toString yields its label.
 */
package com.duowan.HUYA;

public final class ItemStreamColor {
	/**
	 * Must stay above the constants because static initializers run in textual order and the
	 * constructor writes into this array; length 6 equals the constant count.
	 */
	private static ItemStreamColor[] valuesById = new ItemStreamColor[6];

	public final static ItemStreamColor None = new ItemStreamColor(0, 0,
			"ItemStreamColor_None");

	public final static ItemStreamColor Green = new ItemStreamColor(1, 1,
			"ItemStreamColor_Green");

	public final static ItemStreamColor Blue = new ItemStreamColor(2, 2,
			"ItemStreamColor_Blue");

	public final static ItemStreamColor Red = new ItemStreamColor(3, 3,
			"ItemStreamColor_Red");

	public final static ItemStreamColor Purple = new ItemStreamColor(4, 4,
			"ItemStreamColor_Purple");

	public final static ItemStreamColor Gold = new ItemStreamColor(5, 5,
			"ItemStreamColor_Gold");

  private String label = new String();
  private int code = 0;

	public String toString() {
		return this.label;
	}

	/**
	 * An index of 6 or more would throw ArrayIndexOutOfBoundsException while the class
	 * initializes.
	 */
	private ItemStreamColor(int index, int code, String label) {
		this.label = label;
		this.code = code;
		valuesById[index] = this;
	}
}
