/*
 * Sets up the app's global context, config, a connected Wi-Fi network and the service center, then
 * builds an autoplay player proxy and gives it a container and a status listener. It then points
 * the proxy at a local video file and hands it a surface, running the main looper's queued work
 * after each of these steps. The recorded statuses must include PLAY. Every global is set before
 * the proxy is built.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.FrameLayout;

import com.dallevex.fig.FigServiceRegister;
import com.dallevex.oak.componentkit.service.IEnv;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.ark.ServiceCenterUtils;
import com.duowan.ark.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** On Wi-Fi, an autoplay proxy, as the splash video builds it, reaches PLAY once its file source is ready. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KiwiVideoPlayerProxyTest {

    @Test
    public void autoPlayFileSourceReachesPlay() {
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        com.dallevex.mtp.utils.Config.init(RuntimeEnvironment.getApplication(), null);
        ConnectivityManager connectivity = (ConnectivityManager) BaseApp.gContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's connectivity shadow reports an active Wi-Fi network that is available and
        // connected.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The environment given here is not a snapshot and drops both kinds of log line.
        ServiceCenter.getInstance().init(ServiceCenterUtils.getServiceConfig(), new IEnv() {
            @Override
            public boolean isSnapshot() {
                return false;
            }

            @Override
            public void log(String s, Object... params) {
            }

            @Override
            public void logError(Throwable tr, String s, Object... params) {
            }
        }, ServiceCenterUtils.getServiceProvider());
        ServiceCenter.registerServiceRegister(new FigServiceRegister());
        IPlayerConfig.PlayerConfigBuilder builder = new IPlayerConfig.PlayerConfigBuilder();
        builder.setAutoPlay(true);
        KiwiVideoPlayerProxy player = new KiwiVideoPlayerProxy(BaseApp.gContext, builder.build());
        player.setVideoContainer(new FrameLayout(BaseApp.gContext));
        final List<IVideoPlayerConstance.PlayerStatus> statuses = new ArrayList<>();
        player.addPlayStateListener(new IVideoPlayer.IPlayStateChangeListener() {
            @Override
            public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int extra) {
                statuses.add(playerStatus);
            }
        });
        player.mute(true);

        player.setPlayerType("/data/splash/a.mp4");
        // Idling runs every task posted to the main looper so far, so work the proxy queued for
        // the new source happens before the surface arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // No window draws here, so the texture view's surface arrives as the device would hand it.
        player.onSurfaceTextureAvailable(new SurfaceTexture(0), 16, 9);
        shadowOf(Looper.getMainLooper()).idle();

        // The status list goes into the failure message, so a run that stops short shows which
        // statuses it did reach.
        assertTrue(statuses.toString(), statuses.contains(IVideoPlayerConstance.PlayerStatus.PLAY));
    }
}
