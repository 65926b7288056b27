package com.duowan.kiwi.freeflow.api.event;

/**
 * user watch video under 2G/3G and agree play video
 */
public class Agree2G3GLiveRoomEvent {


    /**
     * Carries no fields, so receivers act on the event type alone.
     */
    public Agree2G3GLiveRoomEvent() {
    }
}
