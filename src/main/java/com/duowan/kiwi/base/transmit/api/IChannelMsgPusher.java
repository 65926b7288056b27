/*
 * Contract with one method that takes an IDispatcher to subscribe.
 */
package com.duowan.kiwi.base.transmit.api;

public interface IChannelMsgPusher {
    void subscribe(IDispatcher subscribe);
}
