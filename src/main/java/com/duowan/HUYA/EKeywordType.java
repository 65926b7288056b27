/*
 * Where a search keyword came from: typed input, a suggested association, search history, a hot
 * keyword or a hot topic. They are valued 0 to 4 to match their slots.
 */
package com.duowan.HUYA;

public final class EKeywordType
{
    private static EKeywordType[] instances = new EKeywordType[5];
    // 客户端输入
    public static final EKeywordType INPUT = new EKeywordType(0, 0, "KEYWORD_TYPE_INPUT");
    // 联想词
    public static final EKeywordType ASSOCIATIONAL = new EKeywordType(1, 1, "KEYWORD_TYPE_ASSOCIATIONAL");
    // 搜索记录
    public static final EKeywordType HISTORY = new EKeywordType(2, 2, "KEYWORD_TYPE_HISTORY");
    // 热词
    public static final EKeywordType HOTKEY = new EKeywordType(3, 3, "KEYWORD_TYPE_HOTKEY");
    // 热点话题
    public static final EKeywordType HOTTOPIC = new EKeywordType(4, 4, "KEYWORD_TYPE_HOTTOPIC");

    public String toString()
    {
        return name;
    }

    /**
     * Each constant stores itself at its index. With five slots, HOTTOPIC at 4 is the last one
     * that fits.
     */
    private EKeywordType(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    private String name = new String();
    private int value = 0;
}
