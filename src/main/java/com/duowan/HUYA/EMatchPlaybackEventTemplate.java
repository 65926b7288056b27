/*
 * Names the two event templates a match playback report can use, as constants built once by a
 * private constructor and registered in a static table.
 */
package com.duowan.HUYA;

//赛事战报事件模板
public final class EMatchPlaybackEventTemplate
{
    /**
     * Has two slots. The codes are index plus one: KILL_TEMPLATE is code 1 and EVENT_TEMPLATE is
     * code 2.
     */
    private static EMatchPlaybackEventTemplate[] __values = new EMatchPlaybackEventTemplate[2];
    //击杀事件模板
    public static final EMatchPlaybackEventTemplate KILL_TEMPLATE = new EMatchPlaybackEventTemplate(0, 1, "MATCHEVENT_KILL_TEMPLATE");
    //非击杀事件模板
    public static final EMatchPlaybackEventTemplate EVENT_TEMPLATE = new EMatchPlaybackEventTemplate(1, 2, "MATCHEVENT_EVENT_TEMPLATE");

    private String __T = new String();
    private int __value;
    public String toString()
    {
        return __T;
    }
    /**
     * Saves the toString name and the code, then files the instance at its index during class
     * initialization.
     */
    private EMatchPlaybackEventTemplate(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }
}
