/*
 * Names two popup window sources, eLaunchApp and eLoginSucc, stored in __values at positions 0 and
 * 1, which match their declared values.
 */
package com.duowan.HUYA;

public final class EPopupWindowSource {
    public static EPopupWindowSource[] __values = new EPopupWindowSource[2];
    public String __T = new String();

    static {
        new EPopupWindowSource(0, 0, "eLaunchApp");
        new EPopupWindowSource(1, 1, "eLoginSucc");
    }

    @Override
    public String toString() {
        return this.__T;
    }

    public EPopupWindowSource(int i, int i2, String str) {
        this.__T = str;
        __values[i] = this;
    }
}
