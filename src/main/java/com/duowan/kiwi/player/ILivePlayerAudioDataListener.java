/*
 * Listener given audio data bytes with a stream id and pts.
 */
package com.duowan.kiwi.player;

public interface ILivePlayerAudioDataListener {
    public void onAudioData(int streamId, long pts, byte[] data);
}
