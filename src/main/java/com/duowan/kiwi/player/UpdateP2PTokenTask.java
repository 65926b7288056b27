/*
 * Passes token to the audio player when audio is true, and to the main player otherwise. If the
 * chosen player is null nothing happens, and the other player is not tried.
 */
package com.duowan.kiwi.player;

public class UpdateP2PTokenTask implements Runnable{
    public MultiVideoPlayer player;
    public String token;
    public boolean audio;

    @Override
    public void run() {
        if(audio && player.mAudioPlayer != null){
            player.mAudioPlayer.updateP2PToken(token);
        }else if(!audio && player.mMainPlayer != null){
            player.mMainPlayer.updateP2PToken(token);
        }
    }
}
