package com.duowan.kiwi.player;

public class MicPlayerModule$13 implements Runnable {
    public String streamName;
    public MicPlayerModule module;

    @Override
    public void run() {
        // Stops one stream on the handler thread. It is a no-op until linkMic exists.
        MicPlayerModule.doStopPlayOneStream(this.module, this.streamName);
    }
}
