/*
 * Two review kinds as a closed class; the constructor stores each constant in the static values
 * array, with comm at 0 and god at 1.
 */
package com.duowan.HUYA;

//评价分类

public final class EViewType {

	static private EViewType[] values = new EViewType[2];
	public static final EViewType comm = new EViewType(0, 0, "E_COMM"); //普通评价
	public static final EViewType god = new EViewType(1, 1, "E_GOD"); //神评
	private String name = new String();
	private int value;

	public String toString() {
		return this.name;
	}

	private EViewType(int index, int value, String name) {
		this.name = name;
		this.value = value;
		values[index] = this;
	}
}
