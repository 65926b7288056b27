/*
 * Three batch-get request constants whose values start at 1, not 0, so each value is its slot
 * index plus one.
 */
package com.duowan.HUYA;

public final class EBatchGetUri
{
    /**
     * Length 3 covers slots 0 to 2. Adding a constant without enlarging the array throws an
     * out-of-bounds error during class initialization.
     */
    private static EBatchGetUri[] instances = new EBatchGetUri[3];
    public static final EBatchGetUri GAME_AD = new EBatchGetUri(0, 1, "EBatchGetUri_GameAd");
    public static final EBatchGetUri ON_TV_PANEL = new EBatchGetUri(1, 2, "EBatchGetUri_OnTVPanel");
    public static final EBatchGetUri USER_CARD_DIY_LIST = new EBatchGetUri(2, 3, "EBatchGetUri_UserCardDiyList");

    public String toString()
    {
        return name;
    }

    private EBatchGetUri(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    private String name = new String();
    private int value = 0;
}
