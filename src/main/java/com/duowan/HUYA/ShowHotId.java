/*
 * Enum-like constants for four ShowHotId cases. Each instance registers itself in __values at its
 * first constructor argument, keeps the second as its int value, and returns its name from
 * toString.
 */
package com.duowan.HUYA;

public final class ShowHotId {

    /**
     * Must stay declared above the constants. Static fields initialise in text order, and every
     * constructor writes into this array.
     */
    private static ShowHotId __values[] = new ShowHotId[4];
    public static final ShowHotId SHOW_HOT_ID_NONE = new ShowHotId(0, 0, "SHOW_HOT_ID_NONE");
    public static final ShowHotId SHOW_HOT_ID_FIRST = new ShowHotId(1, 1, "SHOW_HOT_ID_FIRST");
    public static final ShowHotId SHOW_HOT_ID_SECOND = new ShowHotId(2, 2, "SHOW_HOT_ID_SECOND");
    public static final ShowHotId SHOW_HOT_ID_BOTH = new ShowHotId(3, 3, "SHOW_HOT_ID_BOTH");
    private String __T;
    private int __value;

    private ShowHotId(int i, int j, String s) {
        __T = new String();
        __T = s;
        __value = j;
        __values[i] = this;
    }

    public String toString() {
        return __T;
    }

}
