/*
 * Four status constants whose index and code are equal (0 to 3); each stores itself in valuesById
 * at its index and prints as its label.
 */
package com.duowan.HUYA;

public final class ItemStatus {
	private static ItemStatus[] valuesById = new ItemStatus[4];

	public final static ItemStatus None = new ItemStatus(0, 0,
			"ItemStatus_NULL");

	public final static ItemStatus Added = new ItemStatus(1, 1,
			"ItemStatus_Added");

	public final static ItemStatus PreShelves = new ItemStatus(2, 2,
			"ItemStatus_PreShelves");

	public final static ItemStatus Shelves = new ItemStatus(3, 3,
			"ItemStatus_Shelves");

  private String label = new String();
  private int code = 0;

	public String toString() {
		return this.label;
	}

	/**
	 * Private, so the set of constants is closed; adding a fifth means enlarging valuesById first.
	 */
	private ItemStatus(int index, int code, String label) {
		this.label = label;
		this.code = code;
		valuesById[index] = this;
	}
}
