package com.duowan.kiwi.videoplayer.monitor;

import com.duowan.kiwi.videoplayer.kiwiplayer.KUrl;

/**
 * Defers updateSourceInner with captured arguments. flag is passed as isListFrom and startPosition
 * as playPosition.
 */
public class VodJumpStepMonitor$1 implements Runnable {
    public VodJumpStepMonitor monitor;
    public long momId;
    public long vid;
    public KUrl url;
    public VodJumpStepMonitor.UpdateSourceCallBack callBack;
    public boolean flag;
    public long startPosition;

    @Override
    public void run() {
        VodJumpStepMonitor.updateSource(monitor, momId, vid, url,
                callBack, flag, startPosition);
    }
}
