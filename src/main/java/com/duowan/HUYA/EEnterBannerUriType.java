/*
 * Two entry-banner URI types whose values start at 1000, so COMMON is 1000 and the accompany-level
 * streamer type is 1001.
 */
package com.duowan.HUYA;

/**
 * Uritype的定义
 */
public final class EEnterBannerUriType
{
    /**
     * Two slots. The slot numbers 0 and 1 are unrelated to the 1000-based values and are touched
     * only inside the constructor.
     */
    private static EEnterBannerUriType[] instances = new EEnterBannerUriType[2];
    // 普通
    public static final EEnterBannerUriType COMMON = new EEnterBannerUriType(0, 1000, "kEnterBannerUriTypeCommon");
    // 伴侣榜主播
    public static final EEnterBannerUriType ACCOMPANY_VIP_LEVEL_STREAMER = new EEnterBannerUriType(1, 1001, "kEnterBannerUriTypeAccompanyVipLevelStreamer");

    public String toString()
    {
        return name;
    }

    private EEnterBannerUriType(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    private String name = new String();
    private int value = 0;
}
