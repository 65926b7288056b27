/*
 * Enumerates how a discovery group lays out its entries, as five constants created once at class
 * initialization and recorded in a static table by index.
 */
package com.duowan.HUYA;

public final class EMDiscoveryGroupDisplayStyle
{
    /**
     * Holds exactly five entries. Adding a style requires enlarging this array, or the new
     * constant's constructor overruns it while the class loads.
     */
    private static EMDiscoveryGroupDisplayStyle[] __values = new EMDiscoveryGroupDisplayStyle[5];
    //每行一个条目
    public static final EMDiscoveryGroupDisplayStyle ONE_LINE_PER_ENTRY = new EMDiscoveryGroupDisplayStyle(0, 0, "EMDG_DS_ONE_LINE_PER_ENTRY");
    //实用工具
    public static final EMDiscoveryGroupDisplayStyle UTIL = new EMDiscoveryGroupDisplayStyle(1, 1, "EMDG_DS_UTIL");
    //推荐资源条目
    public static final EMDiscoveryGroupDisplayStyle RECOMMENDED_RESOURCE = new EMDiscoveryGroupDisplayStyle(2, 2, "EMDG_DS_RECOMMENDED_RESOURCE");
    //推荐视频条目
    public static final EMDiscoveryGroupDisplayStyle RECOMMENDED_VIDEO = new EMDiscoveryGroupDisplayStyle(3, 3, "EMDG_DS_RECOMMENDED_VIDEO");
    //推荐直播条目
    public static final EMDiscoveryGroupDisplayStyle RECOMMENDED_LIVELIST = new EMDiscoveryGroupDisplayStyle(4, 4, "EMDG_DS_RECOMMENDED_LIVELIST");

    private String __T = new String();
    private int __value;
    public String toString()
    {
        return __T;
    }
    /**
     * Private, so callers cannot create styles beyond these five. It keeps the name for toString
     * and the code, which equals the index here (UTIL is 1), then registers the instance.
     */
    private EMDiscoveryGroupDisplayStyle(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }
}
