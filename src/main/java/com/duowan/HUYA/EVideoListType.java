/*
 * Six video list kinds as a closed class whose private constructor places each constant in the
 * static values array at its index; index and value are equal, 0 through 5, and toString returns
 * the name.
 */
package com.duowan.HUYA;

public final class EVideoListType {

	/**
	 * Declared first because the constants below write into it during class initialization; length
	 * 6 must grow with any new constant.
	 */
	static private EVideoListType[] values = new EVideoListType[6];
	/**
	* * 默认
	*/
	public static final EVideoListType defaultList = new EVideoListType(0, 0, "EVideoListType_DEFAULT");
	/**
	* * 最新
	*/
	public static final EVideoListType newList = new EVideoListType(1, 1, "EVideoListType_NEW");
	/**
	* * 最热
	*/
	public static final EVideoListType hot = new EVideoListType(2, 2, "EVideoListType_HOT");
	/**
	* * uid列表
	*/
	public static final EVideoListType uid = new EVideoListType(3, 3, "EVideoListType_UID");
	/**
	* * 排除uid列表
	*/
	public static final EVideoListType excludeUid = new EVideoListType(4, 4, "EVideoListType_EXCLUDE_UID");
	/**
	* * 关键字搜索
	*/
	public static final EVideoListType keyword = new EVideoListType(5, 5, "EVideoListType_KEYWORD");
	private String name = new String();
	private int value;

	public String toString() {
		return this.name;
	}

	private EVideoListType(int index, int value, String name) {
		this.name = name;
		this.value = value;
		values[index] = this;
	}
}
