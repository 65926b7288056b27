/*
 * Fixed set of named event types: the static block builds two instances, each stored in eventTypes
 * at its index, and toString yields the stored name.
 */
package com.duowan.HUYA;

public final class CommonEventType {
    public static CommonEventType[] eventTypes = new CommonEventType[2];
    public String eventName = new String();

    // each instance registers itself in eventTypes
    static {
        new CommonEventType(0, 0, "CommonEvent_OpenUrl");
        new CommonEventType(1, 1, "CommonEvent_BadVideo");
    }

    public CommonEventType(int index, int value, String name) {
        this.eventName = name;
        // Index must be 0 or 1, since the array has two slots.
        eventTypes[index] = this;
    }

    @Override
    public String toString() {
        return this.eventName;
    }
}
