/*
 * Callbacks for audio frames and for mute and enable changes keyed by string.
 */
package com.duowan.kiwi.hyplayer.api.audio;

public interface IAudioStatusListener {
    void onAudioFrame(long frameLength, int offset);

    void onAudioMuteChanged(String key, boolean mute);

    void onAudioStateChanged(String key, boolean enable);
}
