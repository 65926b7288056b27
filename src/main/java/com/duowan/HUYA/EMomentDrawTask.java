/*
 * Provides two task constants, SHARE and COMMENT, with codes 1 and 2 stored in slots 0 and 1 of a
 * static registry.
 */
package com.duowan.HUYA;

public final class EMomentDrawTask
{
    private static EMomentDrawTask[] __values = new EMomentDrawTask[2];
    public static final EMomentDrawTask SHARE = new EMomentDrawTask(0, 1, "E_MOMENTDRAWTASK_SHARE");
    public static final EMomentDrawTask COMMENT = new EMomentDrawTask(1, 2, "E_MOMENTDRAWTASK_COMMENT");

    /**
     * Yields the construction label, so printing COMMENT shows "E_MOMENTDRAWTASK_COMMENT" rather
     * than 2.
     */
    @Override
    public String toString()
    {
        return this.__T;
    }

    private EMomentDrawTask(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
