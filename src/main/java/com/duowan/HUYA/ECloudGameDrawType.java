/*
 * Two draw kinds, queue with no trial time and a game easter egg, held at __values[0] and [1];
 * toString returns each kind's name.
 */
package com.duowan.HUYA;

///抽奖类型
public final class ECloudGameDrawType {
    public String __T = new String();
    public static ECloudGameDrawType[] __values = new ECloudGameDrawType[2];

    static {
        new ECloudGameDrawType(0, 1, "ECG_DRAWTYPE_QUEUE_NO_TRIALTIME");
        new ECloudGameDrawType(1, 2, "ECG_DRAWTYPE_GAME_EASTER_EGG");
    }

    public String toString() {
        return this.__T;
    }

    public ECloudGameDrawType(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
