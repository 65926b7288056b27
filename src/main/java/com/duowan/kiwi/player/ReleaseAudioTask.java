/*
 * Runnable that calls the player's internal audio-player release when run.
 */
package com.duowan.kiwi.player;

class ReleaseAudioTask implements Runnable {
    MultiVideoPlayer player;

    @Override
    public void run() {
        player.releaseAudioPlayerInternal();
    }
}
