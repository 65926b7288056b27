/*
 * Applies the asteroid flag to the current main player, if there is one, and stores it so
 * bindPlayerConfig applies it to later players.
 */
package com.duowan.kiwi.player;

public class SetAsteroidTask implements Runnable {
    public MultiVideoPlayer player;
    public boolean enable;
    @Override
    public void run() {

        if(player. mMainPlayer != null) {
            player. mMainPlayer.setUseAsteroid(enable);
        }

        player.mUseAsteroid = enable;
    }
}
