/*
 * A fixed set of two named constants, each registered by index in a shared array.
 */
package com.duowan.HUYA;

public final class ConfigType {
    /**
     * Declared before the constants so it exists when their constructors store into it, and an
     * index past 1 throws.
     */
    private static ConfigType[] values = new ConfigType[2];
    public static final ConfigType CLIENT = new ConfigType(0, 0, "CLIENT");
    public static final ConfigType PRESENTER = new ConfigType(1, 1, "PRESENTER");

    private String name = new String();
    private int value;

    private ConfigType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    @Override
    public String toString() {
        return name;
    }
}
