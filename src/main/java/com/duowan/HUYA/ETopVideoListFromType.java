/*
 * Three sources for a top video list as a closed class; the private constructor stores each
 * constant in the static values array, and index equals value from 0 to 2.
 */
package com.duowan.HUYA;

public final class ETopVideoListFromType {

	/**
	 * Must precede the constants, since static initializers run in textual order and the
	 * constructor writes into this array.
	 */
	static private ETopVideoListFromType[] values = new ETopVideoListFromType[3];
	/**
	* * 默认
	*/
	public static final ETopVideoListFromType defaultFrom = new ETopVideoListFromType(0, 0, "ETopVideoListFromType_DEFAULT");
	/**
	* * 开播动态
	*/
	public static final ETopVideoListFromType moment = new ETopVideoListFromType(1, 1, "ETopVideoListFromType_MOMENT");
	/**
	* * 定向第三方主播
	*/
	public static final ETopVideoListFromType presenter = new ETopVideoListFromType(2, 2, "ETopVideoListFromType_PRESENTER");
	private String name = new String();
	private int value;

	public String toString() {
		return this.name;
	}

	private ETopVideoListFromType(int index, int value, String name) {
		this.name = name;
		this.value = value;
		values[index] = this;
	}
}
