/*
 * Defines four fixed default-control constants, from NONE at 0 to CP at 3, each stored in __values
 * at an index equal to its value and named by toString.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.control;

/**
 *  游戏默认控制类型
 * 
 */
//:enum:
public final class ControlsConfigType
{
    // Must be initialized before the constants below, whose constructors register into it
    private static ControlsConfigType[] __values = new ControlsConfigType[4];

    public  static final ControlsConfigType none = new ControlsConfigType(0,0,"NONE");
    public  static final ControlsConfigType keyboardAndMouse = new ControlsConfigType(1,1,"KEYBOARD_AND_MOUSE");
    public  static final ControlsConfigType gamepad = new ControlsConfigType(2,2,"GAMEPAD");
    public  static final ControlsConfigType cp = new ControlsConfigType(3,3,"CP");

    @Override
    public String toString()
    {
        return __T;
    }


    private ControlsConfigType(int index, int value, String name)
    {
        __T = name;
        __value = value;
        // The index must be below 4, the array length, or class initialisation fails.
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
