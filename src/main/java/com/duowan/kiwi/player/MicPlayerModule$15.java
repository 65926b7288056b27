package com.duowan.kiwi.player;

import com.duowan.ark.util.KLog;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;

public class MicPlayerModule$15 implements Runnable {
    public MicPlayerModule module;

    @Override
    public void run() {
        // Skipped while paused or before linkMic exists. Release resets state to 1 and empties
        // both lists, so the next non-empty startPlay list counts as changed.
        if ((MicPlayerModule.getLinkMic(this.module) != null) && (!this.module.isPaused())) {
            KLog.info("MicPlayerModule", "release");
            MicPlayerModule.setState(this.module, 1);
            ListEx.clear(MicPlayerModule.getStreamNames(this.module));
            MapEx.clear(MicPlayerModule.getArrivedStreams(this.module));
            MicPlayerModule.getLinkMic(this.module).release();
        }
    }
}
