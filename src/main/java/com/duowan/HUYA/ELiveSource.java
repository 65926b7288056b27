/*
 * JCE enum ELiveSource: each constant has its value, in the order listed, and its name.
 */
package com.duowan.HUYA;

public final class ELiveSource {
    private static ELiveSource[] instances = new ELiveSource[1];
    public static final ELiveSource MOBILE = new ELiveSource(0, 0, "MOBILE");

    private final int value;
    private final String name;

    private ELiveSource(int index, int value, String name) {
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

    public static ELiveSource convert(int val) {
        for (ELiveSource e : instances) {
            if (e.value == val) {
                return e;
            }
        }
        return null;
    }
}
