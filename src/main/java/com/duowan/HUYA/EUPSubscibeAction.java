/*
 * Two subscription actions as a closed class; the private constructor stores each constant in the
 * static values array, with unsubscribe at 0 and subscribe at 1.
 */
package com.duowan.HUYA;

public final class EUPSubscibeAction {

	static private EUPSubscibeAction[] values = new EUPSubscibeAction[2];
	/**
	* * 取消订阅
	*/
	public static final EUPSubscibeAction unsubscribe = new EUPSubscibeAction(0, 0, "EUPUNSUBSCRIBE");
	/**
	* * 订阅
	*/
	public static final EUPSubscibeAction subscribe = new EUPSubscibeAction(1, 1, "EUPSUBSCRIBE");
	private String name = new String();
	private int value;

	public String toString() {
		return this.name;
	}

	private EUPSubscibeAction(int index, int value, String name) {
		this.name = name;
		this.value = value;
		values[index] = this;
	}
}
