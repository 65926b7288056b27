package com.dallevex.mtp.hycloudgame.base.listener;

/**
 * Takes the payload of each frame the socket receives and hands it on decoded.
 */
public interface IMessageDispatcher {
    void dispatchMessage(byte[] data);
}
