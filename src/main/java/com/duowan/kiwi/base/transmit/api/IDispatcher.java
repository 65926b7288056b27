/*
 * Callback that gets an int, a payload byte array and a packet flag.
 */
package com.duowan.kiwi.base.transmit.api;

public interface IDispatcher {

    void onMessage(int i, byte[] bytes, int packetFlag);
}
