/*
 * Callback that reports changed video dimensions and changed audio sample rate and channel count.
 */
package com.duowan.kiwi.hyplayer.api.live;

public interface ILiveMetaInfoListener {

    void onVideoSizeChanged(int width, int height);
    void onAudioInfoChanged(int sampleRate, int numberChannel);
}
