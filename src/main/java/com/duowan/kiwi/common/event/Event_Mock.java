/*
 * Holds one empty marker event class, Broadcast, nested in an interface.
 */
package com.duowan.kiwi.common.event;

public interface Event_Mock {
    class Broadcast {}
}
