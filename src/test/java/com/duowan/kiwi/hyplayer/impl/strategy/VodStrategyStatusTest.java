/*
 * Registers one recording listener twice, plus a null, and feeds five player states straight into
 * the strategy's state-change listener. It then checks the status calls heard and their order,
 * removes the listener, and checks that an error state adds nothing.
 */
package com.duowan.kiwi.hyplayer.impl.strategy;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.kiwi.hyplayer.api.vod.IVodPlayStatusListener;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance.PlayerStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list player's VOD strategy turns the video player's states into the status calls the home
 * page's list items follow: a listener added twice hears each event once, buffering states are
 * not passed on, and a removed listener hears nothing more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VodStrategyStatusTest {

    @Test
    public void playerStatesReachEachStatusListenerOnceUntilItIsRemoved() {
        VodStrategy vod = new VodStrategy();
        // Each callback appends a tag, so the list keeps both which calls came and their order.
        final List<String> heard = new ArrayList<>();
        IVodPlayStatusListener listener = new IVodPlayStatusListener() {
            public void onLoadedMetadata(long duration) { heard.add("metadata"); }
            public void onCanPlay() { heard.add("canPlay"); }
            public void onPlaying() { heard.add("playing"); }
            public void onWaiting() { heard.add("waiting"); }
            public void onPause() { heard.add("pause"); }
            public void onEnded() { heard.add("ended"); }
            public void onError() { heard.add("error"); }
            public void onTimeUpdate(long currentPosition, long duration) { heard.add("time"); }
        };
        vod.addPlayStatusListener(listener);
        // The second add of the same listener and the null add must lead neither to repeated calls
        // nor to a failure.
        vod.addPlayStatusListener(listener);
        vod.addPlayStatusListener(null);

        for (PlayerStatus status : new PlayerStatus[]{PlayerStatus.PREPARING, PlayerStatus.BUFFERING_PLAY,
                PlayerStatus.PLAY, PlayerStatus.PAUSE, PlayerStatus.COMPLETED}) {
            // The strategy's state-change listener field is driven directly; the second argument
            // is 0 throughout.
            vod.playStateChangeListener.notifyPlayStateChange(status, 0);
        }
        // Traced: PREPARING gives waiting, BUFFERING_PLAY gives nothing, PLAY gives playing, PAUSE
        // gives pause and COMPLETED gives ended, each heard once.
        assertEquals(Arrays.asList("waiting", "playing", "pause", "ended"), heard);

        vod.removePlayStatusListener(listener);
        vod.playStateChangeListener.notifyPlayStateChange(PlayerStatus.ERROR_IDLE, 0);
        // The size stays at 4, so nothing is heard for ERROR_IDLE once the listener is removed.
        assertEquals(4, heard.size());
    }
}
