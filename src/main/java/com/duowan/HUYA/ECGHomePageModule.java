/*
 * Seven home page module kinds, among them small card, hot rank, category and banner. Array
 * position trails the second argument by one: __values[0] is built with 1 and __values[6] with 7,
 * so indexing __values by that number would be one slot off.
 */
package com.duowan.HUYA;

//首页模块
public final class ECGHomePageModule {
    public String __T = new String();
    public static ECGHomePageModule[] __values = new ECGHomePageModule[7];

    static {
        new ECGHomePageModule(0, 1, "ECG_HOMEPAGE_SMALL_CARD");
        new ECGHomePageModule(1, 2, "ECG_HOMEPAGE_BAR_CARD");
        new ECGHomePageModule(2, 3, "ECG_HOMEPAGE_HOT_RANK");
        new ECGHomePageModule(3, 4, "ECG_HOMEPAGE_BIG_CARD");
        new ECGHomePageModule(4, 5, "ECG_HOMEPAGE_CATEGORY");
        new ECGHomePageModule(5, 6, "ECG_HOMEPAGE_NEW_GAME");
        new ECGHomePageModule(6, 7, "ECG_HOMEPAGE_BANNER");
    }

    public String toString() {
        return this.__T;
    }

    public ECGHomePageModule(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
