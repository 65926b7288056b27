/*
 * Client live app kinds: invalid at 0 and mobile live at 1. These are the only two instances, and
 * toString gives the label.
 */
package com.duowan.HUYA;

/**
 * 客户的类型
 */
public final class ELiveAppType
{
    private static ELiveAppType[] instances = new ELiveAppType[2];
    // 非法的直播类型
    public static final ELiveAppType INVALID = new ELiveAppType(0, 0, "Live_APP_INVALID");
    // 手机直播
    public static final ELiveAppType MOB_LIVE = new ELiveAppType(1, 1, "Live_APP_MOB_LIVE");

    public String toString()
    {
        return name;
    }

    /**
     * Registers the new constant in instances at its slot before the next constant is built.
     */
    private ELiveAppType(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    private String name = new String();
    private int value = 0;
}
