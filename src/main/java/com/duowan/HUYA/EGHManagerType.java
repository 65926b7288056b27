/*
 * Guild membership roles ordered from plain member (0) through manager and vice president to
 * president (3), with each value matching its slot.
 */
package com.duowan.HUYA;

// 公会成员类型
public final class EGHManagerType
{
    private static EGHManagerType[] instances = new EGHManagerType[4];
    // 普通成员
    public static final EGHManagerType NONE = new EGHManagerType(0, 0, "EGHMT_NONE");
    // 普通管理员
    public static final EGHManagerType MANAGER = new EGHManagerType(1, 1, "EGHMT_MANAGER");
    // 副会长
    public static final EGHManagerType VP = new EGHManagerType(2, 2, "EGHMT_VP");
    // 会长
    public static final EGHManagerType PRESIDENT = new EGHManagerType(3, 3, "EGHMT_PRESIDENT");

    public String toString()
    {
        return name;
    }

    /**
     * The constructor is private, so the four constants above are the only instances and can be
     * compared by reference.
     */
    private EGHManagerType(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    private String name = new String();
    private int value = 0;
}
