/*
 * Defines eight fixed limit and order error codes as constants, each carrying a table index, a
 * numeric code and a name returned by toString.
 */
package com.duowan.HUYA;

public final class EnumLimitErrorCode {
	// must be initialised before the constants below, whose constructors fill it
	private static EnumLimitErrorCode[] __values = new EnumLimitErrorCode[8];

	/**
	 * Indexes run 0 to 7 while codes run 10009 to 10016, so code minus 10009 gives the slot:
	 * BET_LIMIT_AMOUNT is code 10011 at slot 2.
	 */
	public final static EnumLimitErrorCode BUY_BET_LIMIT_AMOUNT = new EnumLimitErrorCode(0, 10009, "kErrBuyBetLimitAmount");
	public final static EnumLimitErrorCode BUY_BET_LIMIT_COUNT = new EnumLimitErrorCode(1, 10010, "kErrBuyBetLimitCount");
	public final static EnumLimitErrorCode BET_LIMIT_AMOUNT = new EnumLimitErrorCode(2, 10011, "kErrBetLimitAmount");
	public final static EnumLimitErrorCode BET_LIMIT_TOTAL_AMOUNT = new EnumLimitErrorCode(3, 10012, "kErrBetLimitTotalAmount");
	public final static EnumLimitErrorCode BET_LIMIT_COUNT = new EnumLimitErrorCode(4, 10013, "kErrBetLimitCount");
	public final static EnumLimitErrorCode PRESENTER_LIMIT_COUNT = new EnumLimitErrorCode(5, 10014, "kErrPresenterLimitCount");
	public final static EnumLimitErrorCode PRESENTER_END_OVERDURATION = new EnumLimitErrorCode(6, 10015, "kErrPresenterEndOverduration");
	public final static EnumLimitErrorCode ORDER_ID = new EnumLimitErrorCode(7, 10016, "kErrOrderId");

	private int __value;
	private String __name = new String();

	/**
	 * Adding a constant needs both a new unused index and a larger table, since the array holds
	 * exactly 8 entries.
	 */
	private EnumLimitErrorCode(int index, int value, String name) {
		__value = value;
		__name = name;
		__values[index] = this;
	}

	public String toString() {
		return __name;
	}
}
