/*
 * Defines a closed set of two award-mode constants, equal and equal-or-less. Each constant pairs
 * an array slot, an integer value and a label that toString returns.
 */
package com.duowan.HUYA;

/**
 * 奖励模式
 */
public final class EAwardMode
{
    /**
     * Must stay declared above the constants, because static fields initialize in source order and
     * the constructor writes into this array.
     */
    private static EAwardMode[] instances = new EAwardMode[2];
    public static final EAwardMode EQUAL = new EAwardMode(0, 0, "EL_AWARD_MODE_EQUAL");
    public static final EAwardMode EQUAL_LESS = new EAwardMode(1, 1, "EL_AWARD_MODE_EQUAL_LESS");

    public String toString()
    {
        return name;
    }

    private EAwardMode(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    private String name = new String();
    private int value = 0;
}
