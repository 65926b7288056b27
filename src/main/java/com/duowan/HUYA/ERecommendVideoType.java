/*
 * Defines five recommend-video-type constants, codes 0 to 4 matching slots, each self-registered
 * in a static array and printed by label.
 */
package com.duowan.HUYA;

public final class ERecommendVideoType
{
    /**
     * Five slots; a duplicate index would replace an earlier constant instead of adding one.
     */
    private static ERecommendVideoType[] __values = new ERecommendVideoType[5];
    public static final ERecommendVideoType RECOMMED = new ERecommendVideoType(0, 0, "ERecommendVideoType_RECOMMED");
    public static final ERecommendVideoType EXCLUDE_RECOMMED = new ERecommendVideoType(1, 1, "ERecommendVideoType_EXCLUDE_RECOMMED");
    public static final ERecommendVideoType HOTRECOMMED = new ERecommendVideoType(2, 2, "ERecommendVideoType_HOTRECOMMED");
    public static final ERecommendVideoType PRESENTER = new ERecommendVideoType(3, 3, "ERecommendVideoType_PRESENTER");
    public static final ERecommendVideoType EXCLUDE_PRESENTER = new ERecommendVideoType(4, 4, "ERecommendVideoType_EXCLUDE_PRESENTER");

    /**
     * Returns the stored label, e.g. "ERecommendVideoType_PRESENTER" for PRESENTER, never the
     * integer code.
     */
    @Override
    public String toString()
    {
        return this.__T;
    }

    private ERecommendVideoType(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
