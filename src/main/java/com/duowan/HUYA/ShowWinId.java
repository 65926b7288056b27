/*
 * Three winner constants (none, first and second) with values 0 to 2, matching the iWinid codes
 * documented in ShowPanelPush; each registers itself in a static array at its index.
 */
package com.duowan.HUYA;

/**
 * 最终的赢家
 */
public final class ShowWinId {

    private static ShowWinId[] values = new ShowWinId[3];

    public static final ShowWinId SHOW_WIN_ID_NONE = new ShowWinId(0, 0, "SHOW_WIN_ID_NONE");
    public static final ShowWinId SHOW_WIN_ID_FIRST = new ShowWinId(1, 1, "SHOW_WIN_ID_FIRST");
    public static final ShowWinId SHOW_WIN_ID_SECOND = new ShowWinId(2, 2, "SHOW_WIN_ID_SECOND");

    public String toString() {
        return this.name;
    }

    /**
     * Index picks the array slot; here index equals value for every constant.
     */
    private ShowWinId(int index, int value, String n) {
        this.name = n;
        this.value = value;
        values[index] = this;
    }

    private String name = new String();
    private int value;
}
