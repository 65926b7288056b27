package com.duowan.kiwi.player;

import com.duowan.ark.util.KLog;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;

import java.util.Iterator;

public class MicPlayerModule$10 implements Runnable {
    public MicPlayerModule module;

    @Override
    public void run() {
        // Pausing happens only once. The playing bit is swapped for paused even without linkMic,
        // but the lists are cleared and onPause is sent only when linkMic exists.
        if (!this.module.isPaused()) {
            KLog.info("MicPlayerModule", "pausePlay");
            MicPlayerModule.setState(this.module, MicPlayerModule.getState(this.module) & ~4);
            MicPlayerModule.setState(this.module, MicPlayerModule.getState(this.module) | 0x10);
            if (MicPlayerModule.getLinkMic(this.module) != null) {
                // With the lists emptied, the next startPlay sees any non-empty list as changed
                // and plays it again.
                MapEx.clear(MicPlayerModule.getArrivedStreams(this.module));
                ListEx.clear(MicPlayerModule.getStreamNames(this.module));
                MicPlayerModule.getLinkMic(this.module).stopPlay();
                Iterator<IMicPlayerStatusChangedListener> iterator = MicPlayerModule.getStatusListeners(this.module).iterator();
                while (iterator.hasNext()) {
                    iterator.next().onPause();
                }
            }
        }
    }
}
