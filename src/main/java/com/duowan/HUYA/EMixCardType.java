/*
 * Enumerates the tag kinds used by mixed cards as seven constants whose private constructor
 * records a code and a name and registers each instance by index.
 */
package com.duowan.HUYA;

public final class EMixCardType
{
    /**
     * Holds seven slots filled in source order at class initialization. Codes run 1 to 7, one
     * above each index, so CUSTOM is index 6 with code 7.
     */
    private static EMixCardType[] __values = new EMixCardType[7];
    public static final EMixCardType NORMAL = new EMixCardType(0, 1, "MIXCARD_NORMAL");                                  // 普通类型
    public static final EMixCardType LIVE = new EMixCardType(1, 2, "MIXCARD_LIVE");                              // 直播标签类型
    public static final EMixCardType GAME = new EMixCardType(2, 3, "MIXCARD_GAME");                           // 游戏标签类型
    public static final EMixCardType KEYWORD = new EMixCardType(3, 4, "MIXCARD_KEYWORD");                 // 关键字标签类型
    public static final EMixCardType TOPIC = new EMixCardType(4, 5, "MIXCARD_TOPIC");                      //话题标签类型
    public static final EMixCardType ALBUM = new EMixCardType(5, 6, "MIXCARD_ALBUM");                      //合辑标签类型
    public static final EMixCardType CUSTOM = new EMixCardType(6, 7, "MIXCARD_CUSTOM");                      //自定义标签类型

    private String __T = new String();
    private int __value;
    public String toString()
    {
        return __T;
    }
    /**
     * Private, so only these seven kinds exist. It keeps the toString name and the code, then
     * files the instance at index, which must stay below the array length.
     */
    private EMixCardType(int index, int val, String s)
    {
        __T = s;
        __value = val;
        __values[index] = this;
    }
}
