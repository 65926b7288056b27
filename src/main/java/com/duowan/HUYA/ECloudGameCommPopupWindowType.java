/*
 * A single common popup kind, for gaining VIP time, held in the one-slot __values array at
 * position 0 with second argument 1; toString returns its name.
 */
package com.duowan.HUYA;

//通用弹窗类型
public final class ECloudGameCommPopupWindowType {
    public String __T = new String();
    public static ECloudGameCommPopupWindowType[] __values = new ECloudGameCommPopupWindowType[1];

    static {
        new ECloudGameCommPopupWindowType(0, 1, "ECGCOMM_POPUP_WINDOW_TYPE_GAIN_VIP_TIME");
    }

    public String toString() {
        return this.__T;
    }

    public ECloudGameCommPopupWindowType(int index, int value, String T) {
        this.__T = T;
        __values[index] = this;
    }
}
