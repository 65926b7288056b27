/*
 * Defines three fixed cloud game filter constants, each holding an integer value and a name that
 * toString returns.
 */
package com.dallevex.fig.gamingroom.api.protocol;

/**
 * PC/移动 游戏的筛选类型定义
 */
public final class ECloudGameType
{
    /**
     * This array is declared before the constants, so it exists when their constructors store
     * themselves by index. Its length of 3 must grow with any new constant.
     */
    private static ECloudGameType[] values = new ECloudGameType[3];

    //  所有游戏
    public static final ECloudGameType ALL = new ECloudGameType(0,0,"CLOUDGAME_ALL");
    // PC游戏
    public static final ECloudGameType PC = new ECloudGameType(1,1,"CLOUDGAME_PC");
    // 移动游戏
    public static final ECloudGameType MOBILE = new ECloudGameType(2,2,"CLOUDGAME_MOBILE");
    private String name;

    private int value;

    private ECloudGameType(int index, int value, String Name)
    {
        name = new String();
        name = Name;
        this.value = value;
        values[index] = this;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
