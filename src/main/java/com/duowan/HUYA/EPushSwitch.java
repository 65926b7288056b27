/*
 * Defines two switch constants, NOTIFY_OPEN coded 0 and NOTIFY_CLOSE coded 1, each kept at the
 * slot equal to its code.
 */
package com.duowan.HUYA;

public final class EPushSwitch
{
    private static EPushSwitch[] __values = new EPushSwitch[2];
    public static final EPushSwitch NOTIFY_OPEN = new EPushSwitch(0, 0, "kNotifyOpen");
    public static final EPushSwitch NOTIFY_CLOSE = new EPushSwitch(1, 1, "kNotifyClose");

    /**
     * Returns the label such as "kNotifyClose" rather than the code 1.
     */
    @Override
    public String toString()
    {
        return this.__T;
    }

    private EPushSwitch(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
