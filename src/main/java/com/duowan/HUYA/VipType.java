/*
 * Defines four fixed VIP kinds as singleton constants, each with a power-of-two value and a name
 * that toString returns.
 */
package com.duowan.HUYA;

public final class VipType {
    /**
     * Declared before the constants so the array exists when their constructors store into it;
     * placed below them, it would still be null and the stores would throw.
     */
    private static VipType[] VALUES = new VipType[4];
    public static final VipType NOBLE = new VipType(0, 1, "kNoble");
    public static final VipType GUARD = new VipType(1, 2, "kGuard");
    public static final VipType FANS = new VipType(2, 4, "kFans");
    public static final VipType GUILD_VIP = new VipType(3, 8, "kGuildVip");
    private int value = 0;
    private String name = new String();


    private VipType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        VipType.VALUES[index] = this;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
