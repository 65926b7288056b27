/*
 * Builds four named result labels at class load and stores them in __values at indexes 0 to 3.
 * toString returns the label, so __values[3] prints GPC_SUCCESS.
 */
package com.duowan.CloudGame;

public final class GamePadCode {
    public static GamePadCode[] __values = new GamePadCode[4];
    public String __T = new String();

    static {
        new GamePadCode(0, -3, "GPC_GAME_NOT_SURPORT");
        new GamePadCode(1, -2, "GPC_DRIVER_NOT_EXISTS");
        new GamePadCode(2, -1, "GPC_FAILURE");
        new GamePadCode(3, 0, "GPC_SUCCESS");
    }

    public GamePadCode(int i, int i2, String str) {
        this.__T = str;
        __values[i] = this;
    }

    public String toString() {
        return this.__T;
    }
}
