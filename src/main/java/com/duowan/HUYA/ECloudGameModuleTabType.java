/*
 * Three custom module tab types for cloud games: recommend, PC and app. The constructor stores
 * them at __values[0..2] though they are built with 1 to 3, and toString returns the tab type's
 * name.
 */
package com.duowan.HUYA;

///云游戏-自定义模块tab类型
public final class ECloudGameModuleTabType {
    public String __T = new String();
    public static ECloudGameModuleTabType[] __values = new ECloudGameModuleTabType[3];

    static {
        new ECloudGameModuleTabType(0, 1, "ECGVCModuleRecommendTabType");
        new ECloudGameModuleTabType(1, 2, "ECGVCModulePCTabType");
        new ECloudGameModuleTabType(2, 3, "ECGVCModuleAppTabType");
    }

    public String toString() {
        return this.__T;
    }

    public ECloudGameModuleTabType(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
