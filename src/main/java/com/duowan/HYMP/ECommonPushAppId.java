/*
 * Defines four fixed push app id constants, each with a numeric code and a label that toString
 * returns.
 */
package com.duowan.HYMP;

public final class ECommonPushAppId {
	private String label = new String();
	private int value;
	private static ECommonPushAppId[] instancesByOrdinal = new ECommonPushAppId[4];
	public static final ECommonPushAppId liveApp = new ECommonPushAppId(0, 1,
			"ECommonPushAppId_Live");
	public static final ECommonPushAppId asstApp = new ECommonPushAppId(1, 2,
			"ECommonPushAppId_Asst");
	public static final ECommonPushAppId gameApp = new ECommonPushAppId(2, 3,
			"ECommonPushAppId_Game");
	public static final ECommonPushAppId licoApp = new ECommonPushAppId(3, 4,
			"ECommonPushAppId_Lico");

	/**
	 * index is the array slot and value is the code. Here each value is index plus one, so liveApp
	 * sits in slot 0 with value 1.
	 */
	private ECommonPushAppId(int index, int value, String label) {
		this.label = label;
		this.value = value;
		instancesByOrdinal[index] = this;
	}

	public String toString() {
		return this.label;
	}
}
