/*
 * Enumerates the content kinds a regular card can carry, as seven constants built once by a
 * private constructor and indexed in a static table.
 */
package com.duowan.HUYA;

public final class EMCardType
{
    /**
     * Has seven slots, one per constant. The codes differ from the same-named big-card codes, for
     * example AD is 4 here but 3 in EMBigCardType, because MOMENT takes code 1.
     */
    private static EMCardType[] __values = new EMCardType[7];
    public static final EMCardType LIVE = new EMCardType(0, 0, "CARD_LIVE");                                  // 直播
    public static final EMCardType MOMENT = new EMCardType(1, 1, "CARD_MOMENT");                              // 资源类型Moment
    public static final EMCardType ACTIVITY_MODULE = new EMCardType(2, 2, "CARD_ACTIVITY_MODULE");           // 活动模块
    public static final EMCardType VIDEO_MODULE = new EMCardType(3, 3, "CARD_VIDEO_MODULE");                 // 视频模块
    public static final EMCardType AD = new EMCardType(4, 4, "CARD_AD");                                      //广告
    public static final EMCardType GAME_THEME = new EMCardType(5, 5, "CARD_GAME_THEME");                      //游戏主题
    public static final EMCardType MIX = new EMCardType(6, 6, "CARD_MIX");                      //混合类型卡片

    private String __T = new String();
    private int __value;
    public String toString()
    {
        return __T;
    }
    /**
     * Stores the toString name and the code, then fills slot index. Codes here equal indices 0 to
     * 6.
     */
    private EMCardType(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }
}
