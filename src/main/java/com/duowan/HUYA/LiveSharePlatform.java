/*
 * Enumeration-style class of eight share-platform constants, each with a name returned by toString
 * and an int value. Unlike LiveScenarioType, the array slot is always the value minus one. For
 * example, liveShareQq sits at slot 3 with value 4, and liveShareWeixinZone at slot 0 with value
 * 1. Slots 0 to 7 therefore fill the eight-element array exactly.
 */
package com.duowan.HUYA;

public final class LiveSharePlatform {
    // Must be initialised before the constants below, which register themselves here.
    private static LiveSharePlatform[] values = new LiveSharePlatform[8];
    public static final LiveSharePlatform liveShareBaidutieba = new LiveSharePlatform(5, 6, "LIVE_SHARE_BAIDUTIEBA");
    public static final LiveSharePlatform liveShareCopyUrl = new LiveSharePlatform(6, 7, "LIVE_SHARE_COPY_URL");
    public static final LiveSharePlatform liveShareQq = new LiveSharePlatform(3, 4, "LIVE_SHARE_QQ");
    public static final LiveSharePlatform liveShareQqzone = new LiveSharePlatform(4, 5, "LIVE_SHARE_QQZONE");
    public static final LiveSharePlatform liveShareSinaWeibo = new LiveSharePlatform(2, 3, "LIVE_SHARE_SINA_WEIBO");
    public static final LiveSharePlatform liveShareSixin = new LiveSharePlatform(7, 8, "LIVE_SHARE_SIXIN");
    public static final LiveSharePlatform liveShareWeixinFriend = new LiveSharePlatform(1, 2, "LIVE_SHARE_WEIXIN_FRIEND");
    public static final LiveSharePlatform liveShareWeixinZone = new LiveSharePlatform(0, 1, "LIVE_SHARE_WEIXIN_ZONE");
    private String name = new String();
    private int value;

    /**
     * The first argument must be unique and below 8; the second is stored as value and is not
     * exposed by any method shown here.
     */
    private LiveSharePlatform(int paramInt1, int paramInt2, String paramString) {
        this.name = paramString;
        this.value = paramInt2;
        values[paramInt1] = this;
    }

    public String toString() {
        return this.name;
    }
}
