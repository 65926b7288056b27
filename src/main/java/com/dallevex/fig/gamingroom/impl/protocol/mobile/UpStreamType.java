/*
 * Enum-like pair of upstream kinds, with COMMON at values[0] and ANCHOR at values[1], registered
 * by the static block at class initialization; toString returns the name.
 */
package com.dallevex.fig.gamingroom.impl.protocol.mobile;

public final class UpStreamType {

    public static UpStreamType[] values = new UpStreamType[2];
    public String name = new String();

    static {
        new UpStreamType(0, 0, "COMMON");
        new UpStreamType(1, 1, "ANCHOR");
    }

    public UpStreamType(int index, int value, String name) {
        this.name = name;
        values[index] = this;
    }

    public String toString() {
        return name;
    }
}
