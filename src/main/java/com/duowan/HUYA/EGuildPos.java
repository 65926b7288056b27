/*
 * Positions a member can hold in a guild: none, leader, vice leader and administrator. They are
 * valued 0 to 3, in the same order as their slots.
 */
package com.duowan.HUYA;

public final class EGuildPos
{
    private static EGuildPos[] instances = new EGuildPos[4];
    // 无任何职位身份
    public static final EGuildPos NONE = new EGuildPos(0, 0, "EGuildPos_NONE");
    // 公会长
    public static final EGuildPos CDR = new EGuildPos(1, 1, "EGuildPos_CDR");
    // 副会长
    public static final EGuildPos VC = new EGuildPos(2, 2, "EGuildPos_VC");
    // 管理员
    public static final EGuildPos ADMIN = new EGuildPos(3, 3, "EGuildPos_Admin");

    public String toString()
    {
        return name;
    }

    /**
     * The private constructor keeps this set closed at four instances.
     */
    private EGuildPos(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    private String name = new String();
    private int value = 0;
}
