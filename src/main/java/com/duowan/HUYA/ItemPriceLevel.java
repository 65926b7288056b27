/*
 * Fixed set of four price-level constants, each with an index, a code and a label; each constant
 * registers itself in valuesById at its index, and toString returns the label.
 */
package com.duowan.HUYA;

public final class ItemPriceLevel {
	/**
	 * Declared above the constants so it already exists when their constructors write into it;
	 * length 4 covers indices 0 to 3.
	 */
	private static ItemPriceLevel[] valuesById = new ItemPriceLevel[4];
	public final static ItemPriceLevel LV0 = new ItemPriceLevel(0, 0,
			"ItemPriceLevel_LV0");
	public final static ItemPriceLevel LV1 = new ItemPriceLevel(1, 1,
			"ItemPriceLevel_LV1");
	public final static ItemPriceLevel LV2 = new ItemPriceLevel(2, 2,
			"ItemPriceLevel_LV2");
	public final static ItemPriceLevel LV3 = new ItemPriceLevel(3, 3,
			"ItemPriceLevel_LV3");

  private String label = new String();
  private int code = 0;

	public String toString() {
		return this.label;
	}

	private ItemPriceLevel(int index, int code, String label) {
		this.label = label;
		this.code = code;
		valuesById[index] = this;
	}
}
