/*
 * Defines two fixed instances, COOKIE and TOKEN, each built with an index, a code and a label.
 * toString returns the label.
 */
package com.duowan.HUYA;

public final class LoginStateType {
    // Declared first so the constructors below can register into it.
    private static LoginStateType[] values = new LoginStateType[2];
    /**
     * Each constructor stores itself at its index, so every index must stay below the array length
     * of 2.
     */
    public static final LoginStateType COOKIE = new LoginStateType(0, 0, "COOKIE");
    public static final LoginStateType TOKEN = new LoginStateType(1, 1, "TOKEN");
    private String label = new String();
    private int code;

    private LoginStateType(int index, int code, String label) {
        this.label = label;
        this.code = code;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
