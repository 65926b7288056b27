/*
 * Same filter as AbsHySignalDispatcher: only packets with flag 2 reach onPacket, the rest are
 * dropped, and onPacket's result is discarded.
 */
package com.duowan.kiwi.base.transmit.base;

import com.duowan.kiwi.base.transmit.api.IDispatcher;

public abstract class ABSDispatcher implements IDispatcher {
    @Override
    public void onMessage(int i, byte[] bytes, int packetFlag) {
        if(packetFlag == 2){
            onPacket(i,bytes);
        }
    }

    public abstract boolean onPacket(int type, byte[] bytes);
}
