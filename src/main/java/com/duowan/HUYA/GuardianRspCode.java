/*
 * Fixed set of three named response codes, each built once as a constant that stores its code
 * number and name.
 */
package com.duowan.HUYA;

public final class GuardianRspCode {
	// Declared first so it exists when the constants below register themselves.
	private static GuardianRspCode codeTable[] = new GuardianRspCode[3];
	public static final GuardianRspCode OK = new GuardianRspCode(0, 0, "E_OK");
	public static final GuardianRspCode NOT_FOUND = new GuardianRspCode(1,
			100, "E_NotFound");
	public static final GuardianRspCode UNKNOWN = new GuardianRspCode(2, 101,
			"E_Unknow");

	public String toString() {
		return name;
	}

	/**
	 * Registers the instance at index in codeTable; indices 0 to 2 fill its three slots.
	 */
	private GuardianRspCode(int index, int code, String name) {
		this.name = name;
		this.code = code;
		codeTable[index] = this;
	}

	private int code;
	private String name = new String();

}
