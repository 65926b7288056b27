/*
 * Eight item kinds, among them time cards, free and temporary time cards, unqueue cards and cards
 * won by drawing. Positions 0 to 7 in __values go with second arguments 100 to 107, so the free
 * time card is __values[2], built with 102; toString returns the name.
 */
package com.duowan.HUYA;

//道具类型
public final class ECloudGameItemType {
    public String __T = new String();
    public static ECloudGameItemType[] __values = new ECloudGameItemType[8];

    static {
        new ECloudGameItemType(0, 100, "ECGItemType_TimeCard");
        new ECloudGameItemType(1, 101, "ECGItemType_TmpTimeCard");
        new ECloudGameItemType(2, 102, "ECGItemType_FreeTimeCard");
        new ECloudGameItemType(3, 103, "ECGItemType_UnQueueCard");
        new ECloudGameItemType(4, 104, "ECGItemType_NewUserBuffCard");
        new ECloudGameItemType(5, 105, "ECGItemType_DrawLimitlessPlayCard");
        new ECloudGameItemType(6, 106, "ECGItemType_DrawVIPUnQueueCard");
        new ECloudGameItemType(7, 107, "ECGItemType_DrawTmpTimeCard");
    }

    public String toString() {
        return this.__T;
    }

    public ECloudGameItemType(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
