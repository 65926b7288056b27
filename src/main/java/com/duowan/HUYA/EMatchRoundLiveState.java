/*
 * Gives the four live states of a match sub-round as constants whose private constructor records a
 * code and a name and registers each instance.
 */
package com.duowan.HUYA;

// 赛事直播间子场次的直播状态
public final class EMatchRoundLiveState
{
    /**
     * Sized to four, the number of states. Codes equal indices, with NOT_STARTED at 0 through
     * FINISHED at 3.
     */
    private static EMatchRoundLiveState[] __values = new EMatchRoundLiveState[4];
    //未开始
    public static final EMatchRoundLiveState NOT_STARTED = new EMatchRoundLiveState(0, 0, "EMRLS_NOTSTARTED");
    //直播中
    public static final EMatchRoundLiveState IN_LIVE = new EMatchRoundLiveState(1, 1, "EMRLS_INLIVE");
    //录播中
    public static final EMatchRoundLiveState REPLAY = new EMatchRoundLiveState(2, 2, "EMRLS_REPLAY");
    //已结束
    public static final EMatchRoundLiveState FINISHED = new EMatchRoundLiveState(3, 3, "EMRLS_FINISHED");

    private String __T = new String();
    private int __value;
    public String toString()
    {
        return __T;
    }
    /**
     * Runs once per state in source order while the class initializes. It stores the name and the
     * code, then fills the table slot.
     */
    private EMatchRoundLiveState(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }
}
