/*
 * Defines six named gaming events. The static block builds each event, the constructor stores it
 * in the shared instances array at its index, and toString returns its name.
 */
package com.duowan.HUYA;

// steam 事件类型枚举
public final class GamingEvent {
    public static GamingEvent[] instances = new GamingEvent[6];
    public String name = new String();

    static {
        new GamingEvent(0, 0, "EVENT_STEAM_GamePermission");
        new GamingEvent(1, 1, "EVENT_STEAM_LOGIN_ACTIVE");
        new GamingEvent(2, 2, "EVENT_STEAM_NORMALQUIT");
        new GamingEvent(3, 3, "EVENT_STEAM_LOGIN_SUCCESS");
        new GamingEvent(4, 4, "EVENT_ENTER_MAIN_WINDOW");
        new GamingEvent(5, 5, "EVENT_LEAVE_MAIN_WINDOW");
    }

    public GamingEvent(int index, int value, String name) {
        this.name = name;
        // Any index outside 0 to 5 throws ArrayIndexOutOfBoundsException, because the array has
        // six slots.
        instances[index] = this;
    }

    @Override
    public String toString() {
        return name;
    }
}
