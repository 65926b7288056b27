/*
 * Guard privilege levels: none (0), ordinary guard (1) and senior guard (2), with each value equal
 * to its slot.
 */
package com.duowan.HUYA;

public final class EGuardStateType
{
    private static EGuardStateType[] instances = new EGuardStateType[3];
    // 无特权
    public static final EGuardStateType NO_PRIVILEGE = new EGuardStateType(0, 0, "E_NO_PRIVILEGE");
    // 有普通守护特权
    public static final EGuardStateType GUARD_PRIVILEGE = new EGuardStateType(1, 1, "E_GUARD_PRIVILEGE");
    // 有高级守护特权
    public static final EGuardStateType HIGH_GUARD_PRIVILEGE = new EGuardStateType(2, 2, "E_HIGH_GUARD_PRIVILEGE");

    public String toString()
    {
        return name;
    }

    /**
     * Fills instances in order. A fourth level would also need the array length raised from 3.
     */
    private EGuardStateType(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    private String name = new String();
    private int value = 0;
}
