/*
 * Three mouse click mode constants are made when the class loads, each constructor storing its
 * name and registering the instance in values at its index, so left, right and invalid sit at 0, 1
 * and 2.
 */
package com.duowan.HUYA;

public final class ECloudGameMouseClickMode {
    public static ECloudGameMouseClickMode[] values = new ECloudGameMouseClickMode[3];
    public String constantName = new String();

    static {
        new ECloudGameMouseClickMode(0, 0, "ECG_GAME_MOUSE_CLICK_LEFT");
        new ECloudGameMouseClickMode(1, 1, "ECG_GAME_MOUSE_CLICK_RIGHT");
        new ECloudGameMouseClickMode(2, 2, "ECG_GAME_MOUSE_CLICK_INVALID");
    }

    public ECloudGameMouseClickMode(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
