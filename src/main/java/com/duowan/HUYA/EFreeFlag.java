/*
 * Two free-data card flags valued 1 and 2. They are stored in slots 0 and 1 and named by the label
 * toString returns.
 */
package com.duowan.HUYA;

public final class EFreeFlag
{
    private static EFreeFlag[] instances = new EFreeFlag[2];
    // 腾讯王卡免流量
    public static final EFreeFlag TX_WANGKA = new EFreeFlag(0, 1, "EFREEFLAG_TX_WANGKA");
    // 阿里巴巴流量宝卡
    public static final EFreeFlag AL_BAOKA = new EFreeFlag(1, 2, "EFREEFLAG_AL_BAOKA");

    public String toString()
    {
        return name;
    }

    /**
     * Slot and value differ by one here, e.g. AL_BAOKA has slot 1 and value 2.
     */
    private EFreeFlag(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    private String name = new String();
    private int value = 0;
}
