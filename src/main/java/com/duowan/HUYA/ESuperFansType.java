/*
 * Three super-fan kinds as a closed class; the private constructor stores each constant in the
 * static values array at its index, which here equals its value.
 */
package com.duowan.HUYA;

/**
* 超粉类型
 *
*/

public final class ESuperFansType {

	/**
	 * Declared before the constants so the array exists when their constructors run; length 3 fits
	 * exactly three.
	 */
	static private ESuperFansType[] values = new ESuperFansType[3];
	/**
	* 非超粉
	*/
	public static final ESuperFansType none = new ESuperFansType(0, 0, "E_SF_TYPE_NON");
	/**
	* 月超粉
	*/
	public static final ESuperFansType normal = new ESuperFansType(1, 1, "E_SF_TYPE_NORMAL");
	/**
	* 年超粉
	*/
	public static final ESuperFansType year = new ESuperFansType(2, 2, "E_SF_TYPE_YEAR");
	private String name = new String();
	private int value;

	public String toString() {
		return this.name;
	}

	private ESuperFansType(int index, int value, String name) {
		this.name = name;
		this.value = value;
		values[index] = this;
	}
}
