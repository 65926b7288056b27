package com.duowan.persistent.utils;

/**
 * Integer arithmetic that fails on overflow instead of wrapping.
 */
public class MathUtils {

    public static int add(int a, int b) {
        return Math.addExact(a, b);
    }
}
