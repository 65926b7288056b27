/*
 * Three share kinds as a closed class whose constructor files each constant in the static values
 * array; values start at 1 while indexes start at 0, so miniProgram is index 0, value 1.
 */
package com.duowan.HUYA;

public final class EShareType {

	static private EShareType[] values = new EShareType[3];
	/**
	* * 小程序
	*/
	public static final EShareType miniProgram = new EShareType(0, 1, "SHARE_TYPE_MINI_PROGRAM");
	/**
	* * url
	*/
	public static final EShareType url = new EShareType(1, 2, "SHARE_TYPE_URL");
	/**
	* 海报分享
	*/
	public static final EShareType picture = new EShareType(2, 3, "SHARE_TYPE_PICTURE");
	private String name = new String();
	private int value;

	public String toString() {
		return this.name;
	}

	private EShareType(int index, int value, String name) {
		this.name = name;
		this.value = value;
		values[index] = this;
	}
}
