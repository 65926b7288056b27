/*
 * Two mouse move modes, touch and pointer, are created at class load and placed in values at
 * indexes 0 and 1 by the constructor; toString returns the stored name.
 */
package com.duowan.HUYA;

public final class ECloudGameMouseMoveMode {
    public static ECloudGameMouseMoveMode[] values = new ECloudGameMouseMoveMode[2];
    public String constantName = new String();

    static {
        new ECloudGameMouseMoveMode(0, 0, "ECG_GAME_MOUSE_MOVE_TOUCH");
        new ECloudGameMouseMoveMode(1, 1, "ECG_GAME_MOUSE_MOVE_POINTER");
    }

    public ECloudGameMouseMoveMode(int index, int value2, String constantName2) {
        this.constantName = constantName2;
        values[index] = this;
    }

    @Override
    public String toString() {
        return this.constantName;
    }
}
