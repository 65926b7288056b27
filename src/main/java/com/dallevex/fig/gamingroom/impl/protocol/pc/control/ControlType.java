/*
 * Defines seven fixed control-kind constants, each stored in __values at an index equal to its int
 * value, with a name that toString returns.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc.control;

/**
 * 云游戏控件类型
 */
//:enum:
public final class ControlType
{
    // Must be initialized before the constants below, whose constructors register into it
    private static ControlType[] __values = new ControlType[7];

    public  static final ControlType keyboard = new ControlType(0,0,"KEYBOARD");
    public  static final ControlType mouse = new ControlType(1,1,"MOUSE");
    public  static final ControlType joystick = new ControlType(2,2,"JOYSTICK");
    public  static final ControlType gamepadKey = new ControlType(3,3,"GAMEPAD_KEY");
    public  static final ControlType gamepadStick = new ControlType(4,4,"GAMEPAD_STICK");
    public  static final ControlType combo = new ControlType(5,5,"COMBO");
    public  static final ControlType group = new ControlType(6,6,"GROUP");

    @Override
    public String toString()
    {
        // Gives the upper-case name, for example GAMEPAD_KEY for gamepadKey.
        return __T;
    }


    private ControlType(int index, int value, String name)
    {
        __T = name;
        __value = value;
        // The index must stay below 7, the array length; a new constant without a larger array
        // makes class initialisation fail.
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
