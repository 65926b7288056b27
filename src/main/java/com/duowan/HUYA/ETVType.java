/*
 * Three display types as a closed class; the private constructor stores each constant in the
 * static values array, with index and value equal from 0 to 2.
 */
package com.duowan.HUYA;

/**
* * 类型
 *
*/

public final class ETVType {

	static private ETVType[] values = new ETVType[3];
	/**
	* * 黑白色
	*/
	public static final ETVType blackWhite = new ETVType(0, 0, "ETV_TYPE_BLACK_WHITE");
	/**
	* * 默认彩色
	*/
	public static final ETVType color = new ETVType(1, 1, "ETV_TYPE_COLOR");
	/**
	* * 大号彩色
	*/
	public static final ETVType largeColor = new ETVType(2, 2, "ETV_TYPE_LARGE_COLOR");
	private String name = new String();
	private int value;

	public String toString() {
		return this.name;
	}

	private ETVType(int index, int value, String name) {
		this.name = name;
		this.value = value;
		values[index] = this;
	}
}
