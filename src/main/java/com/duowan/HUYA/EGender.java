/*
 * User gender as two constants, male 0 and female 1. Unlike most of its siblings, it exposes the
 * number through getValue.
 */
package com.duowan.HUYA;

/**
 * 用户性别
 */
public final class EGender
{
    private static EGender[] instances = new EGender[2];
    // 男性
    public static final EGender MALE = new EGender(0, 0, "MALE");
    // 女性
    public static final EGender FEMALE = new EGender(1, 1, "FEMALE");

    /**
     * Returns the value set at construction, e.g. 1 for FEMALE.
     */
    public int getValue()
    {
        return value;
    }

    public String toString()
    {
        return name;
    }

    private EGender(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    private String name = new String();
    private int value = 0;
}
