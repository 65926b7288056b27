/*
 * Defines six fixed search-jump-tab constants, each built once during class initialization with a
 * slot index, an integer code and a label; the private constructor and final class mean no other
 * instances can be made outside the class.
 */
package com.duowan.HUYA;

public final class EMobileSearchJumpTab
{
    /**
     * Must stay declared above the constants, because static fields initialize in order and each
     * constructor writes into this array.
     */
    private static EMobileSearchJumpTab[] __values = new EMobileSearchJumpTab[6];
    public static final EMobileSearchJumpTab ALL = new EMobileSearchJumpTab(0, 0, "SEARCH_JUMP_TYPE_ALL");
    public static final EMobileSearchJumpTab USER = new EMobileSearchJumpTab(1, 1, "SEARCH_JUMP_TYPE_USER");
    public static final EMobileSearchJumpTab GAME = new EMobileSearchJumpTab(2, 2, "SEARCH_JUMP_TYPE_GAME");
    public static final EMobileSearchJumpTab LIVE = new EMobileSearchJumpTab(3, 3, "SEARCH_JUMP_TYPE_LIVE");
    public static final EMobileSearchJumpTab VIDEO = new EMobileSearchJumpTab(4, 4, "SEARCH_JUMP_TYPE_VIDEO");
    public static final EMobileSearchJumpTab ARTICLE = new EMobileSearchJumpTab(5, 5, "SEARCH_JUMP_TYPE_ARTICLE");

    @Override
    public String toString()
    {
        return this.__T;
    }

    private EMobileSearchJumpTab(int index, int val, String s)
    {
        this.__T = new String();
        this.__T = s;
        this.__value = val;
        __values[index] = this;
    }

    private int __value;
    private String __T;
}
