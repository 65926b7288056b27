/*
 * Builds four named direction labels at class load and keeps them in __values by index. toString
 * gives the label, such as DPad_left for index 2.
 */
package com.duowan.CloudGame;

public final class GameDPadBtn {
    public static GameDPadBtn[] __values = new GameDPadBtn[4];
    public String __T = new String();

    static {
        new GameDPadBtn(0, 1, "DPad_up");
        new GameDPadBtn(1, 2, "DPad_down");
        new GameDPadBtn(2, 4, "DPad_left");
        new GameDPadBtn(3, 8, "DPad_right");
    }

    public GameDPadBtn(int i, int i2, String str) {
        this.__T = str;
        __values[i] = this;
    }

    public String toString() {
        return this.__T;
    }
}
