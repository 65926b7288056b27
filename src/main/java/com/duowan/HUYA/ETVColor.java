/*
 * Nine color choices as a closed class; each constant's private constructor places it in the
 * static values array at its index, which equals its value, and toString returns the name string.
 */
package com.duowan.HUYA;

public final class ETVColor {

	/**
	 * Sized to exactly nine, so a tenth constant would fail with an out-of-bounds error while the
	 * class initializes.
	 */
	static private ETVColor[] values = new ETVColor[9];
	/**
	* * 白
	*/
	public static final ETVColor white = new ETVColor(0, 0, "ETV_RGB_FFFFFF");
	/**
	* * 柠檬绿
	*/
	public static final ETVColor lime = new ETVColor(1, 1, "ETV_RGB_9FDE33");
	/**
	* * 薄荷绿
	*/
	public static final ETVColor mint = new ETVColor(2, 2, "ETV_RGB_33DE65");
	/**
	* * 青色
	*/
	public static final ETVColor cyan = new ETVColor(3, 3, "ETV_RGB_50DBDB");
	/**
	* * 天蓝色
	*/
	public static final ETVColor skyBlue = new ETVColor(4, 4, "ETV_RGB_1ABBFF");
	/**
	* * 粉红
	*/
	public static final ETVColor pink = new ETVColor(5, 5, "ETV_RGB_FF76B6");
	/**
	* * 红色
	*/
	public static final ETVColor red = new ETVColor(6, 6, "ETV_RGB_FF5151");
	/**
	* * 橙色
	*/
	public static final ETVColor orange = new ETVColor(7, 7, "ETV_RGB_FF8300");
	/**
	* * 黄色
	*/
	public static final ETVColor yellow = new ETVColor(8, 8, "ETV_RGB_FFDE00");
	private String name = new String();
	private int value;

	public String toString() {
		return this.name;
	}

	private ETVColor(int index, int value, String name) {
		this.name = name;
		this.value = value;
		values[index] = this;
	}
}
