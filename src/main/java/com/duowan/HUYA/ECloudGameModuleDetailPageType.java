/*
 * One module type for the cloud game second-level detail page, a vote module, registered at
 * __values[0] with argument 1; toString returns its name.
 */
package com.duowan.HUYA;

//云游戏二级详情页模块类型
public final class ECloudGameModuleDetailPageType {
    public String __T = new String();
    public static ECloudGameModuleDetailPageType[] __values = new ECloudGameModuleDetailPageType[1];

    static {
        new ECloudGameModuleDetailPageType(0, 1, "ECGVCDPDataTypeVoteModuleType");
    }

    public String toString() {
        return this.__T;
    }

    public ECloudGameModuleDetailPageType(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
