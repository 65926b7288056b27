/*
 * Releases the player's audio player, if there is one, and clears the reference.
 */
package com.duowan.kiwi.player;

public class ReleaseAudioPlayerTask implements Runnable{

    public MultiVideoPlayer player;
    @Override
    public void run() {
        player.releaseAudioPlayerInternal();

    }
}
