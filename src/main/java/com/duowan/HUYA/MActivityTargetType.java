/*
 * Defines five fixed constants in enum style, each with an ordinal, a numeric code and a display
 * name that toString returns. Ordinal and code are equal here, 0 to 4, matching the page kinds
 * listed for iTargetType in MActivityConfig.
 */
package com.duowan.HUYA;

/***
 * 活动的目标页面的类型 0:全局 1:游戏 2:子频道 3:主播个人 4:一级频道
 */
public final class MActivityTargetType {

    /**
     * Has one slot per constant; each constructor stores its instance at its ordinal, so adding a
     * constant needs a larger array.
     */
    private static MActivityTargetType[] valuesByOrdinal = new MActivityTargetType[5];

    private String name = new String();

    private int code;

    private MActivityTargetType(int ordinal, int code, String name) {
        this.name = name;
        this.code = code;
        MActivityTargetType.valuesByOrdinal[ordinal] = this;
    }

    public String toString() {
        return this.name;
    }

    public static final MActivityTargetType ALL_TARGET = new MActivityTargetType(0, 0, "MActivityTargetType_ALL");

    public static final MActivityTargetType GAME_TARGET = new MActivityTargetType(1, 1, "MActivityTargetType_GAME");

    public static final MActivityTargetType SUBCHANNEL_TARGET = new MActivityTargetType(2, 2, "MActivityTargetType_SUBCHANNEL");

    public static final MActivityTargetType PRESENTER_TARGET = new MActivityTargetType(3, 3, "MActivityTargetType_PRESENTER");

    public static final MActivityTargetType TOPCHANNEL_TARGET = new MActivityTargetType(4, 4, "MActivityTargetType_TOPCHANNEL");

}
