/*
 * Enumerates six match-jump-tab constants coded 1 to 6 but stored in slots 0 to 5 of a static
 * array, with a label for printing.
 */
package com.duowan.HUYA;

public final class ESearchMatchJumpTab
{
    /**
     * Six slots for six constants; its declaration above them keeps it non-null when the
     * constructors write into it.
     */
    private static ESearchMatchJumpTab[] __values = new ESearchMatchJumpTab[6];
    public static final ESearchMatchJumpTab CHAT = new ESearchMatchJumpTab(0, 1, "SEARCH_MATCH_JUMP_CHAT");
    public static final ESearchMatchJumpTab VIDEO = new ESearchMatchJumpTab(1, 2, "SEARCH_MATCH_JUMP_VIDEO");
    public static final ESearchMatchJumpTab MATCHROUND = new ESearchMatchJumpTab(2, 3, "SEARCH_MATCH_JUMP_MATCHROUND");
    public static final ESearchMatchJumpTab PRESENTER = new ESearchMatchJumpTab(3, 4, "SEARCH_MATCH_JUMP_PRESENTER");
    public static final ESearchMatchJumpTab RANK = new ESearchMatchJumpTab(4, 5, "SEARCH_MATCH_JUMP_RANK");
    public static final ESearchMatchJumpTab VIP = new ESearchMatchJumpTab(5, 6, "SEARCH_MATCH_JUMP_VIP");

    @Override
    public String toString()
    {
        return this.__T;
    }

    /**
     * VIP, for instance, goes to slot 5 while keeping code 6.
     */
    private ESearchMatchJumpTab(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
