/*
 * Defines a fixed set of eight tip kinds as constants. Each has a position, a numeric value one
 * above that position, and a label that toString returns.
 */
package com.duowan.HUYA;

final public class UserTipsType {
    /**
     * Must stay declared before the constants. Static initializers run top to bottom, and each
     * constructor stores itself into this array, which would otherwise still be null.
     */
    private static UserTipsType instances[] = new UserTipsType[8];

    public static final UserTipsType PLAY_START = new UserTipsType(0, 1, "UTIPS_PLAY_START");
    public static final UserTipsType ITEM_NONE = new UserTipsType(1, 2, "UTIPS_ITEM_NONE");
    public static final UserTipsType RECOMMEND_SOON = new UserTipsType(2, 3, "UTIPS_RECOMMEND_SOON");
    public static final UserTipsType BURSTLIGHT_SOON = new UserTipsType(3, 4, "UTIPS_BURSTLIGHT_SOON");
    public static final UserTipsType RECOMMEND = new UserTipsType(4, 5, "UTIPS_RECOMMEND");
    public static final UserTipsType BURSTLIGHT = new UserTipsType(5, 6, "UTIPS_BURSTLIGHT");
    public static final UserTipsType DBURSTLIGHT = new UserTipsType(6, 7, "UTIPS_DBURSTLIGHT");
    public static final UserTipsType HEAT_UP = new UserTipsType(7, 8, "UTIPS_HEAT_UP");

    public String toString() {
        return this.description;
    }

    /**
     * index must lie in 0..7 to fit in instances.
     */
    private UserTipsType(int index, int value, String description) {
        this.description = description;
        this.value = value;
        instances[index] = this;
    }

    private String description = new String();
    private int value;
}
