/*
 * Defines two access type constants, SERVICE and HTTP, whose toString returns the stored name.
 */
package com.duowan.HUYA;

public final class EAccessType {
    /**
     * Initialized before the constants below, because each constructor writes itself into this
     * array.
     */
    private static EAccessType[] VALUES = new EAccessType[2];
    public static final EAccessType SERVICE = new EAccessType(0, 0, "Live_ACCESS_SERVICE");
    public static final EAccessType HTTP = new EAccessType(1, 1, "Live_ACCESS_HTTP");
    private String name;
    private int value;

    private EAccessType(int index, int value, String name) {
        this.name = new String();
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
