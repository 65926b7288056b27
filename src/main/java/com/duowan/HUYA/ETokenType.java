/*
 * Four login token kinds as a closed class; each constant's private constructor puts it in the
 * static values array at its index, which matches its value, and toString returns the name.
 */
package com.duowan.HUYA;

//
// 用户名密码登录方式
//

public final class ETokenType {

	static private ETokenType[] values = new ETokenType[4];
	public static final ETokenType udbToken = new ETokenType(0, 0, "UDB_TOKEN"); //udb token登录
	public static final ETokenType udbOtp = new ETokenType(1, 1, "UDB_OTP"); //udb otp登录
	public static final ETokenType huyaUdb = new ETokenType(2, 2, "HUYA_UDB"); //huya udb登录
	public static final ETokenType huyaUdbHybrid = new ETokenType(3, 3, "HUYA_UDB_HYBIRD"); //huya udb hybird登录
	private String name = new String();
	private int value;

	public String toString() {
		return this.name;
	}

	private ETokenType(int index, int value, String name) {
		this.name = name;
		this.value = value;
		values[index] = this;
	}
}
