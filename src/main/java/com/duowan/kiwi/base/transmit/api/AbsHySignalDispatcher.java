/*
 * Forwards only packets with flag 2 to onSignal, dropping all others; onSignal's return value is
 * ignored.
 */
package com.duowan.kiwi.base.transmit.api;

public abstract class AbsHySignalDispatcher implements IDispatcher{

    @Override
    public void onMessage(int i, byte[] bytes, int packetFlag) {
        if(packetFlag == 2){
            onSignal(i,bytes);
        }
    }

    public abstract boolean onSignal(int cmd, byte[] bytes);
}
