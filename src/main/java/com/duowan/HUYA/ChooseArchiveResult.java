/*
 * Fixed table of four named archive results, each reachable by index through __values and printed
 * as its name.
 */
package com.duowan.HUYA;

public final class ChooseArchiveResult {
    public static ChooseArchiveResult[] __values = new ChooseArchiveResult[4];
    public String __T = new String();

    // Each instance registers itself in __values from its constructor
    static {
        new ChooseArchiveResult(0, 0, "CHOOSE_ARCHIVE_SUCCESS");
        new ChooseArchiveResult(1, 1, "CHOOSE_ARCHIVE_NOT_EXIST");
        new ChooseArchiveResult(2, 2, "CHOOSE_ARCHIVE_TIMEOUT");
        new ChooseArchiveResult(3, 3, "CHOOSE_ARCHIVE_UNKNOWN_ERROR");
    }

    public String toString() {
        return this.__T;
    }

    /**
     * index must lie in 0..3 or the store throws ArrayIndexOutOfBoundsException; reusing an index
     * replaces the earlier entry.
     */
    public ChooseArchiveResult(int index, int value, String name) {
        this.__T = name;
        __values[index] = this;
    }
}
