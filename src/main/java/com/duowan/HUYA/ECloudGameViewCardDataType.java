/*
 * Ten view card data-type constants are created in the static initializer; each constructor stores
 * its name for toString and writes the instance into the ten-slot values array at its index.
 */
package com.duowan.HUYA;

public final class ECloudGameViewCardDataType {
    public static ECloudGameViewCardDataType[] values = new ECloudGameViewCardDataType[10];
    public String constantName = new String();

    static {
        new ECloudGameViewCardDataType(0, 1, "ECGVCDataTypeGameModule");
        new ECloudGameViewCardDataType(1, 2, "ECGVCDataTypeProjectModule");
        new ECloudGameViewCardDataType(2, 3, "ECGVCDataTypeBannerModule");
        new ECloudGameViewCardDataType(3, 4, "ECGVCDataTypeRankModule");
        new ECloudGameViewCardDataType(4, 5, "ECGVCDataTypeLiveModule");
        new ECloudGameViewCardDataType(5, 6, "ECGVCDataTypeNewGameModule");
        new ECloudGameViewCardDataType(6, 7, "ECGVCDataTypeGamePreviewModule");
        new ECloudGameViewCardDataType(7, 8, "ECGVCDataTypeGameVoteModule");
        new ECloudGameViewCardDataType(8, 9, "ECGVCDataTypeGameTagModule");
        new ECloudGameViewCardDataType(9, 10, "ECGVCDataTypeGameListModule");
    }

    public ECloudGameViewCardDataType(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        // The static block fills indexes 0 through 9 in order, so values[4] holds the live module
        // entry; a later call with the same index would replace it.
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
