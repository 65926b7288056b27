/*
 * Two badge-type constants, personal and faith, built once at class load. Each records its slot,
 * integer value and label, and toString reports the label.
 */
package com.duowan.HUYA;

public final class EBadgeType
{
    /**
     * Must stay above the constants: static initializers run top to bottom, and each constructor
     * call stores into this array.
     */
    private static EBadgeType[] instances = new EBadgeType[2];
    public static final EBadgeType PERSONAL = new EBadgeType(0, 0, "E_BADGE_TYPE_PERSONAL");
    public static final EBadgeType FAITH = new EBadgeType(1, 1, "E_BADGE_TYPE_FAITH");

    public String toString()
    {
        return name;
    }

    private EBadgeType(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    private String name = new String();
    private int value = 0;
}
