/*
 * Defines eleven login origins as constants of a closed class, each with an index, a numeric value
 * one above that index, and a name returned by toString.
 */
package com.duowan.HUYA;

public final class FromType {
    private String name = new String();
    // Registry of all constants, indexed by ordinal
    private static FromType[] instances = new FromType[11];
    public static final FromType LOGIN_PC = new FromType(0, 1, "ENUM_LOGIN_PC");
    public static final FromType LOGIN_ANDROID = new FromType(1, 2, "ENUM_LOGIN_ANDROID");
    public static final FromType LOGIN_IOS = new FromType(2, 3, "ENUM_LOGIN_IOS");
    public static final FromType LOGIN_WIN_PHONE = new FromType(3, 4, "ENUM_LOGIN_WIN_PHONE");
    public static final FromType LOGIN_WEB = new FromType(4, 5, "ENUM_LOGIN_WEB");
    public static final FromType LOGIN_SJIOS = new FromType(5, 6, "ENUM_LOGIN_SJIOS");
    public static final FromType LOGIN_SJANDROID = new FromType(6, 7, "ENUM_LOGIN_SJANDRIOD");
    public static final FromType LOGIN_XIAOMI = new FromType(7, 8, "ENUM_LOGIN_XIAOMI");
    public static final FromType LOGIN_EXEPC = new FromType(8, 9, "ENUM_LOGIN_EXEPC");
    public static final FromType LOGIN_WEIXINH5 = new FromType(9, 10, "ENUM_LOGIN_WEIXINH5");
    public static final FromType LOGIN_LIANYUN = new FromType(10, 11, "ENUM_LOGIN_LIANYUN");
    private int value;

    private FromType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        // Stores the constant at its index, so adding a constant with index 11 or more needs a
        // larger array.
        instances[index] = this;
    }

    public String toString() {
        return this.name;
    }

}
