/*
 * Two CDN policy levels, schedule (0) and force (1), held as fixed singleton objects whose
 * toString gives the constant's label.
 */
package com.duowan.HUYA;

/**
 * 链路策略级别
 */
public final class ECdnPolicyLevel
{
    private static ECdnPolicyLevel[] instances = new ECdnPolicyLevel[2];
    public static final ECdnPolicyLevel SCHEDULE = new ECdnPolicyLevel(0, 0, "ECdnPolicyLevel_Schedule");
    public static final ECdnPolicyLevel FORCE = new ECdnPolicyLevel(1, 1, "ECdnPolicyLevel_Force");

    public String toString()
    {
        return name;
    }

    /**
     * Private, so these two are the only instances; each registers itself in instances at its
     * index.
     */
    private ECdnPolicyLevel(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    private String name = new String();
    private int value = 0;
}
