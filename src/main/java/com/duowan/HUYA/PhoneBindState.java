/*
 * Enum-like class with three fixed phone binding states, each holding an int value and a name that
 * toString returns.
 */
package com.duowan.HUYA;

// 手机绑定状态
public final class PhoneBindState {
    /**
     * Declared before the constants so the array already exists when their constructors store
     * themselves at their index.
     */
    private static PhoneBindState[] __values = new PhoneBindState[3];
    public static final PhoneBindState BIND_LOGIN = new PhoneBindState(2, 2, "BIND_LOGIN");
    public static final PhoneBindState BIND_SECRET_SECURITY = new PhoneBindState(1, 1, "BIND_SECRET_SECURITY");
    public static final PhoneBindState UNBIND = new PhoneBindState(0, 0, "UNBIND");
    private int __value;
    private String __T = new String();

    private PhoneBindState(int index, int value, String str) {
        this.__T = str;
        this.__value = value;
        __values[index] = this;
    }

    public String toString() {
        return this.__T;
    }
}
