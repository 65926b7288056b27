/*
 * Marks a MultiVideoPlayer as paused and, on the first pause only, stops it. Each run clears
 * RENDERING and sets PAUSED in both states, so isPlaying() turns true and isPaused() false.
 * Pausing and stopping the main player, unbinding the view, the onPause callbacks and the audio
 * release happen only when PAUSED was not already set.
 */
package com.duowan.kiwi.player;

import com.duowan.ark.util.KLog;

public class PausePlayTask implements Runnable{
    public MultiVideoPlayer player;
    @Override
    public void run() {
        KLog.debug(MultiVideoPlayer.TAG, "pausePlay");

        // Read before the bits change, so a repeated run skips the teardown. For example, state 12
        // (PLAYING|RENDERING) becomes 36 (PLAYING|PAUSED).
        boolean isPaused = (player.mPlayState & MultiVideoPlayer.STATE_PAUSED) != 0;
        player.mPlayState = player.mPlayState & ~MultiVideoPlayer.STATE_RENDERING;
        player.mPlayState = player.mPlayState|MultiVideoPlayer.STATE_PAUSED;

        player.mPendingState = player.mPendingState & ~MultiVideoPlayer.STATE_RENDERING;
        player.mPendingState = player.mPendingState|MultiVideoPlayer.STATE_PAUSED;

        if (!isPaused) {
            if (player.mMainPlayer != null) {
                player.mMainPlayer.pause();
                player.mMainPlayer.stopPlay();
                player.removeVideoViewFromMain();

                for (ILivePlayerStateChangedListener listener : player.mListenerArrayList) {
                    listener.onPause();
                }
            }

            player.releaseAudioPlayerInternal();
        }
    }
}
