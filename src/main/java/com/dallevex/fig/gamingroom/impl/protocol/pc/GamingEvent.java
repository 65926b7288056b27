/*
 * Defines five fixed event constants, each built once at class load with an array index, an int
 * value equal to that index, and a name that toString returns.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc;

//:enum:
public final class GamingEvent
{
    // Must be initialized before the constants below, whose constructors register into it
    private static GamingEvent[] __values = new GamingEvent[5];

    public  static final GamingEvent gamePermission = new GamingEvent(0,0,"EVENT_STEAM_GamePermission");
    public  static final GamingEvent steamLoginActive = new GamingEvent(1,1,"EVENT_STEAM_LOGIN_ACTIVE");
    public  static final GamingEvent steamNormalQuit = new GamingEvent(2,2,"EVENT_STEAM_NORMALQUIT");
    public  static final GamingEvent steamLoginSuccess = new GamingEvent(3,3,"EVENT_STEAM_LOGIN_SUCCESS");
    public  static final GamingEvent enterMainWindow = new GamingEvent(4,4,"EVENT_ENTER_MAIN_WINDOW");

    @Override
    public String toString()
    {
        return __T;
    }


    private GamingEvent(int index, int value, String name)
    {
        __T = name;
        __value = value;
        // The index must stay below 5, the array length; a sixth constant needs a larger array, or
        // class initialisation fails with an out-of-bounds error.
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
