/*
 * Defines a fixed set of named payment result codes as static constants, each carrying an int
 * value and a name that toString returns. The private constructor records every constant into
 * valuesByCode at its index. For that to work, the array must be created before any constant, and
 * Java's textual order of static initialization ensures this. Because the constructor is private,
 * no constants beyond these can exist.
 */
package com.duowan.HUYA;

public final class PayRespCode {
    // Declared first so it exists before the constants below register themselves.
    private static PayRespCode[] valuesByCode = new PayRespCode[27];
    /**
     * Constants are listed by name, not by code, so their indices appear out of order. An index of
     * 27 or more would make class initialization fail with an ArrayIndexOutOfBoundsException.
     */
    public static final PayRespCode ANTIBRUSH = new PayRespCode(11, 11, "ER_PAYRESPCODE_ANTIBRUSH");
    public static final PayRespCode CLOSE = new PayRespCode(6, 6, "ER_PAYRESPCODE_CLOSE");
    public static final PayRespCode CONFIRM = new PayRespCode(1, 1, "ER_PAYRESPCODE_CONFIRM");
    public static final PayRespCode ERR_OBJECT = new PayRespCode(23, 23, "ER_PAYRESPCODE_ERROBJECT");
    public static final PayRespCode FAIL = new PayRespCode(2, 2, "ER_PAYRESPCODE_FAIL");
    public static final PayRespCode IN_BLACKLIST = new PayRespCode(17, 17, "ER_PAYRESPCODE_INBACKLIST");
    public static final PayRespCode INVALID_TYPE = new PayRespCode(8, 8, "ER_PAYRESPCODE_INVAILDTYPE");
    public static final PayRespCode NOT_ALLOW = new PayRespCode(5, 5, "ER_PAYRESPCODE_NOTALLOW");
    public static final PayRespCode NOT_ENOUGH_MONEY = new PayRespCode(3, 3, "ER_PAYRESPCODE_NOTENOUGHMONEY");
    public static final PayRespCode NOT_IN_LEVEL = new PayRespCode(4, 4, "ER_PAYRESPCODE_NOTINLEVEL");
    public static final PayRespCode NO_PRIVILEGE = new PayRespCode(25, 25, "ER_PAYRESPCODE_NOPRIVILEGE");
    public static final PayRespCode NO_RESOURCE = new PayRespCode(13, 13, "ER_PAYRESPCODE_NORESOURCE");
    public static final PayRespCode OK = new PayRespCode(0, 0, "ER_PAYRESPCODE_OK");
    public static final PayRespCode OVER_DAY_LIMIT = new PayRespCode(19, 19, "ER_PAYRESPCODE_OVERDAYLIMIT");
    public static final PayRespCode OVER_FREQUENCY = new PayRespCode(15, 15, "ER_PAYRESPCODE_OVERFREQUENCY");
    public static final PayRespCode OVER_LIMIT = new PayRespCode(9, 9, "ER_PAYRESPCODE_OVERLIMIT");
    public static final PayRespCode ORDER_EXIST = new PayRespCode(16, 16, "ER_PAYRESPCODE_ORDEREXIST");
    public static final PayRespCode ORDER_INVALID = new PayRespCode(20, 20, "ER_PAYRESPCODE_ORDERINVALID");
    public static final PayRespCode PARAM = new PayRespCode(12, 12, "ER_PAYRESPCODE_PARAM");
    public static final PayRespCode PAYINFO_RETURN = new PayRespCode(7, 7, "ER_PAYRESPCODE_PAYINFORETURN");
    public static final PayRespCode PRESENT_BANNED = new PayRespCode(22, 22, "ER_PAYRESPCODE_PRESENTBANNED");
    public static final PayRespCode SIGN_ERROR = new PayRespCode(21, 21, "ER_PAYRESPCODE_SIGNERROR");
    public static final PayRespCode UDB = new PayRespCode(10, 10, "ER_PAYRESPCODE_UDB");
    public static final PayRespCode UNCREDIT_USER = new PayRespCode(24, 24, "ER_PAYRESPCODE_UNCREDITUSER");
    public static final PayRespCode UNCREDIT_USER_V2 = new PayRespCode(26, 26, "ER_PAYRESPCODE_UNCREDITUSERV2");
    public static final PayRespCode USER_RISK_FAIL = new PayRespCode(18, 18, "ER_PAYRESPCODE_USERRISKFAIL");
    public static final PayRespCode YBDJ = new PayRespCode(14, 14, "ER_PAYRESPCODE_YBDJ");
    /**
     * Instance field initializers run before the constructor body, so the constructor replaces
     * this empty string with name straight away.
     */
    private String codeName = new String();
    private int codeValue;

    /**
     * index and code are separate parameters but are always equal here, and a repeated index would
     * overwrite the earlier constant's slot.
     */
    private PayRespCode(int index, int code, String name) {
        this.codeName = name;
        this.codeValue = code;
        valuesByCode[index] = this;
    }

    public String toString() {
        return this.codeName;
    }
}
