/*
 * Runnable that passes its stored ids, URL, callback, list flag and position to the owner's
 * updateSourceInner.
 */
package com.duowan.kiwi.videoplayer.monitor;

import com.duowan.kiwi.videoplayer.kiwiplayer.KUrl;

class UpdateSourceTask implements Runnable {

    long momId;

    long vid;

    KUrl url;

    VodJumpStepMonitor.UpdateSourceCallBack callBack;

    boolean fromList;

    long position;

    VodJumpStepMonitor owner;

    @Override
    public void run() {
        owner.updateSourceInner(momId,vid,url,callBack,fromList,position);
    }
}
