/*
 * Groups the low-memory event, an empty marker class nested in an interface.
 */
package com.duowan.kiwi.common.event;

public interface Event_Application {
    class OnLowMemory {}
}
