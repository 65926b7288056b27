/*
 * JCE enum TempletType: each constant has its value, in the order listed, and its name.
 */
package com.duowan.HUYA;

/**
 * Emulates an enum with the single constant DEFAULT and maps integer codes back to it through
 * convert.
 */
public final class TempletType {
    /**
     * This array must be declared before DEFAULT, because static initializers run in text order
     * and the constructor stores into it.
     */
    private static TempletType[] instances = new TempletType[1];
    public static final TempletType DEFAULT = new TempletType(0, 0, "DEFAULT");

    private final int value;
    private final String name;

    private TempletType(int index, int value, String name) {
        this.value = value;
        this.name = name;
        instances[index] = this;
    }

    public int value() {
        return value;
    }

    public String toString() {
        return name;
    }

    /**
     * Scans instances for a matching value: convert(0) returns DEFAULT and any other code returns
     * null.
     */
    public static TempletType convert(int val) {
        for (TempletType e : instances) {
            if (e.value == val) {
                return e;
            }
        }
        return null;
    }
}
