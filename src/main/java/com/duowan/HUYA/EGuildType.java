/*
 * Guild categories: unknown, normal, PT and jewel. Their values are 0, 1, 2 and then 4, so JEWEL's
 * value does not equal its slot of 3.
 */
package com.duowan.HUYA;

public final class EGuildType
{
    private static EGuildType[] instances = new EGuildType[4];
    // 未知公会
    public static final EGuildType UNKNOW = new EGuildType(0, 0, "EGuildType_UnKnow");
    // 普通公会
    public static final EGuildType NORMAL = new EGuildType(1, 1, "EGuildType_Normal");
    public static final EGuildType PT = new EGuildType(2, 2, "EGuildType_Pt");
    public static final EGuildType JEWEL = new EGuildType(3, 4, "EGuildType_Jewel");

    public String toString()
    {
        return name;
    }

    /**
     * JEWEL passes (3, 4, ...), giving slot 3 in instances but value 4; no constant has value 3.
     */
    private EGuildType(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    private String name = new String();
    private int value = 0;
}
