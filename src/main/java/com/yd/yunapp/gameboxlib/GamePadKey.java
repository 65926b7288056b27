/*
 * Lists gamepad buttons, each carrying an integer key code stored in the package-private keyCode
 * field by the constructor.
 */
package com.yd.yunapp.gameboxlib;

/**
 * 游戏手柄按键类型
 */
public enum GamePadKey {
    /**
     * 手柄上方向键
     */
    GAMEPAD_DPAD_UP(103),

    /**
     * 手柄下方向键
     */
    GAMEPAD_DPAD_DOWN(108),

    /**
     * 手柄左方向键
     */
    GAMEPAD_DPAD_LEFT(105),

    /**
     * 手柄右方向键
     */
    GAMEPAD_DPAD_RIGHT(106),

    /**
     * 手柄中间键
     */
    GAMEPAD_CENTER(28),

    /**
     * 手柄返回键
     */
    GAMEPAD_BACK(158),

    /**
     * 手柄HOME键
     */
    GAMEPAD_HOME(172),

    /**
     * 手柄菜单键
     */
    GAMEPAD_MENU(127),


    ;


    int keyCode;

    GamePadKey(int keyCode) {
        this.keyCode = keyCode;
    }
}
