/*
 * Names two popup window kinds, eWeb and eMessageBox, held in __values at indexes equal to their
 * declared values 0 and 1.
 */
package com.duowan.HUYA;

public final class EPopupWindowType {
    public static EPopupWindowType[] __values = new EPopupWindowType[2];
    public String __T = new String();

    static {
        new EPopupWindowType(0, 0, "eWeb");
        new EPopupWindowType(1, 1, "eMessageBox");
    }

    @Override
    public String toString() {
        return this.__T;
    }

    public EPopupWindowType(int i, int i2, String str) {
        this.__T = str;
        __values[i] = this;
    }
}
