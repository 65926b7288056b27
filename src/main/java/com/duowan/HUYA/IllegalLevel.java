/*
 * A fixed set of seven named levels, built as private-constructor constants. Each constant prints
 * as its label and registers itself in the levels array at its index.
 */
package com.duowan.HUYA;

public final class IllegalLevel {

    private String label = new String();
    private int value;


    public String toString() {
        return this.label;
    }

    /**
     * The index and the value are the same for all seven constants, for example CURSE is 5 for
     * both.
     */
    private IllegalLevel(int index, int n, String s) {
        this.label = s;
        this.value = n;
        levels[index] = this;
    }

    /**
     * Must stay declared above the constants. Static initializers run in text order, and a
     * constant built before this array exists would throw NullPointerException in the constructor.
     */
    private static IllegalLevel[] levels = new IllegalLevel[7];
    public static final IllegalLevel OTHER =
            new IllegalLevel(0, 0, "ILLEGAL_OTHER");
    public static final IllegalLevel PLUGIN =
            new IllegalLevel(1, 1, "ILLEGAL_PLUGIN");
    public static final IllegalLevel CHEAT_AD =
            new IllegalLevel(2, 2, "ILLEGAL_CHEAT_AD");
    public static final IllegalLevel SEXY =
            new IllegalLevel(3, 3, "ILLEGAL_SEXY");
    public static final IllegalLevel COPYRIGHT =
            new IllegalLevel(4, 4, "ILLEGAL_COPYRIGHT");
    public static final IllegalLevel CURSE =
            new IllegalLevel(5, 5, "ILLEGAL_CURSE");
    public static final IllegalLevel VOICE =
            new IllegalLevel(6, 6, "ILLEGAL_VOICE");
}
