/*
 * Enumerates the content kinds a big card can carry, as six constants whose private constructor
 * records a code and a name and places each in a static table.
 */
package com.duowan.HUYA;

public final class EMBigCardType
{
    /**
     * Must be at least as long as the highest index plus one, here 6. It is created before the
     * constants because their constructors write into it.
     */
    private static EMBigCardType[] __values = new EMBigCardType[6];
    public static final EMBigCardType LIVE = new EMBigCardType(0, 0, "BIGCARD_LIVE");                                  // 直播
    public static final EMBigCardType ACTIVITY_MODULE = new EMBigCardType(1, 1, "BIGCARD_ACTIVITY_MODULE");           // 活动模块
    public static final EMBigCardType VIDEO_MODULE = new EMBigCardType(2, 2, "BIGCARD_VIDEO_MODULE");                 // 视频模块
    public static final EMBigCardType AD = new EMBigCardType(3, 3, "BIGCARD_AD");                                      //广告
    public static final EMBigCardType GAME_THEME = new EMBigCardType(4, 4, "BIGCARD_GAME_THEME");                      //游戏主题
    public static final EMBigCardType LIVE_THEME = new EMBigCardType(5, 5, "BIGCARD_LIVE_THEME");                      //直播主题

    private String __T = new String();
    private int __value;
    public String toString()
    {
        return __T;
    }
    /**
     * Runs during class initialization for each constant in source order. Here the code equals the
     * index, so LIVE_THEME is both index 5 and code 5.
     */
    private EMBigCardType(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }
}
