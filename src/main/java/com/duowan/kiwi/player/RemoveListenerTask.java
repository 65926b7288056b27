/*
 * Removes listener from the player's listener list directly. The list is iterated on mHandler, so
 * this belongs on that thread.
 */
package com.duowan.kiwi.player;

import com.raldavex.collections.ListEx;

public class RemoveListenerTask implements Runnable {

    public MultiVideoPlayer player;
    public ILivePlayerStateChangedListener listener;

    @Override
    public void run() {
        ListEx.remove(player.mListenerArrayList, listener);
    }
}
