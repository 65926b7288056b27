/*
 * Decoration application categories, each a fixed instance carrying a numeric value from 100 for
 * the common type up to 11101. Most values are spaced in steps of ten, fifty or a hundred, but
 * CHECK_ROOM and T_WATCH are adjacent at 11100 and 11101. The twenty constants occupy slots 0 to
 * 19 of the shared array in declaration order, and toString gives back the label passed in.
 */
package com.duowan.HUYA;

public final class EDecorationAppType
{
    /**
     * Twenty slots, one for each constant. The slot numbers run 0 to 19 without gaps, independent
     * of the sparse values.
     */
    private static EDecorationAppType[] instances = new EDecorationAppType[20];
    // 通用应用
    public static final EDecorationAppType COMMON = new EDecorationAppType(0, 100, "kDecorationAppTypeCommon");
    // 频道应用
    public static final EDecorationAppType CHANNEL = new EDecorationAppType(1, 10000, "kDecorationAppTypeChannel");
    // 公会管理员
    public static final EDecorationAppType GUILD_ADMIN = new EDecorationAppType(2, 10090, "kDecorationAppTypeGuildAdmin");
    // 管理员
    public static final EDecorationAppType ADMIN = new EDecorationAppType(3, 10100, "kDecorationAppTypeAdmin");
    // 达颜团类型
    public static final EDecorationAppType DAIYAN_CLUB = new EDecorationAppType(4, 10150, "kDecorationAppTypeDaiyanClub");
    // 贵族标识用的
    public static final EDecorationAppType NOBLE = new EDecorationAppType(5, 10200, "kDecorationAppTypeNoble");
    // 公会VIP
    public static final EDecorationAppType GUILD_VIP = new EDecorationAppType(6, 10210, "KDecorationAppTypeGuildVip");
    // 守护标识用的
    public static final EDecorationAppType GUARD = new EDecorationAppType(7, 10300, "kDecorationAppTypeGuard");
    // 粉丝勋章用的
    public static final EDecorationAppType FANS = new EDecorationAppType(8, 10400, "kDecorationAppTypeFans");
    // 一起看VIP用的
    public static final EDecorationAppType WATCH_TOGETHER_VIP = new EDecorationAppType(9, 10425, "kDecorationAppTypeWatchTogetherVip");
    // 团勋章
    public static final EDecorationAppType TEAM_MEDAL = new EDecorationAppType(10, 10450, "kDecorationAppTypeTeamMedal");
    // vip用的
    public static final EDecorationAppType VIP = new EDecorationAppType(11, 10500, "kDecorationAppTypeVIP");
    // 个人资料用的
    public static final EDecorationAppType USER_PROFILE = new EDecorationAppType(12, 10560, "kDecorationAppTypeUserProfile");
    // 紫晶
    public static final EDecorationAppType PURPLE_DIAMOND = new EDecorationAppType(13, 10600, "kDecorationAppTyperPurpleDiamond");
    /**
     * STAMP sits in slot 14 with value 10700, between PURPLE_DIAMOND at 10600 and NOBLE_EMOTICON
     * at 10800.
     */
    public static final EDecorationAppType STAMP = new EDecorationAppType(14, 10700, "kDecorationAppTypeStamp");
    // 贵族表情
    public static final EDecorationAppType NOBLE_EMOTICON = new EDecorationAppType(15, 10800, "KDecorationAppTypeNobleEmoticon");
    // 主播标识使用
    public static final EDecorationAppType PRESENTER = new EDecorationAppType(16, 10900, "KDecorationAppTypePresenter");
    // 首冲标识使用
    public static final EDecorationAppType FIRST_RECHARGE = new EDecorationAppType(17, 11000, "KDecorationAppTypeFirstRecharge");
    // 查看包房
    public static final EDecorationAppType CHECK_ROOM = new EDecorationAppType(18, 11100, "kDecorationAppTypeCheckRoom");
    // T观影勋章
    public static final EDecorationAppType T_WATCH = new EDecorationAppType(19, 11101, "kDecorationAppTypeTWatch");

    public String toString()
    {
        return name;
    }

    /**
     * The value is not checked for uniqueness here; each constant above passes a distinct one,
     * from 100 through 11101.
     */
    private EDecorationAppType(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    private String name = new String();
    private int value = 0;
}
