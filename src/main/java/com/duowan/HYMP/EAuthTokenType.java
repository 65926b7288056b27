/*
 * Defines five fixed auth token type constants, each with a numeric code and a display label. The
 * private constructor allows no other instances.
 */
package com.duowan.HYMP;

public final class EAuthTokenType {
	private String label = new String();
	private int value;
	private static EAuthTokenType[] instancesByOrdinal = new EAuthTokenType[5];
	public static final EAuthTokenType udbToken = new EAuthTokenType(0, 0,
			"UDB_TOKEN");
	public static final EAuthTokenType udbOtp = new EAuthTokenType(1, 1,
			"UDB_OTP");
	public static final EAuthTokenType huyaUdb = new EAuthTokenType(2, 2,
			"HUYA_UDB");
	public static final EAuthTokenType huyaUdbHybird = new EAuthTokenType(3, 3,
			"HUYA_UDB_HYBIRD");
	public static final EAuthTokenType overseasUdb = new EAuthTokenType(4, 10,
			"OVERSEAS_UDB");

	/**
	 * index picks the slot in instancesByOrdinal and is separate from value: overseasUdb sits in
	 * slot 4 but has value 10.
	 */
	private EAuthTokenType(int index, int value, String label) {
		this.label = label;
		this.value = value;
		instancesByOrdinal[index] = this;
	}

	public String toString() {
		return this.label;
	}
}
