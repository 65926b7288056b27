package com.duowan.kiwi.player;

import com.raldavex.collections.ListEx;

public class MicPlayerModule$8 implements Runnable
{
    public IMicPlayerStatusChangedListener listener;
    public MicPlayerModule module;

    @Override
    public void run() {
        // Removal is posted, so it cannot run during a listener loop in another posted task.
        ListEx.remove(MicPlayerModule.getStatusListeners(this.module), this.listener);
    }
}
