/*
 * Enumeration-style class of five live scenario constants, each holding a name returned by
 * toString and an int value. The constructor records each constant in the private values array at
 * the slot given by its first argument, which here equals its value, 0 to 4.
 */
package com.duowan.HUYA;

public final class LiveScenarioType {
    // Must be initialised before the constants below, which register themselves here.
    private static LiveScenarioType[] values = new LiveScenarioType[5];
    public static final LiveScenarioType eAudioOnly = new LiveScenarioType(1, 1, "EAudio_Only");
    public static final LiveScenarioType eCommonLive = new LiveScenarioType(0, 0, "ECommon_Live");
    public static final LiveScenarioType eLinkLive = new LiveScenarioType(3, 3, "ELink_Live");
    public static final LiveScenarioType eVideoOnly = new LiveScenarioType(2, 2, "EVideo_Only");
    public static final LiveScenarioType eYuyinLive = new LiveScenarioType(4, 4, "EYuyin_Live");
    private String name = new String();
    private int value;

    private LiveScenarioType(int paramInt1, int paramInt2, String paramString) {
        this.name = paramString;
        this.value = paramInt2;
        // A slot of 5 or more would throw during class initialisation, and a repeated slot would
        // overwrite an earlier constant.
        values[paramInt1] = this;
    }

    public String toString() {
        return this.name;
    }
}
