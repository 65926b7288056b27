/*
 * Registers three push report event kinds in __values when the class loads, with positions 0 to 2
 * matching their numbers, and returns each one's name from toString.
 */
package com.duowan.HYMP;

public final class EPushReportEventType
{
    public static EPushReportEventType[] __values = new EPushReportEventType[3];
    public String __T;

    static
    {
        new EPushReportEventType(0, 0, "EPushReportEventTypeReceived");
        new EPushReportEventType(1, 1, "EPushReportEventTypeClicked");
        new EPushReportEventType(2, 2, "EPushReportEventTypeShowed");
    }

    public EPushReportEventType(int index, int value, String name)
    {
        this.__T = new String();
        this.__T = name;
        __values[index] = this;
    }

    public String toString()
    {
        return this.__T;
    }
}
